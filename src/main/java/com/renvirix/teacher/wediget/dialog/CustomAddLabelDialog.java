/*
 * Shows a dialog with a transparent background, one text field and confirm/cancel buttons, and
 * passes the entered label to an optional listener. The constructors only store the context. The
 * layout is inflated and wired in onCreate, so the views exist only after the dialog is first
 * created. Both buttons hide the soft keyboard, clear the field and dismiss. Only confirm reports
 * the text, and it sends that text whether or not it is empty.
 */
package com.renvirix.teacher.wediget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.renvirix.teacher.R;
import com.renvirix.teacher.listener.PerfectClickListener;
import com.renvirix.teacher.utils.TDeviceUtils;

public class CustomAddLabelDialog extends AlertDialog {
    private TextView confirm,cancel;
    private EditText inputText;
    private OnLabelFinishListener listener;
    private Context context;

    public void setListener(OnLabelFinishListener listener) {
        this.listener = listener;
    }

    public interface OnLabelFinishListener{
        void confirmLabel(String label);
    }

    public CustomAddLabelDialog(@NonNull Context context) {
        // The theme argument is not used further down this chain, which ends in the super
        // constructor that takes a cancelable flag, here false, and no cancel listener.
        this(context,0);
        this.context=context;
    }

    protected CustomAddLabelDialog(@NonNull Context context, int themeResId) {
        this(context,false,null);
        this.context=context;
    }

    protected CustomAddLabelDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_custom_label, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        // Requests that the keyboard appear when the window gains focus, and that the window pan
        // rather than resize so the focused field stays in view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                |WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog window interact with the soft keyboard,
        // so the EditText can receive typed input.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        initView(view);

    }

    private void initView(View view) {
        confirm= view.findViewById(R.id.tv_confirm);
        cancel=view.findViewById(R.id.tv_cancel);
        inputText=view.findViewById(R.id.et_input);

        confirm.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if(listener!=null){
                    // The text is sent exactly as typed, with no trim or empty check, and only
                    // then is the field cleared.
                    listener.confirmLabel(inputText.getText().toString());
                }
                TDeviceUtils.hideSoftInput(context,inputText);
                inputText.getText().clear();
                dismiss();
            }
        });

        cancel.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                TDeviceUtils.hideSoftInput(context,inputText);
                inputText.getText().clear();
                dismiss();
            }
        });
    }
}
