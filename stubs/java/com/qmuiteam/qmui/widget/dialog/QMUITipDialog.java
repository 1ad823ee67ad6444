// Stand-in for QMUI's QMUITipDialog (QMUI is not served): a dialog with an icon state and a tip word.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class QMUITipDialog extends Dialog {

    public QMUITipDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public static final int ICON_TYPE_LOADING = 1;
        public static final int ICON_TYPE_SUCCESS = 2;
        public static final int ICON_TYPE_FAIL = 3;

        private final Context mContext;
        private int mIconType;
        private CharSequence mTipWord;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setIconType(int iconType) {
            mIconType = iconType;
            return this;
        }

        public Builder setTipWord(CharSequence tipWord) {
            mTipWord = tipWord;
            return this;
        }

        public QMUITipDialog create() {
            QMUITipDialog dialog = new QMUITipDialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            float dp = mContext.getResources().getDisplayMetrics().density;
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER);
            root.setMinimumWidth((int) (120 * dp));
            root.setPadding((int) (20 * dp), (int) (20 * dp), (int) (20 * dp), (int) (20 * dp));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xD9000000);
            bg.setCornerRadius(12 * dp);
            root.setBackground(bg);
            if (mIconType == ICON_TYPE_LOADING) {
                root.addView(new ProgressBar(mContext));
            } else if (mIconType == ICON_TYPE_SUCCESS || mIconType == ICON_TYPE_FAIL) {
                TextView icon = new TextView(mContext);
                icon.setText(mIconType == ICON_TYPE_SUCCESS ? "\u2713" : "\u2715");
                icon.setTextSize(32);
                icon.setTextColor(Color.WHITE);
                root.addView(icon);
            }
            if (mTipWord != null && mTipWord.length() > 0) {
                TextView word = new TextView(mContext);
                word.setText(mTipWord);
                word.setTextSize(14);
                word.setTextColor(Color.WHITE);
                word.setGravity(Gravity.CENTER);
                word.setPadding(0, (int) (12 * dp), 0, 0);
                root.addView(word);
            }
            dialog.setContentView(root);
            if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return dialog;
        }
    }
}
