/*
 * Shows a class test's score analysis: average and total score, the full-score and failed counts,
 * a student ranking list and a bar chart of the integers in the question-hard list. Lesson, lesson
 * number and part type come from the fragment arguments in onCreate. ScoreAnalyseViewModel fetches
 * the data, and this fragment is its navigator, so results come back through getInfoSuccess or
 * getInfoFailure. Three flags gate loadData: mIsPrepared, the inherited mIsVisible and mIsFirst.
 * The loading dialog is dismissed on success, on failure, when the fragment becomes invisible and
 * in onStop.
 */
package com.renvirix.teacher.view.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalmeria.library.ShadowConfig;
import cn.jalmeria.library.ShadowHelper;

import com.renvirix.teacher.R;
import com.renvirix.teacher.base.BaseFragment;
import com.renvirix.teacher.databinding.FragmentClassTestDataAnalyseBinding;
import com.renvirix.teacher.entity.ScoreAnalyseBean;
import com.renvirix.teacher.entity.StdScoreBean;
import com.renvirix.teacher.entity.TodayStatusBean;
import com.renvirix.teacher.utils.DensityUtil;
import com.renvirix.teacher.utils.ToastUtil;
import com.renvirix.teacher.viewModel.score.RecodingNavigator;
import com.renvirix.teacher.viewModel.score.ScoreAnalyseViewModel;
import com.renvirix.teacher.wediget.view.BarChartView;
import com.renvirix.teacher.wediget.view.TipsDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.List;

public class ClassTestAnalyseFragment extends BaseFragment<FragmentClassTestDataAnalyseBinding> implements RecodingNavigator.ScoreAnalyseNavigator {
    private ScoreAnalyseViewModel model;
    private TodayStatusBean.LessonsBean lessonsBean;
    private int lessonNum;
    private int parttype;
    private QMUITipDialog loadingDialog;
    private BarChartView barChartView;
    /**
     * Becomes true only once the model and views exist, so loadData cannot run against a null
     * model or an unset adapter.
     */
    private boolean mIsPrepared;//是否加载完成
    private StdScoreBean stdScoreBean;
    /**
     * Backing list that StudentAdapter reads directly; getInfoSuccess replaces its contents.
     */
    private List<ScoreAnalyseBean.RankListBean> mList = new ArrayList<>();
    private StudentAdapter adapter;
    /**
     * Stays true until the first successful response, so a failed request can be repeated on a
     * later loadData call, while a successful one blocks further requests.
     */
    private boolean mIsFirst = true;

    @Override
    public int setContent() {
        return R.layout.fragment_class_test_data_analyse;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The lesson's class id and the two ints are later passed unchanged to model.getInfo.
            lessonsBean = (TodayStatusBean.LessonsBean) getArguments().getSerializable("lessonsBean");
            lessonNum = getArguments().getInt("lessonNum");
            parttype = getArguments().getInt("parttype");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registering this fragment as navigator is what routes the request results into
        // getInfoSuccess and getInfoFailure.
        model = ViewModelProviders.of(this).get(ScoreAnalyseViewModel.class);
        model.setNavigator(this);
        initView();
        // Set after initView so a following loadData finds the adapter and model ready.
        mIsPrepared = true;
        // Only part type 1 requests data right away; other part types load only when loadData is
        // called again later.
        if (parttype == 1) {
            loadData();
        }
    }

    private void initView() {
        bindingView.rvRanking.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new StudentAdapter();
        bindingView.rvRanking.setAdapter(adapter);
        // White card with an 8dp corner radius and a centred, unoffset shadow in black at alpha
        // 0x1A.
        ShadowConfig.Builder config = new ShadowConfig.Builder()
                .setColor(Color.parseColor("#ffffff"))
                .setShadowColor(Color.parseColor("#1A000000"))
                .setRadius(DensityUtil.dip2px(8))
                .setOffsetX(0)
                .setOffsetY(0)
                .setShadowRadius(35);
        ShadowHelper.setShadowBgForView(bindingView.llPics, config);
        initListener();
    }


