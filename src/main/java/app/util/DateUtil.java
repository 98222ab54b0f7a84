/*
 * Compares millisecond timestamps by calendar day in the default time zone.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateUtil {
    public static final int secondsPerDay = 86400;
    public static final long millisPerDay = secondsPerDay * 1000L;

    public static boolean isSameDay(final long ms1, final long ms2) {
        // The 24-hour window rejects far-apart times before the day numbers are compared.
        long interval = ms1 - ms2;
        return interval < millisPerDay
                && interval > -1L * millisPerDay
                && toEpochDay(ms1) == toEpochDay(ms2);
    }

    public static boolean isToday(long oldTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String oldDate = sdf.format(new Date(oldTime));
        String nowDate = sdf.format(new Date());
        return oldDate.equalsIgnoreCase(nowDate);
    }

    private static long toEpochDay(long ms) {
        // The offset at that instant includes daylight saving. With +8 h, 20:00 UTC on day 0
        // becomes day 1.
        int offset = TimeZone.getDefault().getOffset(ms);
        long adjustedMs = ms + offset;
        return adjustedMs / millisPerDay;
    }
}
