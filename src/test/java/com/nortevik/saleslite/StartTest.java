package com.nortevik.saleslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
