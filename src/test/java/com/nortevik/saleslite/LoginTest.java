/*
 * Robolectric tests of the login screen, each beginning from a fresh install that talks to the
 * local company server. Logins are typed through Host.typeLogin, and the tests then wait with
 * Host.until for a toast, a dialog or a new activity, because the login finishes asynchronously.
 * What a sign-in stores is read back through AppMrg.getSpecificConfig. Host.server.failNext sets
 * the status of the next server reply, and tearDown sets it back to 0 so that a forced failure
 * never carries over into another test.
 */
package com.nortevik.saleslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.nortevik.saleslite.Logic.AppMrg;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The login screen: checks, wrong and right passwords, and a change of user. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        // This clears Realm and AppMrg's statics, so no login or token stored by an earlier test
        // is seen here.
        Host.freshInstall();
    }

    @Test
    public void emptyFieldsShowTheirErrors() {
        Activity login = Host.launch();
        Host.typeLogin(login, "", "");
        // With both fields empty, only the user-name error is checked; the password error is
        // checked next, once a name is filled in.
        assertEquals(login.getString(R.string.errorUserName), field(login, R.id.edtName).getError().toString());

        Host.typeLogin(login, "demo", "");
        assertEquals(login.getString(R.string.errorPassword), field(login, R.id.edtPassword).getError().toString());
        // Settling for half a second shows that no other activity was started.
        assertEquals("LoginActivity", Host.settle(500).getClass().getSimpleName());
    }

    @Test
    public void wrongPasswordShowsErrorCredential() {
        Activity login = Host.launch();
        Host.typeLogin(login, "demo", "nope");
        // The server answers after a delay, so the test waits until any toast appears.
        Host.until(() -> ShadowToast.getTextOfLatestToast() != null, 10000);

        assertEquals(login.getString(R.string.error_credential), ShadowToast.getTextOfLatestToast());
        assertEquals(login, Host.current());
        // A refused login stores no token.
        assertNull(config("commonToken"));
    }

    @Test
    public void urlLookupWithoutTheUrlsClosesTheProgress() throws Exception {
        // Port 0 lets the system choose a free port. Every path answers with "{}", and 2 is the
        // byte length of that body.
        HttpServer lookup = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        lookup.createContext("/", ex -> {
            ex.sendResponseHeaders(200, 2);
            ex.getResponseBody().write("{}".getBytes(StandardCharsets.UTF_8));
            ex.close();
        });
        lookup.start();
        String server = System.getProperty("saleslite.server");
        // The app reads saleslite.server to find where to look up its URLs, so the lookup gets an
        // object that has none of them.
        System.setProperty("saleslite.server", "127.0.0.1:" + lookup.getAddress().getPort());
        try {
            Host.typeLogin(Host.launch(), "demo", "demo123");
            // The test passes once the progress dialog, which is the latest dialog, is no longer
            // showing.
            Host.until(() -> !ShadowDialog.getLatestDialog().isShowing(), 10000);
        } finally {
            // Restoring the property in finally keeps the later tests pointed at the company
            // server even if the wait times out.
            System.setProperty("saleslite.server", server);
            lookup.stop(0);
        }
        assertEquals("LoginActivity", Host.current().getClass().getSimpleName());
    }

    @Test
    public void rightPasswordStoresConfigurationAndOpensSync() throws Exception {
        Host.typeLogin(Host.launch(), "demo", "demo123");
        // A successful login moves from LoginActivity to SyncActivity.
        Host.until(() -> Host.current().getClass().getSimpleName().equals("SyncActivity"), 10000);

        // AppMrg.token is Base64-encoded JSON. It is decoded here so that its expriresOn and
        // installationId fields can be compared with the stored config.
        JSONObject token = new JSONObject(new String(Base64.decode(AppMrg.token, Base64.DEFAULT), StandardCharsets.UTF_8));
        assertEquals("demo", config("lastLogin"));
        assertEquals(AppMrg.token, config("commonToken"));
        assertNotNull(config("lastSyncDate"));
        assertEquals("", config("startDate"));
        assertEquals(token.getString("expriresOn"), config("expriresDate"));
        assertEquals("1001", config("tenantId"));
        assertEquals("1001", config("contactId"));
        assertEquals("11", config("userId"));
        // The password is stored Base64-encoded, and decoding it gives back the typed text.
        assertEquals("demo123", new String(Base64.decode(config("pwEncripted"), Base64.DEFAULT), StandardCharsets.UTF_8));
        assertEquals(token.getString("installationId"), config("installationId"));
        assertEquals("noshow", config("imageConfig"));
        assertEquals("medium", config("fonsizeConfig"));
        assertEquals("en", config("languageConfig"));
        // The sync goes on to Home, so that nothing of it is left running.
        Host.until(() -> Host.current().getClass().getSimpleName().equals("HomeActivity"), 20000);
    }

    @Test
    public void anotherUserAsksChangeUserAndYesStartsOverAsThatUser() throws Exception {
        // demo signs in but the sync fails, so the login screen shows again with demo stored.
        Host.server.failNext(500);
        Host.typeLogin(Host.launch(), "demo", "demo123");
        // The failed sync shows a toast, and the test waits for it before reading the screen.
        Host.until(() -> ShadowToast.getTextOfLatestToast() != null, 10000);
        // This resets the failure so that store7's login and sync both succeed.
        Host.server.failNext(0);

        Activity login = Host.current();
        assertEquals("LoginActivity", login.getClass().getSimpleName());
        // This file is left by the earlier user in the image folder; it must be gone after the
        // change of user.
        File oldImage = new File(login.getFilesDir(), "Catalog/old.png");
        oldImage.getParentFile().mkdirs();
        oldImage.createNewFile();
        Host.typeLogin(login, "store7", "store123");
        // Signing in as someone other than the stored lastLogin brings up a confirmation dialog
        // instead of logging in straight away.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(login.getString(R.string.changeUser), ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Host.until(() -> Host.current().getClass().getSimpleName().equals("HomeActivity"), 20000);
        assertEquals("store7", config("lastLogin"));
        // userId 12, in place of demo's 11, shows that the stored config was replaced for the new
        // user.
        assertEquals("12", config("userId"));
        assertFalse(oldImage.exists());
    }

    @After
    public void tearDown() {
        Host.server.failNext(0);
    }

    private static EditText field(Activity screen, int id) {
        return screen.findViewById(id);
    }

    /**
     * This returns null when the setting is absent, so that assertNull can check that a value was
     * never stored.
     */
    private static String config(String name) {
        return AppMrg.getSpecificConfig(name) == null ? null : AppMrg.getSpecificConfig(name).getValue();
    }
}
