package com.nortevik.saleslite.Utils;

import java.text.NumberFormat;
import java.util.Locale;

public class NumberConvert {

    /**
     * US dollars whatever the device language, e.g. 1234.5 gives "$1,234.50".
     */
    public static String currencyFormat(Double value) {
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        return format.format(value);
    }
}
