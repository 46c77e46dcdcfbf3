/*
 * Formats a Calendar's instant as text in the device's default locale.
 */
package com.hp.pregnancy.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date and time formatting helpers.
 */
public class DateTimeUtils {

    /** Format used when no pattern is given, e.g. "05 Mar 2024, 09:30 AM". */
    static final String DEFAULT_DATE_TIME_FORMAT = "dd MMM yyyy, hh:mm a";

    /**
     * A null pattern uses DEFAULT_DATE_TIME_FORMAT; a new formatter is built on every call, so no
     * instance is shared between threads.
     */
    public static String getDateTimeFromCalender(Calendar cal, String pattern) {
        return new SimpleDateFormat(pattern == null ? DEFAULT_DATE_TIME_FORMAT : pattern, Locale.getDefault())
                .format(cal.getTime());
    }
}
