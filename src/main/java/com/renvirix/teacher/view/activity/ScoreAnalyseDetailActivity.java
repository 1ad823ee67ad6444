/*
 * Shows one student's scored test. onCreate takes the student from "stdData" and sets up a photo
 * list and a question list. load() then shows a spinner and asks StudentAnalyseViewModel for that
 * student's test in the class "classId". The model answers through getAnalyseSuc or getAnalyseFai,
 * and both dismiss the spinner. The modify button starts RecordingScoreActivity for a result with
 * the same bundle, and onActivityResult calls load() again when that returns RESULT_OK.
 */
package com.renvirix.teacher.view.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvirix.teacher.R;
import com.renvirix.teacher.base.BaseActivity;
import com.renvirix.teacher.databinding.ActivityAnalyseDetailNewBinding;
import com.renvirix.teacher.entity.StdScoreBean;
import com.renvirix.teacher.entity.StudentAnalyseBean;
import com.renvirix.teacher.listener.PerfectClickListener;
import com.renvirix.teacher.utils.BaseTools;
import com.renvirix.teacher.utils.ToastUtil;
import com.renvirix.teacher.view.adapter.SingleImageAdapter;
import com.renvirix.teacher.view.adapter.TopicAnalyseAdapter;
import com.renvirix.teacher.viewModel.score.RecodingNavigator;
import com.renvirix.teacher.viewModel.score.StudentAnalyseViewModel;
import com.renvirix.teacher.wediget.view.TipsDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.List;

/**
 * A scored student's test: total and rank in the class, the class average per question, the
 * paper photos and each question with its analysis. The bundle is the one the grid builds for
 * score entry ("parttype", "stdData", "lessonNum", "classId", "questionCont"); the modify button
 * opens score entry with it and reloads when the change is saved.
 */
@Route(path = "/home/ScoreAnalyseDetailActivity")
public class ScoreAnalyseDetailActivity extends BaseActivity<ActivityAnalyseDetailNewBinding> implements RecodingNavigator.StudentAnalyseNavigator {
    /**
     * Request code that ties the score-entry result back to onActivityResult.
     */
    private static final int REQUEST_MODIFY = 1;

    /**
     * Filled by ARouter's inject() from the "bundle" extra; onCreate reads it right after inject,
     * so inject must come first.
     */
    @Autowired
    Bundle bundle;

    private StudentAnalyseViewModel viewModel;
    private StdScoreBean.DataBean stdBean;
    private TopicAnalyseAdapter topicAdapter;
    private SingleImageAdapter picAdapter;
    private QMUITipDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_analyse_detail_new);
        // "stdData" must be present: stdBean is used unchecked here, on the next lines and in
        // every load().
        stdBean = (StdScoreBean.DataBean) bundle.getSerializable("stdData");
        viewModel = ViewModelProviders.of(this).get(StudentAnalyseViewModel.class);
        viewModel.setAnalyseNavigator(this);

        bindingView.llTitle.tvTitle.setText("录分详情");
        // Any parttype other than POST_TEST, a missing one included, gets the pre-test label.
        bindingView.tvName.setText(stdBean.getStdname() + "  " + ("POST_TEST".equals(bundle.getString("parttype")) ? "课后测" : "课前测"));
        picAdapter = new SingleImageAdapter();
        bindingView.rvPics.setLayoutManager(new LinearLayoutManager(this));
        bindingView.rvPics.setAdapter(picAdapter);
        topicAdapter = new TopicAnalyseAdapter();
        bindingView.rvTopic.setLayoutManager(new LinearLayoutManager(this));
        bindingView.rvTopic.setAdapter(topicAdapter);

        bindingView.llTitle.tvBack.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        bindingView.tvModify.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                RecordingScoreActivity.loadActivity(bundle, ScoreAnalyseDetailActivity.this, REQUEST_MODIFY);
            }
        });
        // The dialog is created before the first load() because load() shows it.
        loadingDialog = TipsDialog.createLoadingDialog(this);
        load();
    }

    private void load() {
        loadingDialog.show();
        // classId is stored as an int and sent as a string; a missing key gives getInt's default
        // 0, which is sent as "0".
        viewModel.getInfo(String.valueOf(bundle.getInt("classId")), String.valueOf(stdBean.getStdid()), stdBean.getTestid());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a saved change (RESULT_OK) reloads; leaving score entry any other way keeps the
        // page as it is.
        if (requestCode == REQUEST_MODIFY && resultCode == RESULT_OK) {
            load();
        }
    }

    @Override
    public void getAnalyseSuc(StudentAnalyseBean data) {
        loadingDialog.dismiss();
        List<StudentAnalyseBean.DataBean> list = data.getData();
        // Score and rank come from the first row only. An empty or null list leaves the score,
        // rank, average and question rows as they were.
        if (list != null && list.size() > 0) {
            StudentAnalyseBean.DataBean first = list.get(0);
            bindingView.tvScore.setText(first.getStdScoreSum() + "分 / " + first.getScoreSum() + "分");
            bindingView.tvRank.setText("班级排名 " + first.getClassRank() + "/" + first.getStdNumSum());
            StringBuilder average = new StringBuilder("班级平均：");
            for (int i = 0; i < list.size(); i++) {
                // Row i is labelled question i+1 through BaseTools.cvt. With three rows the text
                // lists questions 1, 2 and 3 in order, each with its average and two trailing
                // spaces, and trim() drops the spaces after the last one.
                average.append("第").append(BaseTools.cvt(i + 1, true)).append("题 ").append(list.get(i).getAveScore()).append("分  ");
            }
            bindingView.tvAverage.setText(average.toString().trim());
            topicAdapter.getData().clear();
            topicAdapter.addAll(list);
            topicAdapter.notifyDataSetChanged();
        }
        // Photos are replaced apart from the question rows, so a reply with no rows can still
        // update them; a null URL list keeps the old photos.
        if (data.getTestPaperUrlList() != null) {
            picAdapter.getData().clear();
            picAdapter.addAll(data.getTestPaperUrlList());
            picAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getAnalyseFai(int code, String msg) {
        loadingDialog.dismiss();
        ToastUtil.showCenterToast(msg);
    }

    public static void loadActivity(Bundle bundle) {
        ARouter.getInstance().build("/home/ScoreAnalyseDetailActivity")
                .withBundle("bundle", bundle)
                .navigation();
    }
}
