package com.nortevik.saleslite.Utils;

import android.text.InputFilter;
import android.text.Spanned;

public class InputEditText {

    /**
     * Drops emoji and other symbols (surrogate pairs and OTHER_SYMBOL characters) from typed or
     * pasted text and keeps the rest.
     */
    public static InputFilter getEditTextFilterEmoji() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                boolean dropped = false;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    int type = Character.getType(c);
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        dropped = true;
                    } else {
                        kept.append(c);
                    }
                }
                // null keeps the source unchanged.
                return dropped ? kept.toString() : null;
            }
        };
    }
}
