/*
 * A dimmed, wrap-sized waiting dialog that shows a text message. Text given to setMessage before
 * the dialog is created is applied in onCreate. After creation, changeMessage stores new text and
 * sends a message to mHandler, which writes it into the TextView. The isCannelable value is only
 * stored and returned.
 */
package com.renvirix.teacher.wediget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.renvirix.teacher.R;

/**
 * 等待框
 */
public class WaitDialog extends Dialog {

    public static final int CHANGE_WAIT_DIALOG = 0x0001;
    private String message = "";
    //文字
    private TextView messageText = null;
    /**
     * A Handler built with no Looper is bound to the thread that constructs the dialog, so
     * handleMessage sets the text on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CHANGE_WAIT_DIALOG: {
                    messageText.setText(message);
                }
                break;
            }
        }
    };

    public WaitDialog(Context context) {
        super(context);
    }

    public WaitDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.common_wait_dialog);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.3f;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        messageText = (TextView) findViewById(R.id.waitMessage);
        // A null or empty message leaves whatever text the layout defines.
        if (message != null && !"".equals(message)) {
            messageText.setText(message);
        }
        super.onCreate(savedInstanceState);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Before onCreate, messageText is null, so this call does nothing and does not even keep the
     * text; setMessage is the way to set text before showing.
     */
    public void changeMessage(String message) {
        if (messageText != null) {
            this.message = message;
            mHandler.sendEmptyMessage(CHANGE_WAIT_DIALOG);
        }
    }

    private int isCannelable;

    public int getIsCannelable() {
        return isCannelable;
    }

    public void setIsCannelable(int isCannelable) {
        this.isCannelable = isCannelable;
    }
}
