/*
 * A modal, full-width agreement dialog that the user can leave only through its two buttons.
 * onCreate inflates the layout, sizes and dims the window, then hands the views to initView. The
 * cancel button saves a refusal flag through SPUtils and ends the process, while the confirm
 * button saves acceptance and dismisses. generateSp builds the content text from a string resource
 * and makes every occurrence of the two bracketed titles a red touchable span that calls
 * UserAgreementContentActivity.loadActivity.
 */
package com.renvirix.teacher.wediget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.renvirix.teacher.R;
import com.renvirix.teacher.listener.PerfectClickListener;
import com.renvirix.teacher.utils.DensityUtil;
import com.renvirix.teacher.utils.SPUtils;
import com.renvirix.teacher.view.activity.UserAgreementContentActivity;
import com.qmuiteam.qmui.span.QMUITouchableSpan;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

public class UserAgreementDialog extends AlertDialog {
    private Context mContext;
    private TextView tvCancel, tvConfirm;
    private QMUISpanTouchFixTextView tvContent;

    /**
     * The one- and two-argument constructors chain down to the three-argument one, so the dialog
     * starts non-cancelable with no cancel listener; each stores the context later used for
     * inflation and resources.
     */
    public UserAgreementDialog(@NonNull Context context) {
        this(context, 0);
        mContext = context;
    }

    public UserAgreementDialog(@NonNull Context context, int themeResId) {
        this(context, false, null);
        mContext = context;
    }

    public UserAgreementDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated here rather than by id so initView can look up children on the
        // same view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_user_agreement, null);
        setContentView(view);
        // Neither an outside touch nor the back key can close the dialog, so only the two buttons
        // end it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window window = getWindow();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager.LayoutParams params = window.getAttributes();
        // A transparent window background lets the layout's own background show, and MATCH_PARENT
        // width minus 24 dp of decor padding on each side leaves a margin against the screen
        // edges.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(DensityUtil.dip2px(24), 0, DensityUtil.dip2px(24), 0);
        params.dimAmount = 0.5f;
        // The width, height and dim changes made to params only take effect once written back
        // here.
        window.setAttributes(params);
        initView(view);
    }

    private void initView(View view) {
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvContent = view.findViewById(R.id.tv_content);
        tvCancel.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The flag is written before System.exit(0), because nothing after the exit call
                // runs.
                SPUtils.putBoolean("isRefuseAgreement", true);
                System.exit(0);
            }
        });

        tvConfirm.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                SPUtils.putBoolean("isRefuseAgreement", false);
                dismiss();
            }
        });

        // The default movement method is what lets the spans set by generateSp receive clicks.
        tvContent.setMovementMethodDefault();
        tvContent.setNeedForceEventToParent(true);
        // Runs after the movement method is set, so the spans in this text are clickable as soon
        // as it is shown.
        tvContent.setText(generateSp());

    }

    private SpannableString generateSp() {
        String highLightText1 = "《用户协议》";
        String highLightText2 = "《隐私政策》";
        String hintText = mContext.getResources().getString(R.string.user_agreement);

        int highLightColorTouchDown = mContext.getResources().getColor(R.color.default_bg_red);

        SpannableString sp = new SpannableString(hintText);
        // Every occurrence is marked: indexOf searches from start, and start moves just past each
        // match. For example, a match at 10 of the six-character title gets the span from 10 up to
        // 16, and the search resumes at 16. The loop ends when indexOf returns -1, so a text
        // without the title gets no span.
        int index = -1;
        int start = 0;
        do {
            index = hintText.indexOf(highLightText1, start);
            if (index > -1) {
                start = index + highLightText1.length();
                // The same colour is passed for both text arguments and zero for the other two.
                sp.setSpan(new QMUITouchableSpan(
                                highLightColorTouchDown, highLightColorTouchDown,
                                0, 0) {
                               @Override
                               public void onSpanClick(View widget) {
                                   // Spans on the first title pass 0 here, while those on the
                                   // second pass 1.
                                   UserAgreementContentActivity.loadActivity(0);
                               }
                           }, index, start,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } while (index > -1);

        // Reset so the second title is searched from the start of the text again.
        index = -1;
        start = 0;

        do {
            index = hintText.indexOf(highLightText2, start);
            if (index > -1) {
                start = index + highLightText2.length();
                sp.setSpan(new QMUITouchableSpan(
                                highLightColorTouchDown
                                , highLightColorTouchDown,
                                0, 0) {
                               @Override
                               public void onSpanClick(View widget) {
                                   UserAgreementContentActivity.loadActivity(1);
                               }
                           }, index, start,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } while (index > -1);

        return sp;
    }

}
