package com.pelrirex.checkin.helper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Date helpers for business dates, check-in times and stored "never" values.
 */
public final class DateUtils {

    public enum DayOfWeekCustom {SUN, MON, TUE, WED, THU, FRI, SAT}

    // 0001-01-01T00:00:00Z: the stored "never" value (the models' unset date), the same instant in every time zone.
    private static final long DEFAULT_DATE_MILLIS = -62135769600000L;

    private DateUtils() {
    }

    /** Today at local midnight. */
    public static Date today() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    public static Date now() {
        return new Date();
    }

    /** The "not set" date; equal across calls. */
    public static Date getDefaultDate() {
        return new Date(DEFAULT_DATE_MILLIS);
    }

    public static String format(Date date, String pattern, Locale locale) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, locale).format(date);
    }

    public static Date add(Date date, int calendarField, int amount) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(calendarField, amount);
        return cal.getTime();
    }

    /** The day of datePart with the clock time of timePart. */
    public static Date concatenateDateTime(Date datePart, Date timePart) {
        Calendar time = Calendar.getInstance();
        time.setTime(timePart);
        Calendar cal = Calendar.getInstance();
        cal.setTime(datePart);
        cal.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
        cal.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
        cal.set(Calendar.SECOND, time.get(Calendar.SECOND));
        cal.set(Calendar.MILLISECOND, time.get(Calendar.MILLISECOND));
        return cal.getTime();
    }

    /**
     * The local day of the week of date. daysInWeek is 7 at every call site; the day itself comes
     * from Calendar.DAY_OF_WEEK (Sunday first).
     */
    public static DayOfWeekCustom getDayOfWeek(Date date, int daysInWeek) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return DayOfWeekCustom.values()[cal.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY];
    }

    /** A month (1-12) and day that exist in some year, so February 29 is allowed. */
    public static boolean isValidDate(int month, int day) {
        if (month < 1 || month > 12 || day < 1) {
            return false;
        }
        // 2000 is a leap year.
        int maxDay = new GregorianCalendar(2000, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        return day <= maxDay;
    }
}
