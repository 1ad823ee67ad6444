package com.renvirix.teacher.host;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The live service's page in the WebView, whose script Robolectric does not run: answers the app's calls into the
 * page as the page at /live/{lessonId} does (window.getUserInfoByMediaId, the #statusDom width). The page's own calls
 * into the app's bridge (upimeNative_) are made by the test or the host.
 */
@Implements(WebView.class)
public class ShadowLivePage extends ShadowWebView {
    private static final Pattern USER = Pattern.compile("getUserInfoByMediaId\\((\\d+)\\)");
    private final Map<Integer, String> users = new HashMap<>();
    /** The page's answer to the #statusDom width expression; "null" for a page without #statusDom. */
    public String statusWidth = "120";

    /** The page's record of a media uid: type bits 1 = microphone, 4 = camera; identity speaker, assistant, student... */
    public void user(int uid, String name, int type, String identity) {
        users.put(uid, new JSONObject(Collections.singletonMap("__status",
                new JSONArray(Arrays.asList("u" + uid, name, "", 0, 0, type, 0, identity)))).toString());
    }

    @Implementation
    @Override
    protected void evaluateJavascript(String script, final ValueCallback<String> callback) {
        super.evaluateJavascript(script, callback);
        if (callback == null) return;
        Matcher m = USER.matcher(script);
        String answer = script.contains("statusDom") ? statusWidth : "null";
        if (m.find()) {
            int uid = Integer.parseInt(m.group(1));
            if (!users.containsKey(uid)) user(uid, "学生" + uid, 1, "student");
            answer = users.get(uid);
        }
        final String value = answer;
        new Handler(Looper.getMainLooper()).post(() -> callback.onReceiveValue(value));
    }
}
