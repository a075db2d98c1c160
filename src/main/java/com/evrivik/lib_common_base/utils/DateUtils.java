package com.evrivik.lib_common_base.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Calendar helpers in the default time zone. The String methods read a date such as
 * "2025-06-14" (any separators, year first; a time part after the day is ignored).
 */
public class DateUtils {

    public static boolean isSameDay(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    public static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    /**
     * Month without a leading zero, e.g. "6"; "-" when the date cannot be read.
     */
    public static String getMonth(String date) {
        int[] fields = parse(date);
        return fields == null ? "-" : String.valueOf(fields[1]);
    }

    /**
     * Day of month without a leading zero, e.g. "14"; "-" when the date cannot be read.
     */
    public static String getDay(String date) {
        int[] fields = parse(date);
        return fields == null ? "-" : String.valueOf(fields[2]);
    }

    /**
     * Whole days from today to the date: 0 on the day itself, after it, or when it cannot be read.
     */
    public static int getDaysLeft(String date) {
        int[] fields = parse(date);
        if (fields == null) {
            return 0;
        }
        Calendar target = Calendar.getInstance();
        target.clear();
        target.set(fields[0], fields[1] - 1, fields[2]);
        Calendar today = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        // Rounded, so a daylight-saving day of 23 or 25 hours still counts as one day.
        long days = Math.round((target.getTimeInMillis() - start.getTimeInMillis()) / 86400000d);
        return (int) Math.max(0, days);
    }

    /**
     * Year, month (1-12) and day from the first three numbers in the text, or null.
     */
    private static int[] parse(String date) {
        if (date == null) {
            return null;
        }
        String[] parts = date.trim().split("\\D+");
        if (parts.length < 3 || parts[0].isEmpty()) {
            return null;
        }
        try {
            int year = Integer.parseInt(parts[0]);
            int month = Integer.parseInt(parts[1]);
            int day = Integer.parseInt(parts[2]);
            if (month < 1 || month > 12 || day < 1 || day > 31) {
                return null;
            }
            return new int[]{year, month, day};
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
