package com.nortevik.saleslite.Utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LanguageHelper {

    /**
     * Makes the language code ("en", "es") the default locale and the locale of the context's
     * resources, so strings load from the matching values folder.
     */
    public static void setAppLocale(String language, Context context) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
