// Stand-in for SmartRefreshLayout's ClassicsFooter (not served): the footer below the content.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ClassicsFooter extends RelativeLayout {

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView title = new TextView(context);
        // Fixed title, unlike the library's footer, whose text follows the loading state.
        title.setText("上拉加载更多");
        title.setTextColor(0xFF666666);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(title, lp);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
    }
}
