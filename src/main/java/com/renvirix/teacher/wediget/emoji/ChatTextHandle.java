package com.renvirix.teacher.wediget.emoji;

import com.alibaba.fastjson.JSON;

import java.util.regex.Pattern;

/**
 * Turns a chat message's stored text into what is shown: the content is segments such as
 * {"type":1,"content":"hi"}.^| (text, @mention, face); the shown text is their contents joined.
 */
public class ChatTextHandle {
    private static final Pattern SEPARATOR = Pattern.compile(Pattern.quote(".^|"));

    public static String escapeToShow(String content) {
        if (content == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String part : SEPARATOR.split(content)) {
            if (part.isEmpty()) continue;
            try {
                String text = JSON.parseObject(part).getString("content");
                if (text != null) sb.append(text);
            } catch (RuntimeException e) {
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
