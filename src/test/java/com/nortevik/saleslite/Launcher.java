package com.nortevik.saleslite;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command, not a test (the test command leaves it out): starts the stand-in server and
 * the app from MainActivity as its launcher does, then prints the screen that shows with its
 * texts and writes it to target/screen.png.
 * With -Dlogin=user:password it signs in first and shows where that leads.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws IOException {
        // -Dlogin=user:password signs in on the login screen, as a person would, and follows on.
        String login = System.getProperty("login");
        Activity screen;
        if (login == null) {
            Host.freshInstall();
            screen = Host.launch();
        } else {
            screen = Host.signIn(login.split(":")[0], login.split(":")[1]);
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : Host.visibleTexts(root)) {
            System.out.println("  " + text);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/screen.png");
    }
}
