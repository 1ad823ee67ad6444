// Stand-in for QMUI's QMUIDialogAction (QMUI is not served): one button of a dialog and its click listener.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class QMUIDialogAction {
    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }

    private final int mIconRes;
    private final String mText;
    private final ActionListener mListener;

    QMUIDialogAction(int iconRes, String text, ActionListener listener) {
        mIconRes = iconRes;
        mText = text;
        mListener = listener;
    }

    TextView buildView(Context context, final QMUIDialog dialog, final int index) {
        TextView button = new TextView(context);
        button.setText(mText);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(0xFF3A8DF1);
        button.setTextSize(16);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        if (mIconRes != 0) button.setCompoundDrawablesWithIntrinsicBounds(mIconRes, 0, 0, 0);
        button.setOnClickListener(v -> {
            if (mListener != null) mListener.onClick(dialog, index);
        });
        return button;
    }
}
