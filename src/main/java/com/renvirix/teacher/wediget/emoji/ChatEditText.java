package com.renvirix.teacher.wediget.emoji;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.renvirix.teacher.room.MessageBean;

/**
 * The chat input. addSpan puts a face or an @mention at the cursor as one PublishContentTextSpan
 * that carries the segment it is sent as; deleting part of such a span deletes all of it.
 */
public class ChatEditText extends EditText {
    private static final int TYPE_AT = 2;
    private static final int TYPE_FACE = 3;

    public ChatEditText(Context context) {
        this(context, null);
    }

    public ChatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                syncSpans(s);
            }
        });
    }

    /**
     * @param showText shown before the data ("@" for a mention, " " before a face)
     * @param data     the face name or the mentioned user's name
     * @param colorRes colour of the span text
     * @param bean     the message whose sender is mentioned, or null
     * @param isAt     true for an @mention, false for a face
     */
    public void addSpan(String showText, Object data, int colorRes, MessageBean bean, boolean isAt) {
        String shown = showText + data;
        JSONObject segment = new JSONObject();
        segment.put("type", isAt ? TYPE_AT : TYPE_FACE);
        segment.put("content", shown.trim());
        if (bean != null) segment.put("userId", bean.getFroms());
        Editable text = getText();
        int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
        int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
        text.replace(start, end, shown);
        UnSpanText spanText = new UnSpanText(start, start + shown.length(), segment.toJSONString() + ".^|");
        text.setSpan(new PublishContentTextSpan(ContextCompat.getColor(getContext(), colorRes), spanText),
                spanText.start, spanText.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSelection(spanText.end);
    }

    private void syncSpans(Editable s) {
        for (PublishContentTextSpan span : s.getSpans(0, s.length(), PublishContentTextSpan.class)) {
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            UnSpanText spanText = span.getSpanText();
            if (end - start < spanText.length) {
                s.removeSpan(span);
                s.delete(start, end);
                return;
            }
            spanText.start = start;
            spanText.end = end;
        }
    }

    /** Where a span stands in the text and the segment it is sent as. */
    public static class UnSpanText {
        public int start;
        public int end;
        public String sendText;
        final int length;

        UnSpanText(int start, int end, String sendText) {
            this.start = start;
            this.end = end;
            this.sendText = sendText;
            this.length = end - start;
        }
    }
}
