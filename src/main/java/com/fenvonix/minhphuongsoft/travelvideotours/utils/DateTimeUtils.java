/*
 * Formats epoch milliseconds as text, using a pattern constant below or any other SimpleDateFormat
 * pattern.
 */
package com.fenvonix.minhphuongsoft.travelvideotours.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeUtils {
    // ---------- CONSTANTS ----------
    public static final String DATE_FORMAT_TYPE_1 = "yyyy/MM/dd";
    public static final String DATE_FORMAT_TYPE_2 = "yyyy-MM-dd";
    public static final String DATE_TIME_FORMAT_TYPE_1 = "yyyy/MM/dd - HH:mm:ss";

    // ---------- PUBLIC METHODS ----------

    public static String convertMilliSecondsToDate(long milliseconds, String dateTimeFormat) {
        // Uses the default time zone, so 0 ms with DATE_FORMAT_TYPE_2 gives 1970-01-01 only under
        // UTC.
        Date d = new Date(milliseconds);
        SimpleDateFormat sdf = new SimpleDateFormat(dateTimeFormat);
        return sdf.format(d);
    }
}
