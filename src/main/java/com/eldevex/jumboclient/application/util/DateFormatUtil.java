/*
 * Formats times for Dutch users. One helper builds a SimpleDateFormat fixed to the nl-NL locale
 * and the Amsterdam time zone. The other turns a duration in milliseconds into localized text of
 * hours and minutes, using plural resources.
 */
package com.eldevex.jumboclient.application.util;

import android.content.Context;

import com.eldevex.jumboclient.R;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormatUtil {
    private static final int MILLISECONDS = 1000;
    private static final int SECONDS = 60;
    private static final int MINUTES = 60;

    /**
     * Returns a date formatter with a format of the parameter and the Dutch locale and timezone.
     */
    public static SimpleDateFormat getDutchFormatter(String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format, new Locale("nl", "NL"));
        // Fixing the zone makes the formatted output independent of the device's time zone.
        formatter.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        return formatter;
    }

    public static String createTimeTextFromTimestamp(Context context, long timestamp) {
        final StringBuilder stringBuilder = new StringBuilder();
        // For example, 5,400,000 ms gives 1 hour and 30 minutes (90 minutes modulo 60). Seconds
        // are dropped.
        long totalHours = timestamp / MILLISECONDS / SECONDS / MINUTES;
        long totalMinutes = timestamp / MILLISECONDS / SECONDS % MINUTES;
        // add hours
        if (totalHours >= 1) {
            // The count is passed twice, once to choose the plural form and once as the format
            // argument. The long is cast to int.
            String timeInHoursText = context.getResources().getQuantityString(R.plurals.core_label_timeHours_format, (int)totalHours, (int)totalHours);
            stringBuilder.append(timeInHoursText);
            if (totalMinutes > 0) {
                //add 'and'
                stringBuilder.append(" " + context.getString(R.string.core_label_and) + " ");
            }
        }
        // add minutes
        if (totalMinutes >= 1) {
            String timeInMinutesText = context.getResources().getQuantityString(R.plurals.core_label_timeMinutes_format, (int)totalMinutes, (int)totalMinutes);
            stringBuilder.append(timeInMinutesText);
        }
        //If there is less than 1 minute present the default unit
        if(totalHours < 1 && totalMinutes < 1) {
            String timeInMinutesText = context.getResources().getQuantityString(R.plurals.core_label_timeMinutes_format, 0, 0);
            stringBuilder.append(timeInMinutesText);
        }
        return stringBuilder.toString();
    }
}
