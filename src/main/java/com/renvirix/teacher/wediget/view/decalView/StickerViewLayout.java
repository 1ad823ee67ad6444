package com.renvirix.teacher.wediget.view.decalView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Layer laid over the picture that holds the sticker views; each is added and removed as a child.
 */
public class StickerViewLayout extends FrameLayout {

    public StickerViewLayout(Context context) {
        super(context);
    }

    public StickerViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
