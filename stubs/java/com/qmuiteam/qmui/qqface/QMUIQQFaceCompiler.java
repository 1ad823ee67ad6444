// Stand-in for QMUI's QMUIQQFaceCompiler (QMUI is not served): turns "[name]" face tags into images.
package com.qmuiteam.qmui.qqface;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QMUIQQFaceCompiler {
    private static final Pattern TAG = Pattern.compile("\\[([^\\[\\]]+)\\]");
    private static final Map<Class<?>, QMUIQQFaceCompiler> sCompilers = new HashMap<>();
    private final IQMUIQQFaceManager mManager;

    private QMUIQQFaceCompiler(IQMUIQQFaceManager manager) {
        mManager = manager;
    }

    public static synchronized QMUIQQFaceCompiler getInstance(IQMUIQQFaceManager manager) {
        QMUIQQFaceCompiler compiler = sCompilers.get(manager.getClass());
        if (compiler == null) {
            compiler = new QMUIQQFaceCompiler(manager);
            sCompilers.put(manager.getClass(), compiler);
        }
        return compiler;
    }

    /**
     * Faces become ImageSpans for a TextView here, whereas QMUI's compiler splits text into
     * elements that its QMUIQQFaceView, a plain View, draws itself.
     */
    CharSequence compile(CharSequence text, TextView view) {
        if (text == null) return "";
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        int size = Math.round(view.getTextSize() * 1.2f);
        Matcher m = TAG.matcher(text);
        while (m.find()) {
            int res = mManager.getFaceRes(m.group(1));
            Drawable d = res == 0 ? null : ContextCompat.getDrawable(view.getContext(), res);
            if (d != null) {
                d.setBounds(0, 0, size, size);
                sb.setSpan(new ImageSpan(d, ImageSpan.ALIGN_BOTTOM), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return sb;
    }
}
