package com.gardefen.smile.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * Date utils helper. Times of day are counted in seconds since local midnight, so 22:30 is
 * 22 * 60 * 60 + 30 * 60 = 81000.
 */
public class DateUtils {

    /**
     * Today's date at the given time of day.
     */
    public static Date getDateFromStartOfDay(int seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, seconds);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * The time of day of date, without its milliseconds.
     */
    public static long getSecondsFromStartOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 + calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND);
    }
}
