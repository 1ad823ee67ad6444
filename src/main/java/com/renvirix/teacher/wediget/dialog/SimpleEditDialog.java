/*
 * Shows a centered remark editor sized to 85% of the display width, with a live character counter
 * and confirm/cancel buttons that report to an OnConfirmAndCancelListener. The views are created
 * in onCreate, so setContent called before that has no effect. Confirm passes the text to the
 * listener when BaseTools.stringIsEmpty does not flag it, then clears the field but leaves the
 * dialog open. Cancel notifies the listener, clears the field and dismisses. When the dialog
 * shows, the field takes focus and the keyboard is requested.
 */
package com.renvirix.teacher.wediget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.renvirix.teacher.R;
import com.renvirix.teacher.listener.OnConfirmAndCancelListener;
import com.renvirix.teacher.listener.PerfectClickListener;
import com.renvirix.teacher.utils.BaseTools;
import com.renvirix.teacher.utils.DensityUtil;
import com.renvirix.teacher.utils.ToastUtil;

public class SimpleEditDialog extends AlertDialog {
    private EditText mEditText;
    private TextView mConfirm,mCancel,mTotal;
    private Context mContext;
    private OnConfirmAndCancelListener listener;
    public SimpleEditDialog(Context context) {
        // Chains through the theme constructor, which builds a cancelable dialog with no cancel
        // listener. The context is kept here for inflating the layout in onCreate.
        this(context,0);
        mContext=context;
    }

    public void setListener(OnConfirmAndCancelListener listener) {
        this.listener = listener;
    }

    protected SimpleEditDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    protected SimpleEditDialog(Context context, int themeResId) {
        this(context,true,null);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置布局
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.dialog_edit_remark, null);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                |WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setContentView(view);
        //添加响应：点击对话框外部触发消失
        setCanceledOnTouchOutside(true);
        //Dialog宽度为屏幕宽度的0.85
        int width = (int) (DensityUtil.getDisplayWidth() * 0.85);
        // Example: a display width of 1080 gives (int)(1080 * 0.85) = 918. The new width applies
        // only once setAttributes writes lp back.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = width;
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setAttributes(lp);
        initView(view);
    }

    private void initView(View view) {
        mEditText = view.findViewById(R.id.et_input);
        mConfirm = view.findViewById(R.id.tv_confirm);
        mCancel = view.findViewById(R.id.tv_cancel);
        mTotal = view.findViewById(R.id.tv_total);

        mConfirm.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // With no listener set, confirm does nothing at all: no check, no toast and no
                // clear.
                if(listener!=null){
                    //判断Edittext非空
                    if(!BaseTools.stringIsEmpty(mEditText.getText().toString())) {
                        listener.onConfirm(mEditText.getText().toString());
                        // This handler never dismisses, so the dialog stays showing after a
                        // successful confirm.
                        mEditText.getText().clear();
                    }else {
                        ToastUtil.showToast("请填写评语");
                    }
                }
            }
        });
        mCancel.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if(listener!=null){
                    listener.onCancel();
                    mEditText.getText().clear();
                }
                // Dismiss runs even when there is no listener, but the text is cleared only when
                // one is set.
                SimpleEditDialog.this.dismiss();
            }
        });

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: after 12 characters are typed the counter reads 12/200. This code only
                // displays the 200 and does not enforce it.
                mTotal.setText(s.length()+"/200");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Focus is requested once the window is showing, because showSoftInput needs a focused
        // view that is attached to a window.
        this.setOnShowListener(dialog -> {
            mEditText.setFocusable(true);
            mEditText.setFocusableInTouchMode(true);
            mEditText.requestFocus();
            //获取InputMethodManager，显示输入法
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
        });
    }

    public void setContent(String content){
        if(mEditText!=null){
            mEditText.setText(content);
        }
    }
}
