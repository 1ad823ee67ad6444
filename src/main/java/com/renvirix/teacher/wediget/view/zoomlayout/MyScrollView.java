package com.renvirix.teacher.wediget.view.zoomlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Root scroll container of the homework screens. A child that draws or drags asks it not to
 * intercept, so only the rest of the page scrolls.
 */
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
