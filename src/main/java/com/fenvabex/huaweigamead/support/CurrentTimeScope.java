package com.fenvabex.huaweigamead.support;

import java.util.Calendar;

public class CurrentTimeScope {

    /**
     * Whether the time of day now lies between start and end, both included. An end hour past 23
     * runs into the next day: 23:59 to 24:01 means 23:59 up to 00:01.
     */
    public static boolean isCurrentInTimeScope(int startHour, int startMinute, int endHour, int endMinute) {
        Calendar now = Calendar.getInstance();
        int current = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        int start = startHour * 60 + startMinute;
        int end = endHour * 60 + endMinute;
        if (end >= 24 * 60) {
            return current >= start || current <= end - 24 * 60;
        }
        return current >= start && current <= end;
    }
}
