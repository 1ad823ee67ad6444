/*
 * Turns the first text wrapped in ^| and |^ markers into a red HTML font span with the markers
 * removed. Input without a complete marker pair is returned unchanged, and null becomes an empty
 * string.
 */
package com.renvirix.teacher.view.message;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtil {
    /**
     * 这里就加上颜色过滤，不做高亮过滤
     */
    public static String SystemMsgContentInit(String str) {
        if (null == str) {
            return "";
        }
        String replace = "";
        String highlighted = getStr(str);
        if (highlighted.isEmpty()) {
            return str;
        }
        replace = highlighted.replace("^|", "");
        replace = replace.replace("|^", "");
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("<font color='#F03B3B'>");
        stringBuffer.append(replace);
        stringBuffer.append("</font>");
        // Worked example: "a^|b|^c" gives highlighted "^|b|^" and the result "a<font
        // color='#F03B3B'>b</font>c". Because the pattern is greedy, one span runs from the first
        // ^| to the last |^ on a line, and every repeat of that span is replaced.
        replace = str.replace(highlighted, stringBuffer.toString());

        return replace;
    }


    public static String getStr(String str0) {
        String s = "";
        Pattern p = Pattern.compile("\\^\\|(.*)\\|\\^");
        Matcher m = p.matcher(str0);
        boolean result = m.find();
        if (result) {
            s = m.group(0);
        }
        return s;
    }

}
