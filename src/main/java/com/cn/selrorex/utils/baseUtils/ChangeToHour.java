/*
 * Turns durations in seconds into text, formats millisecond timestamps as dates, times or weekday
 * names, and reads the device's 12/24-hour setting. All methods are static and independent, and
 * each formatter builds its own SimpleDateFormat, so calls share no state.
 */
package com.cn.selrorex.utils.baseUtils;

import android.content.Context;
import android.provider.Settings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ChangeToHour {
    public static String change(int mySeconds) {
        int seconds = 0;
        int hours = 0;
        int minutes = 0;
        int n = mySeconds % 3600;

        // Example: 3725 gives hours 1, n 125, minutes 2 and seconds 5, so the result is "1 h 2 m 5
        // s"; 7200 leaves n at 0 and yields "2 h 0 m 0 s".
        if (mySeconds >= 3600) {
            hours = mySeconds / 3600;
            if (n != 0) {
                if (n >= 60) {
                    minutes = n / 60;
                    if (n % 60 != 0) {
                        seconds = n % 60;
                    }
                } else seconds = n;
            }
        } else {
            // Under an hour minutes reach at most 59; an input of 59 gives "0 h 0 m 59 s".
            minutes = mySeconds / 60;
            if (mySeconds % 60 != 0) seconds = mySeconds % 60;
        }
        String times=hours+" h "+minutes+" m "+seconds+" s";
        return times;
    }

    /**
     * Produces H:MM:SS with minutes and seconds zero-padded but hours unpadded and uncapped, e.g.
     * 3725 gives "1:02:05" and 36000 gives "10:00:00".
     */
    public static String changeTomin(int mySeconds) {
        String str_seconds, str_minute;
        int seconds = 0;
        int hours = 0;
        int minutes = 0;
        // Both parts start as "00" so a branch that skips them, such as an exact hour or whole
        // minute, still prints two digits.
        str_minute = str_seconds = "00";
        int n = mySeconds % 3600;
        // seconds first holds the whole input and is overwritten with the remainder only when one
        // exists; 120 keeps str_seconds at "00" and gives "0:02:00".
        seconds = mySeconds;

        if (seconds >= 3600) {
            hours = seconds / 3600;
            if (n != 0) {
                if (n >= 60) {
                    minutes = n / 60;
                    if (minutes < 10) {
                        str_minute = "0" + minutes;
                    } else str_minute = minutes + "";
                    if (n % 60 != 0) {
                        seconds = n % 60;
                        if (seconds < 10) {
                            str_seconds = "0" + seconds;
                        } else str_seconds = seconds + "";
                    }
                } else {
                    seconds = n;
                    if (seconds < 10) {
                        str_seconds = "0" + seconds;
                    } else str_seconds = seconds + "";
                }
            }
        } else {
            minutes = seconds / 60;
            if (minutes < 10) {
                str_minute = "0" + minutes;
            } else str_minute = minutes + "";
            if (seconds % 60 != 0) {
                seconds = seconds % 60;
                if (seconds < 10) {
                    str_seconds = "0" + seconds;
                } else str_seconds = seconds + "";
            }

        }
        String times = hours + ":" + str_minute + ":" + str_seconds;
        return times;
    }

    public static String changeTimeToDate(Long myTime) {

        // Timestamps are epoch milliseconds shown in the device's default time zone; the month is
        // an English abbreviation, the day unpadded, then the four-digit year. A null argument
        // throws NullPointerException when unboxed.
        SimpleDateFormat sdr = new SimpleDateFormat("MMM d yyyy", Locale.ENGLISH);// 时间戳转换成时间
        Date date = new Date(myTime);
        String sd = sdr.format(date);
        return sd;
    }

    public static String changeTimeToDate3(Long myTime) {

        // The pattern is all numeric, so the Chinese locale changes no text; hours run 00 to 23.
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);// 时间戳转换成时间
        Date date = new Date(myTime);
        String sd = sdr.format(date);
        return sd;
    }

    public static String changeTimeToWeek(Long myTime) {

        // Pattern E gives the English short weekday name, such as Mon.
        SimpleDateFormat sdr = new SimpleDateFormat("E", Locale.ENGLISH);// 时间戳转换成时间
        Date date = new Date(myTime);
        String sd = sdr.format(date);
        return sd;
    }

    public static String changeTimeToDetailDate(Long myTime) {

        SimpleDateFormat sdr = new SimpleDateFormat("MMM d, yyyy - HH:mm", Locale.ENGLISH);// 时间戳转换成时间
        Date date = new Date(myTime);
        String sd = sdr.format(date);
        return sd;
    }

    public static String changeTimeToDetailDate2(Long myTime) {

        // Like the previous method but on a 12-hour clock with an AM/PM marker, so 13:05 prints as
        // 1:05 PM.
        SimpleDateFormat sdr = new SimpleDateFormat("MMM d, yyyy - h:mm aa", Locale.ENGLISH);// 时间戳转换成时间
        Date date = new Date(myTime);
        String sd = sdr.format(date);
        return sd;
    }

    /**
     * Returns true only when the system time format is set to 12 hours.
     */
    public static boolean getTime_12_24(final Context context) {
        // The setting reads "12", "24", or null when never chosen.
        String timeFormat = android.provider.Settings.System.getString(context.getContentResolver(), Settings.System.TIME_12_24);

        boolean is_12 = false;
        // Null and any value other than "12" give false, so an unset setting counts as 24-hour
        // here.
        if (timeFormat == null)
            is_12 = false;
        else if ("24".equals(timeFormat))
            is_12 = false;
        else if ("12".equals(timeFormat))
            is_12 = true;
        return is_12;
    }

}
