package com.quadalin.wannengcamera.fileutil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Dates of HTTP headers.
 */
public class DateUtil {

    /**
     * An HTTP date ("Tue, 15 Dec 2026 08:30:05 GMT") as yyyyMMddHHmmss in the device's time zone.
     * Text that is not an HTTP date is returned as it is.
     */
    public static String formatHttpDateToCompact(String httpDate) {
        try {
            SimpleDateFormat http = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
            return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(http.parse(httpDate));
        } catch (ParseException e) {
            return httpDate;
        }
    }
}
