package com.nortevik.saleslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.nortevik.saleslite.Logic.AppMrg;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Start-up: what the launcher opens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        Host.freshInstall();
    }

    @Test
    public void freshInstallOpensLogin() {
        Activity screen = Host.launch();
        assertEquals("LoginActivity", screen.getClass().getSimpleName());
        assertTrue(screen.findViewById(R.id.edtName).isShown());
        assertTrue(screen.findViewById(R.id.edtPassword).isShown());
    }

    @Test
    public void afterASyncStartingAgainOpensHomeWithTheStoredToken() {
        Host.signIn("demo", "demo123");
        String token = AppMrg.getSpecificConfig("commonToken").getValue();
        String url = AppMrg.AppURL;

        // Online: the URL is looked up again for the stored user.
        forgetSession();
        assertEquals("HomeActivity", Host.launch().getClass().getSimpleName());
        assertEquals(token, AppMrg.token);
        assertEquals(url, AppMrg.AppURL);

        // The lookup gets no answer: Home opens with the stored URL all the same.
        forgetSession();
        String server = System.getProperty("saleslite.server");
        System.setProperty("saleslite.server", "127.0.0.1:1");
        try {
            assertEquals("HomeActivity", Host.launch().getClass().getSimpleName());
        } finally {
            System.setProperty("saleslite.server", server);
        }
        assertEquals(url, AppMrg.AppURL);

        // No connection: Home opens at once with the stored URL.
        Host.online(false);
        forgetSession();
        assertEquals("HomeActivity", Host.launch().getClass().getSimpleName());
        assertEquals(token, AppMrg.token);
        assertEquals(url, AppMrg.AppURL);
    }

    @Test
    public void onlyLastLoginStoredClearsLocalDataAndOpensLogin() {
        // The sync fails after the login, so lastLogin is stored and SyncDone is not.
        Host.server.failNext(500);
        Host.typeLogin(Host.launch(), "demo", "demo123");
        Host.until(() -> ShadowToast.getTextOfLatestToast() != null, 10000);
        Host.server.failNext(0);
        assertNotNull(AppMrg.getSpecificConfig("lastLogin"));

        assertEquals("LoginActivity", Host.launch().getClass().getSimpleName());
        assertNull(AppMrg.getSpecificConfig("lastLogin"));
        assertNull(AppMrg.getSpecificConfig("commonToken"));
    }

    @After
    public void tearDown() {
        Host.server.failNext(0);
    }

    /** What a new start of the app's process no longer holds. */
    private static void forgetSession() {
        AppMrg.token = null;
        AppMrg.AppURL = null;
    }
}
