package re.notifica.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ISODateFormatter {

    private static String dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    /**
     * Expects at least "yyyy-MM-ddTHH:mm:ss.SSS" plus a zone, which is 24 characters when the zone
     * is "Z".
     */
    public static Date parse(String source) throws ParseException {
        // takes an ISO 8601 string and converts to a date object

        if (source.length() < 24) throw new ParseException("invalid date format", 0);

        // turn the zone into +00:00 and then drop the colon so it matches 'Z' in the pattern
        source = source.replace("Z", "+00:00");
        // After the replace, index 26 holds the zone's colon. Dropping it turns "+00:00" into
        // "+0000", which the Z pattern accepts.
        source = source.substring(0, 26) + source.substring(27);

        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat,  Locale.US);
        return formatter.parse(source);
    }

    public static String format(Date date) {
        // takes a date object and returns an ISO 8601 string
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, Locale.US);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));

        String dateString = formatter.format(date);

        // The formatter writes "+0000" after the milliseconds. The first 23 characters keep
        // everything up to the milliseconds, and "Z" replaces the zone.
        dateString = dateString.substring(0, 23) + "Z";

        return dateString;
    }
}
