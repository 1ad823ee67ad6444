// Stand-in for QMUI's QMUIQQFaceView (QMUI is not served): a TextView that shows face tags as images.
package com.qmuiteam.qmui.qqface;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class QMUIQQFaceView extends TextView {
    private QMUIQQFaceCompiler mCompiler;
    private String mRawText;

    public QMUIQQFaceView(Context context) {
        this(context, null);
    }

    public QMUIQQFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCompiler(QMUIQQFaceCompiler compiler) {
        mCompiler = compiler;
        if (mRawText != null) setText(mRawText);
    }

    public void setText(String text) {
        mRawText = text;
        super.setText(mCompiler == null ? text : mCompiler.compile(text, this));
    }
}