    /**
     * 进行数据的加载
     */
    @Override
    protected void loadData() {
        // All three conditions must hold. For a part type 2 fragment, the call from
        // onActivityCreated is skipped, and the request runs on a later call made while visible.
        if (mIsPrepared && mIsVisible && mIsFirst) {
            // The dialog reference is kept so the result callbacks, onInvisible and onStop can
            // dismiss it.
            loadingDialog = TipsDialog.createLoadingDialog(mActivity);
            loadingDialog.show();
            model.getInfo(lessonsBean.getClassid(), lessonNum, parttype);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initListener() {

    }


    @Override
    public void getInfoSuccess(ScoreAnalyseBean bean) {
        // Cleared before anything else, so any later loadData call makes no request.
        mIsFirst = false;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // A null or empty hard list shows the no-data view, even if ranking data is present.
        if (bean.getQuestionHardList() == null || bean.getQuestionHardList().size() == 0) {
            bindingView.nsvContent.setVisibility(View.GONE);
            bindingView.llNoData.setVisibility(View.VISIBLE);
        } else {
            bindingView.nsvContent.setVisibility(View.VISIBLE);
            bindingView.llNoData.setVisibility(View.GONE);
            bindingView.tvAverageScore.setText(bean.getAveScore());
            // The total follows a slash next to the average, so a total of 100 is shown as "/100";
            // the counts get the suffix 人, so 3 becomes "3人".
            bindingView.tvTotalText.setText("/" + bean.getTotalScore());
            bindingView.tvFullScoreNum.setText(String.valueOf(bean.getFullCount()) + "人");
            bindingView.tvNoQualifiedNum.setText(String.valueOf(bean.getFailedCount()) + "人");
            // Clearing before refilling keeps a repeated response from duplicating rows.
            mList.clear();
            if (bean.getRankList() != null && bean.getRankList().size() > 0) {
                mList.addAll(bean.getRankList());
                adapter.notifyDataSetChanged();
                ShadowConfig.Builder config = new ShadowConfig.Builder()
                        .setColor(Color.parseColor("#ffffff"))
                        .setShadowColor(Color.parseColor("#1A000000"))
                        .setRadius(DensityUtil.dip2px(12))
                        .setOffsetX(0)
                        .setOffsetY(0)
                        .setShadowRadius(35);
                ShadowHelper.setShadowBgForView(bindingView.cvRanking, config);
            }

            // The barChartView check builds the chart only once, so later successful responses
            // keep the first chart.
            if (bean.getQuestionHardList() != null && bean.getQuestionHardList().size() > 0 && barChartView == null) {
                initCharts(bean.getQuestionHardList());
            }
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Closes the dialog when the page is hidden, so it is not left over another page.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void getInfoFailure(int code, String msg) {
        // mIsFirst stays true here, so the request can be made again on the next loadData.
        bindingView.nsvContent.setVisibility(View.GONE);
        bindingView.llNoData.setVisibility(View.VISIBLE);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        ToastUtil.showCenterToast(msg);
    }


    @Override
    public void onStop() {
        super.onStop();
        // Dismissing in onStop keeps the dialog from outliving the visible fragment.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    // 加载新图表
    private void initCharts(List<Integer> list) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The chart is 48dp narrower than the screen and 240dp tall. If dip2px(48) returns 144, a
        // 1080px-wide screen gives a 936px-wide chart.
        int scrWidth = dm.widthPixels - DensityUtil.dip2px(48);
        int scrHeight = DensityUtil.dip2px(240);
        RelativeLayout.LayoutParams layoutParams;
        layoutParams = new RelativeLayout.LayoutParams(scrWidth, scrHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        RelativeLayout layout = new RelativeLayout(mActivity);
        // The maximum starts at 0 and is passed to BarChartView with the list. For [3, 7, 5] it is
        // 7; an empty list or all-negative values give 0.
        int maxNum = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) > maxNum)
                maxNum = list.get(i);
        }
        barChartView = new BarChartView(mActivity, list, maxNum);
        // The chart is centred inside a new RelativeLayout, which is then added to flContent.
        layout.addView(barChartView, layoutParams);
        bindingView.flContent.addView(layout);
        ShadowConfig.Builder config = new ShadowConfig.Builder()
                .setColor(Color.parseColor("#ffffff"))
                .setShadowColor(Color.parseColor("#1A000000"))
                .setRadius(DensityUtil.dip2px(12))
                .setOffsetX(0)
                .setOffsetY(0)
                .setShadowRadius(35);
        ShadowHelper.setShadowBgForView(bindingView.cvHistogram, config);
    }

    /**
     * Caches the three text views of one ranking row, so binding needs no repeated lookups.
     */
    private class StudentHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView rank;
        private TextView score;

        public StudentHolder(@NonNull View itemView) {
            super(itemView);
            name = (TextView)itemView.findViewById(R.id.tv_name);
            rank = (TextView)itemView.findViewById(R.id.tv_rank);
            score = (TextView)itemView.findViewById(R.id.tv_score);
        }
    }

    /**
     * Reads mList live, so the row count is always mList's current size.
     */
    private class StudentAdapter extends RecyclerView.Adapter<StudentHolder> {

        @NonNull
        @Override
        public StudentHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // 实例化展示的view
            View v= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_item_score_rank_cell,viewGroup,false);
            // 实例化viewholder
            StudentHolder viewHolder = new StudentHolder(v);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull StudentHolder viewHolder, int i) {
            // 绑定数据
            ScoreAnalyseBean.RankListBean bean = mList.get(i);
            viewHolder.name.setText(bean.getName());
            // The rank is shown as its plain number, for example "1".
            viewHolder.rank.setText(String.valueOf(bean.getRank()));
            // The score gets the suffix 分, so 92 becomes "92分".
            viewHolder.score.setText(bean.getScore() + "分");
        }

        @Override
        public int getItemCount() {
            // 获取数量
            return mList.size();
        }

    }
}
