package com.nortevik.saleslite.Utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Map;

public class TypefaceUtil {

    /**
     * Puts the font from assets in place of a system typeface ("monospace", "serif", ...): in the
     * system font map that family names resolve through, and in the Typeface constant of the same
     * name (MONOSPACE, ...) that the typeface attribute uses. A failure is only logged.
     */
    public static void overrideFont(Context context, String systemFont, String assetPath) {
        try {
            Typeface customFont = Typeface.createFromAsset(context.getAssets(), assetPath);

            Field fontMapField = Typeface.class.getDeclaredField("sSystemFontMap");
            fontMapField.setAccessible(true);
            Map<String, Typeface> fontMap = (Map<String, Typeface>) fontMapField.get(null);
            fontMap.put(systemFont, customFont);

            Field defaultField = Typeface.class.getDeclaredField(systemFont.toUpperCase(Locale.ROOT));
            defaultField.setAccessible(true);
            defaultField.set(null, customFont);
        } catch (Exception e) {
            Log.e("TypefaceUtil", "Can not set " + assetPath + " instead of " + systemFont, e);
        }
    }
}
