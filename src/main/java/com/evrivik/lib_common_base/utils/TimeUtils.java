package com.evrivik.lib_common_base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    public static String formatTime(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss", the text form record times are stored and compared in.
     */
    public static String getCurrentTime() {
        return formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }
}
