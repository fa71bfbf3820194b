package com.nortevik.saleslite.Utils;

import com.nortevik.saleslite.Logic.CommonValue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateConvert {

    public static Date getTodayDate() {
        return Calendar.getInstance().getTime();
    }

    /**
     * The order API's form, e.g. "2024-03-05T14:07:00".
     */
    public static String largeFormat(Date date) {
        SimpleDateFormat format = new SimpleDateFormat(CommonValue.DATE_FORMAT_ORDER);
        return format.format(date);
    }

    /**
     * The form shown to the user, e.g. "Mar 05, 2024 14:07".
     */
    public static CharSequence mediumFormat(Date date) {
        return android.text.format.DateFormat.format("MMM dd, yyyy HH:mm", date);
    }
}
