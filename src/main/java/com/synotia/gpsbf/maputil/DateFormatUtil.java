/*
 * Formats an epoch-millisecond time with a SimpleDateFormat pattern, building a new formatter each
 * call in the default locale and time zone.
 */
package com.synotia.gpsbf.maputil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtil {
    public static String formatDate(long timeMillis, String dateFormatStr) {
        Date date = new Date(timeMillis);
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormatStr);
        return sdf.format(date);

    }
}
