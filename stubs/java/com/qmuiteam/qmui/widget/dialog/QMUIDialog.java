// Stand-in for QMUI's QMUIDialog (QMUI is not served): a message dialog with action buttons.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context) {
        super(context);
    }

    public static class MessageDialogBuilder {
        private final Context mContext;
        private CharSequence mMessage;
        private final List<QMUIDialogAction> mActions = new ArrayList<>();

        public MessageDialogBuilder(Context context) {
            mContext = context;
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public MessageDialogBuilder addAction(CharSequence text, QMUIDialogAction.ActionListener listener) {
            return addAction(0, text, 0, listener);
        }

        /** prop (neutral, positive or negative) changes nothing here: every caller passes 0. */
        public MessageDialogBuilder addAction(int iconRes, CharSequence text, int prop, QMUIDialogAction.ActionListener listener) {
            mActions.add(new QMUIDialogAction(iconRes, text == null ? null : text.toString(), listener));
            return this;
        }

        public QMUIDialog create() {
            QMUIDialog dialog = new QMUIDialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            float dp = mContext.getResources().getDisplayMetrics().density;
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(0xFFFFFFFF);
            TextView message = new TextView(mContext);
            message.setText(mMessage);
            message.setTextSize(16);
            message.setTextColor(0xFF333333);
            message.setPadding((int) (24 * dp), (int) (24 * dp), (int) (24 * dp), (int) (16 * dp));
            root.addView(message);
            LinearLayout actions = new LinearLayout(mContext);
            actions.setGravity(Gravity.END);
            for (int i = 0; i < mActions.size(); i++) {
                actions.addView(mActions.get(i).buildView(mContext, dialog, i));
            }
            root.addView(actions);
            dialog.setContentView(root);
            return dialog;
        }
    }
}
