package com.renvirix.teacher.wediget.emoji;

import android.text.style.ForegroundColorSpan;

/**
 * A coloured span of the chat input that stands for one face or @mention (see ChatEditText).
 */
public class PublishContentTextSpan extends ForegroundColorSpan {
    private final ChatEditText.UnSpanText mSpanText;

    PublishContentTextSpan(int color, ChatEditText.UnSpanText spanText) {
        super(color);
        mSpanText = spanText;
    }

    public ChatEditText.UnSpanText getSpanText() {
        return mSpanText;
    }
}
