/*
 * Formats and parses timestamps in the layout yyyy-MM-ddTHH:mm:ss.SSS followed by either Z or a
 * ±hh:mm offset. format renders in the zone given by SubCategoryRenderer.TIME_ZONE, using a new
 * calendar on each call. parse reads fields at fixed character positions, accepts an optional
 * milliseconds part, and builds a non-lenient calendar in the parsed zone.
 */
package app.logging;


import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public final class Iso8601DateFormat extends DateFormat {
    public static final GregorianCalendar sharedCalendar = new GregorianCalendar();
    public static volatile Iso8601DateFormat instance;
    public static final DecimalFormat sharedNumberFormat = new DecimalFormat();

    /**
     * Creates the instance lazily with double-checked locking on the volatile field. The instance
     * is wired to the static number format and calendar, which are shared by every caller.
     */
    public static Iso8601DateFormat getShared() {
        if (instance == null) {
            synchronized (Iso8601DateFormat.class) {
                if (instance == null) {
                    Iso8601DateFormat iso8601DateFormat = new Iso8601DateFormat();
                    iso8601DateFormat.numberFormat = sharedNumberFormat;
                    iso8601DateFormat.calendar = sharedCalendar;
                    instance = iso8601DateFormat;
                }
            }
        }
        return instance;
    }

    @Override
    public final StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
        TimeZone timeZone = SubCategoryRenderer.TIME_ZONE;
        Calendar gregorianCalendar = new GregorianCalendar(timeZone, Locale.US);
        gregorianCalendar.setTime(date);
        StringBuilder sb = new StringBuilder(((timeZone.getRawOffset() == 0) ? (char) 1 : 6) + 23);
        SubCategoryRenderer.appendPadded(sb, gregorianCalendar.get(1), 4);
        char separator = '-';
        sb.append(separator);
        // Calendar months are zero-based, so 1 is added. For example, January is 0 and is written
        // as 01.
        SubCategoryRenderer.appendPadded(sb, gregorianCalendar.get(2) + 1, 2);
        sb.append(separator);
        SubCategoryRenderer.appendPadded(sb, gregorianCalendar.get(5), 2);
        sb.append('T');
        SubCategoryRenderer.appendPadded(sb, gregorianCalendar.get(11), 2);
        sb.append(':');
        SubCategoryRenderer.appendPadded(sb, gregorianCalendar.get(12), 2);
        sb.append(':');
        SubCategoryRenderer.appendPadded(sb, gregorianCalendar.get(13), 2);
        sb.append('.');
        SubCategoryRenderer.appendPadded(sb, gregorianCalendar.get(14), 3);
        // The offset is taken at this instant, so daylight saving time is reflected. For example,
        // +19,800,000 ms is 330 minutes, which is 5 hours 30 minutes and is written "+05:30". A
        // zero offset is written as Z.
        int offset = timeZone.getOffset(gregorianCalendar.getTimeInMillis());
        if (offset != 0) {
            int minutes = offset / 60000;
            // The absolute values keep a negative offset from printing minus signs in the digits.
            // For example, -210 minutes gives hour 3 and minute 30, the separator stays '-', and
            // the result is "-03:30".
            int abs = Math.abs(minutes / 60);
            int abs2 = Math.abs(minutes % 60);
            if (offset >= 0) {
                separator = '+';
            }
            sb.append(separator);
            SubCategoryRenderer.appendPadded(sb, abs, 2);
            sb.append(':');
            SubCategoryRenderer.appendPadded(sb, abs2, 2);
        } else {
            sb.append('Z');
        }
        toAppendTo.append(sb.toString());
        return toAppendTo;
    }

    @Override
    public final Date parse(String source, ParsePosition pos) {
        // Marks the whole string as consumed up front. Every field is read at a fixed index, so no
        // partial parse position is reported.
        pos.setIndex(source.length());
        try {
            int year = SubCategoryRenderer.parseDigits(0, 4, source);
            SubCategoryRenderer.expectChar(source, 4, '-');
            int month = SubCategoryRenderer.parseDigits(5, 7, source);
            SubCategoryRenderer.expectChar(source, 7, '-');
            int day = SubCategoryRenderer.parseDigits(8, 10, source);
            SubCategoryRenderer.expectChar(source, 10, 'T');
            int hour = SubCategoryRenderer.parseDigits(11, 13, source);
            SubCategoryRenderer.expectChar(source, 13, ':');
            int minute = SubCategoryRenderer.parseDigits(14, 16, source);
            SubCategoryRenderer.expectChar(source, 16, ':');
            int second = SubCategoryRenderer.parseDigits(17, 19, source);
            int zoneIndex = 19;
            int millis = 0;
            // The milliseconds part is optional. When it is present, the zone indicator moves from
            // index 19 to 23.
            if (source.charAt(19) == '.') {
                SubCategoryRenderer.expectChar(source, 19, '.');
                int parsedMillis = SubCategoryRenderer.parseDigits(20, 23, source);
                zoneIndex = 23;
                millis = parsedMillis;
            }
            char charAt = source.charAt(zoneIndex);
            String substring = "GMT";
            // A numeric offset becomes a GMT ID, so "+05:30" becomes "GMT+05:30". Z keeps plain
            // "GMT".
            if (charAt == '+' || charAt == '-') {
                StringBuilder sb = new StringBuilder();
                sb.append(substring);
                sb.append(source.substring(zoneIndex));
                substring = sb.toString();
            } else if (charAt != 'Z') {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("Invalid time zone indicator ");
                sb2.append(charAt);
                throw new IndexOutOfBoundsException(sb2.toString());
            }
            TimeZone timeZone = TimeZone.getTimeZone(substring);
            // getTimeZone falls back to GMT for IDs it cannot read. An ID that does not come back
            // unchanged is therefore rejected instead of being silently treated as UTC.
            if (timeZone.getID().equals(substring)) {
                GregorianCalendar gregorianCalendar = new GregorianCalendar(timeZone);
                // A non-lenient calendar throws IllegalArgumentException for out-of-range fields
                // such as month 13, instead of rolling them over.
                gregorianCalendar.setLenient(false);
                gregorianCalendar.set(1, year);
                gregorianCalendar.set(2, month - 1);
                gregorianCalendar.set(5, day);
                gregorianCalendar.set(11, hour);
                gregorianCalendar.set(12, minute);
                gregorianCalendar.set(13, second);
                gregorianCalendar.set(14, millis);
                return gregorianCalendar.getTime();
            }
            throw new IndexOutOfBoundsException();
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append("Failed to parse date ");
            sb3.append(source);
            throw new IllegalArgumentException(sb3.toString(), e);
        }
    }
}
