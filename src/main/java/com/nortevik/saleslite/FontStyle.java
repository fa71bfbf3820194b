/*
 * Application subclass that, when the process starts, replaces the "monospace" typeface with a
 * bundled font through TypefaceUtil and exposes itself as a static Context.
 */
package com.nortevik.saleslite;

import android.app.Application;
import android.content.Context;

import com.nortevik.saleslite.Utils.TypefaceUtil;

public class FontStyle extends Application {

    private static FontStyle instance;

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        TypefaceUtil.overrideFont(this, "monospace", "Fonts/MostardesignFont.otf");
        instance = this;
    }
}
