/*
 * Side drawer that shows one question: its HTML content, analysis and answer, plus its id as a
 * title. onCreate sizes the drawer to four fifths of the display width, binds the views and
 * renders the bean passed to setHtmlValue. A later setHtmlValue re-renders at once because the
 * views exist by then. RichText draws each HTML part, and a shared callback scales only images
 * wider than the content view.
 */
package com.renvirix.teacher.wediget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvirix.teacher.R;
import com.renvirix.teacher.app.SysApp;
import com.renvirix.teacher.entity.WebContentBean;
import com.renvirix.teacher.listener.PerfectClickListener;
import com.renvirix.teacher.utils.BaseTools;
import com.renvirix.teacher.utils.DensityUtil;
import com.lxj.xpopup.core.DrawerPopupView;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.SimpleImageFixCallback;

public class CustomSubjectPop extends DrawerPopupView {

    private TextView tvHtml, analysis, back, no, answer;
    private LinearLayout layout;

    private WebContentBean htmlValue;
    /**
     * Shared by all three RichText renders, but it always compares against the width of tvHtml.
     * For example, if tvHtml is 800 px wide, a 1200 px image gets auto-fix, while a 600 px image
     * keeps its size.
     */
    private SimpleImageFixCallback mCallback = new SimpleImageFixCallback() {
        @Override
        public void onImageReady(ImageHolder holder, int width, int height) {
            if (width > tvHtml.getWidth()) {
                holder.setAutoFix(true);
            }
        }
    };

    public CustomSubjectPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_drawer_popup;
    }

    /**
     * Stores the bean and, if onCreate has already bound the views, renders it straight away.
     * Otherwise onCreate renders it. An empty analysis here leaves the previous text in place
     * rather than writing the placeholder.
     */
    public void setHtmlValue(WebContentBean html) {
        htmlValue = html;
        if (tvHtml != null) {
            if (!BaseTools.stringIsEmpty(htmlValue.getContents_web())) {
                RichText.fromHtml(htmlValue.getContents_web()).autoFix(false).fix(mCallback)
                        .showBorder(false).into(tvHtml);
            }
            if (!BaseTools.stringIsEmpty(htmlValue.getAnalysis_web())) {
                RichText.fromHtml(htmlValue.getAnalysis_web()).autoFix(false).fix(mCallback)
                        .showBorder(false).into(analysis);
            }
            if (!BaseTools.stringIsEmpty(String.valueOf(htmlValue.getId()))) {
                no.setText("题号：" + String.valueOf(htmlValue.getId()));
            }
            // The HTML answer is preferred and plain text is the fallback. If both are empty, the
            // answer view keeps whatever it showed before.
            if (!BaseTools.stringIsEmpty(htmlValue.getAnswer_web())) {
                RichText.fromHtml(htmlValue.getAnswer_web()).autoFix(false).fix(mCallback)
                        .showBorder(false).into(answer);
            } else if (!BaseTools.stringIsEmpty(htmlValue.getAnswer())) {
                answer.setText(htmlValue.getAnswer());
            }
        }
    }

    @Override
    protected void onCreate() {
        // htmlValue must be set before the popup is created, because it is read below without a
        // null check.
        super.onCreate();
        layout = findViewById(R.id.ll_container);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout.getLayoutParams();
        // Integer division runs first: a 1080 px display gives 1080 / 5 * 4 = 864, and 1082 px
        // also gives 864.
        layoutParams.width = DensityUtil.getDisplayWidth() / 5 * 4;
        tvHtml = findViewById(R.id.tv_html);
        analysis = findViewById(R.id.tv_html_analysis);
        back = findViewById(R.id.tv_back);
        no = findViewById(R.id.tv_title_no);
        answer = findViewById(R.id.tv_answer);
        // The cache directory is set up before any of the RichText renders below.
        RichText.initCacheDir(SysApp.getInstance());
        //按钮
        back.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });
        //html内容
        if (!BaseTools.stringIsEmpty(htmlValue.getContents_web())) {
            RichText.fromHtml(htmlValue.getContents_web()).autoFix(false).fix(mCallback)
                    .showBorder(false).into(tvHtml);
        }
        if (!BaseTools.stringIsEmpty(htmlValue.getAnalysis_web())) {
            RichText.fromHtml(htmlValue.getAnalysis_web()).autoFix(false).fix(mCallback)
                    .showBorder(false).into(analysis);
        } else {
            // A placeholder is written when there is no analysis, so the view never keeps layout
            // text.
            analysis.setText("无");
        }

        if (!BaseTools.stringIsEmpty(String.valueOf(htmlValue.getId()))) {
            no.setText("题号：" + String.valueOf(htmlValue.getId()));
        }

        if (!BaseTools.stringIsEmpty(htmlValue.getAnswer_web())) {
            RichText.fromHtml(htmlValue.getAnswer_web()).autoFix(false).fix(mCallback)
                    .showBorder(false).into(answer);
        } else if (!BaseTools.stringIsEmpty(htmlValue.getAnswer())) {
            answer.setText(htmlValue.getAnswer());
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Logs each show and dismiss under the tag "tag".
        Log.e("tag", "CustomDrawerPopupView onShow");
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        Log.e("tag", "CustomDrawerPopupView onDismiss");
    }
}
