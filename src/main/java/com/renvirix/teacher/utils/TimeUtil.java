package com.renvirix.teacher.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time texts. Dates from the servers are read as "yyyy-MM-dd HH:mm:ss" (a 'T' may stand
 * for the space; minutes, seconds or the time may be left out) or as milliseconds.
 */
public class TimeUtil {
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Date parse(String text) {
        if (BaseTools.stringIsEmpty(text)) {
            return null;
        }
        String s = text.trim();
        if (s.matches("\\d{9,}")) {
            return new Date(Long.parseLong(s));
        }
        s = s.replace('T', ' ');
        for (String pattern : PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(s);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    private static Calendar dayFromToday(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return c;
    }

    private static String weekDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return WEEK_DAYS[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** "yyyy-MM-dd" of today plus offset days. */
    public static String getCountData(int offset) {
        return format(dayFromToday(offset).getTime(), "yyyy-MM-dd");
    }

    /** "MM月dd日 星期X" of today plus offset days. */
    public static String getCountDataWeek(int offset) {
        Date date = dayFromToday(offset).getTime();
        return format(date, "MM月dd日") + " " + weekDay(date);
    }

    /** Today as "yyyy-MM-dd". */
    public static String getDataTime() {
        return format(new Date(), "yyyy-MM-dd");
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String getDataAbsoluteTime() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    /** Today's week day, "星期X". */
    public static String getTodayWeekDay() {
        return weekDay(new Date());
    }

    /** A date as "yyyy年MM月dd日". */
    public static String getYMD(String date) {
        Date d = parse(date);
        return d == null ? String.valueOf(date) : format(d, "yyyy年MM月dd日");
    }

    /** Milliseconds as "yyyy-MM-dd HH:mm:ss". */
    public static String StampToDateStr(long millis) {
        return format(new Date(millis), "yyyy-MM-dd HH:mm:ss");
    }

    /** A message time: "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" this year, else "yyyy-MM-dd HH:mm". */
    public static String getTime(String time) {
        Date d = parse(time);
        if (d == null) {
            return String.valueOf(time);
        }
        String day = format(d, "yyyy-MM-dd");
        if (day.equals(getCountData(0))) {
            return format(d, "HH:mm");
        } else if (day.equals(getCountData(-1))) {
            return "昨天 " + format(d, "HH:mm");
        } else if (format(d, "yyyy").equals(format(new Date(), "yyyy"))) {
            return format(d, "MM-dd HH:mm");
        }
        return format(d, "yyyy-MM-dd HH:mm");
    }

    /** Period of the day of a room: 上午 0, 中午 1, 下午 2, 晚上 3, else -1. */
    public static int noonType(String period) {
        if (BaseTools.stringIsEmpty(period)) {
            return -1;
        }
        switch (period.trim().charAt(0)) {
            case '上':
                return 0;
            case '中':
                return 1;
            case '下':
                return 2;
            case '晚':
                return 3;
            default:
                return -1;
        }
    }

    /** True once the given start time has passed. */
    public static boolean TimeCompare(String startTime) {
        Date d = parse(startTime);
        return d != null && d.before(new Date());
    }

    /** Segment of the day of a time: 0 morning (before 12), 1 noon (12-14), 2 afternoon (14-18), 3 night; -1 if unreadable. */
    public static int getTimeSegment(String time) {
        Date d = parse(time);
        if (d == null) {
            return -1;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        return hour < 12 ? 0 : hour < 14 ? 1 : hour < 18 ? 2 : 3;
    }

    /** The "HH:mm" of a time. */
    public static String getTimeHourSegment(String time) {
        Date d = parse(time);
        return d == null ? "" : format(d, "HH:mm");
    }

    /** Seconds as "mm:ss", e.g. 65 -> "01:05". */
    public static String secondToMinute(int seconds) {
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** The "HH:mm" of a sign time, "" if there is none. */
    public static String timeFormatStr(String time) {
        return getTimeHourSegment(time);
    }

    /** The date "yyyy-MM-dd" of a time, without the hours. */
    public static String timeFormatStrNoH(String time) {
        Date d = parse(time);
        return d == null ? "" : format(d, "yyyy-MM-dd");
    }

    /** Week day "星期X" of a time written with a 'T' or a space. */
    public static String getWeekDayWithT(String time) {
        Date d = parse(time);
        return d == null ? "" : weekDay(d);
    }

    /** Week day "星期X" of a "yyyy-MM-dd..." date. */
    public static String getWeekDayYMD(String date) {
        return getWeekDayWithT(date);
    }
}
