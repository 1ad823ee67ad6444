package com.renvirix.teacher.utils;

/**
 * Small text helpers.
 */
public class BaseTools {
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};

    /**
     * True for null, blank text and the text "null".
     */
    public static boolean stringIsEmpty(String str) {
        return str == null || str.trim().isEmpty() || "null".equals(str.trim());
    }

    /**
     * A number 0..9999 in Chinese numerals, e.g. 3 -> "三", 21 -> "二十一", 105 -> "一百零五".
     * With shortTen, 10..19 drop the leading "一" (12 -> "十二" instead of "一十二").
     */
    public static String cvt(int num, boolean shortTen) {
        if (num == 0) {
            return DIGITS[0];
        }
        String s = String.valueOf(num);
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int i = 0; i < s.length(); i++) {
            int d = s.charAt(i) - '0';
            int unit = s.length() - 1 - i;
            if (d == 0) {
                zero = true;
                continue;
            }
            if (zero && sb.length() > 0) {
                sb.append(DIGITS[0]);
            }
            zero = false;
            sb.append(DIGITS[d]).append(UNITS[unit]);
        }
        String result = sb.toString();
        if (shortTen && num >= 10 && num < 20) {
            result = result.substring(1);
        }
        return result;
    }

    /**
     * Name of a term type: 1 spring, 2 summer, 3 autumn, 4 winter; "" for others.
     */
    public static String getClassType(int termType) {
        switch (termType) {
            case 1:
                return "春季班";
            case 2:
                return "暑假班";
            case 3:
                return "秋季班";
            case 4:
                return "寒假班";
            default:
                return "";
        }
    }
}
