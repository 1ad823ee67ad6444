/*
 * Shows the students of one class lesson as a three-column grid coloured by score-entry status,
 * for the pre-class or after-class test named by the "parttype" argument. Loading is a chain:
 * SignInViewModel.lessonList answers in getLessonListSuccess, which stores the lesson total and
 * calls RecordingScoreViewModel.stdList, whose answer in getStdSuc refills the list the adapter
 * reads. The first load comes from loadData; once a student list has arrived, each onResume asks
 * for it again, so returning from a score screen refreshes the grid. A lesson picker built on
 * first tap changes lessonNum and restarts the chain, and tapping a student opens the score detail
 * or the score entry screen.
 */
package com.renvirix.teacher.view.fragment;

import android.Manifest;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvirix.teacher.R;
import com.renvirix.teacher.base.BaseFragment;
import com.renvirix.teacher.databinding.FragmentClassTestBinding;
import com.renvirix.teacher.entity.LessonIfoBean;
import com.renvirix.teacher.entity.LessonStudentBean;
import com.renvirix.teacher.entity.StdScoreBean;
import com.renvirix.teacher.entity.TodayStatusBean;
import com.renvirix.teacher.listener.PerfectClickListener;
import com.renvirix.teacher.utils.TDeviceUtils;
import com.renvirix.teacher.utils.ToastUtil;
import com.renvirix.teacher.view.activity.ClassTestAnaylseActivity;
import com.renvirix.teacher.view.activity.RecordingScoreActivity;
import com.renvirix.teacher.view.activity.ScoreAnalyseDetailActivity;
import com.renvirix.teacher.viewModel.score.RecodingNavigator;
import com.renvirix.teacher.viewModel.score.RecordingScoreViewModel;
import com.renvirix.teacher.viewModel.sign.SignInNavigator;
import com.renvirix.teacher.viewModel.sign.SignInViewModel;
import com.renvirix.teacher.wediget.pop.CustomPartShadowPopupView;
import com.renvirix.teacher.wediget.view.TipsDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the results of both view models through the three navigator interfaces; getInfoSuccess
 * has an empty body, so that result changes nothing here.
 */
public class ClassTestFragment
    extends BaseFragment<FragmentClassTestBinding>
    implements SignInNavigator.LessonNumberNavigator, SignInNavigator.LessonInfoNavigator,
               RecodingNavigator.StudentListNavigator
{
    /**
     * Both view models are scoped to this fragment and stay null until onActivityCreated.
     */
    private SignInViewModel         viewModel;
    private RecordingScoreViewModel model;
    /**
     * Read from the arguments; it supplies the class id, the starting lesson number and the first
     * lesson total.
     */
    private TodayStatusBean.LessonsBean lessonsBean;

    /**
     * Starts as the total in lessonsBean and is replaced by the server's total in
     * getLessonListSuccess.
     */
    private int                 lessonTotal;             //记录总课程
    /**
     * One-based lesson number sent with every request; the picker changes it.
     */
    private int                 lessonNum;               //记录课程号
    /**
     * Built by showPartShadow on the first tap of llLesson and then reused.
     */
    private CustomPartShadowPopupView popupView;
    private StudentAdapter                  adapter;
    /**
     * Cleared and refilled in place by getStdSuc, so the adapter always reads the same list
     * object.
     */
    private List<StdScoreBean.DataBean> mStudentList = new ArrayList<>();
    /**
     * Last student-list response; the click handlers read its question count. Rows exist only
     * after it is set, because the list is filled in the same callback.
     */
    private StdScoreBean                             stdScoreBean;
    private QMUITipDialog                            loadingDialog;
    private String                                   parttype;//POST_TEST:课后，PRE_TEST:测前
    /**
     * Becomes true only after initView has built the adapter, so an earlier loadData call requests
     * nothing.
     */
    private boolean                                  mIsPrepared;
    /**
     * Stays true until the first student-list response; it decides whether loading starts from
     * loadData or from onResume.
     */
    private boolean                                  mIsFirst     = true;
    private boolean                                  hasSubmit = false;

    @Override
    public int setContent()
    {
        return R.layout.fragment_class_test;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            // When arguments are present they must hold lessonsBean, since getNumber is called on
            // it at once.
            lessonsBean = (TodayStatusBean.LessonsBean) getArguments().getSerializable("lessonsBean");
            parttype = getArguments().getString("parttype");
            lessonNum = lessonsBean.getNumber(); //获取当前课程号
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(SignInViewModel.class);
        model = ViewModelProviders.of(this).get(RecordingScoreViewModel.class);
        // The navigators are registered before any request is made, so every result callback has a
        // target.
        model.setStdNavigator(this);
        viewModel.setLessonNumberNavigator(this);
        viewModel.setLessonInfoNavigator(this);
        initView();
        // Set only after initView, so loadData always finds the adapter in place.
        mIsPrepared = true;
        // Only PRE_TEST starts loading here; parttype must be non-null or equals throws.
        if (parttype.equals("PRE_TEST"))
        {
            loadData();
        }
    }

    private void initView()
    {
        // For lessonNum 3 the label reads "第3次课".
        bindingView.tvLessonNo.setText("第" + lessonNum + "次课");

        // Three cells per row, so seven students fill three rows.
        bindingView.rvStudent.setLayoutManager(new GridLayoutManager(mActivity,
                                                                     3));//每行显示3个item
        adapter = new StudentAdapter();
        bindingView.rvStudent.setAdapter(adapter);

        // Reads the same number onCreate stored, then takes the initial total before any server
        // reply.
        lessonNum = lessonsBean.getNumber(); //获取当前课程号
        lessonTotal = lessonsBean.getClasstotallesson();

        initListener();
    }

    @Override
    protected void loadData()
    {
        // All three flags must hold; after the first student list mIsFirst is false, so later
        // calls do nothing and onResume reloads instead.
        if (mIsPrepared && mIsVisible && mIsFirst)
        {//获取课程信息
            loadingDialog = TipsDialog.createLoadingDialog(mActivity);
            loadingDialog.show();
            viewModel.lessonList(String.valueOf(lessonsBean.getClassid()),
                                 lessonNum);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Skipped on the first resume, because the first load belongs to loadData.
        if (!mIsFirst)
        {//获取学生列表
            // One dialog is kept, so the one a tap showed is the one the list closes.
            if (loadingDialog == null)
            {
                loadingDialog = TipsDialog.createLoadingDialog(mActivity);
            }
            loadingDialog.show();

            if (popupView != null)
            {
                // Keeps the picker's range equal to the latest known total.
                popupView.setLessonTotal(lessonTotal);
            }
            model.stdList(String.valueOf(lessonsBean.getClassid()),
                          String.valueOf(lessonNum),
                          parttype);
            bindingView.llLesson.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getInfoSuccess(List<LessonStudentBean> list)
    {
    }

    private void initListener()
    {
        // 点击切换课次
        bindingView.llLesson.setOnClickListener(new PerfectClickListener()
        {
            @Override
            protected void onNoDoubleClick(View v)
            {
                // The popup is built on first use; showPartShadow assigns popupView, so the show
                // call that follows has a target.
                if (popupView == null)
                {
                    showPartShadow(v);
                }
                popupView.show();
            }
        });

        bindingView.tvAllData.setOnClickListener(new PerfectClickListener()
        {
            @Override
            protected void onNoDoubleClick(View v)
            {
                // hasSubmit is set in getStdSuc when any listed student has status "2".
                if (hasSubmit)
                {
                    // Passes the lesson and its number to the analysis screen.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("lessonsBean",lessonsBean);
                    bundle.putInt("lessonNum",lessonNum);
                    ClassTestAnaylseActivity.loadActivity(bundle);
                } else
                {
                    ToastUtil.showCenterToast("暂无已录分的学生");
                }
            }
        });
    }


    @Override
    public void getInfoFailure(int code, String msg)
    {
        ToastUtil.showCenterToast(msg);
    }

    @Override
    public void getLessonListSuccess(LessonIfoBean bean)
    {
        // A null bean means no lesson info: no student request follows, so the dialog is closed
        // here and the empty state replaces the picker and grid.
        if (bean != null)
        {
            lessonTotal = bean.getClasstotallesson();
            if (popupView != null)
            {
                popupView.setLessonTotal(lessonTotal);
            }
            // Continues the chain; the dialog stays up until getStdSuc or getStdFai closes it.
            model.stdList(String.valueOf(lessonsBean.getClassid()),
                          String.valueOf(lessonNum),
                          parttype);
            bindingView.llLesson.setVisibility(View.VISIBLE);
        }
        else
        {
            if (loadingDialog != null)
            {
                loadingDialog.dismiss();
            }
            //隐藏班级学生列表
            bindingView.llLesson.setVisibility(View.GONE);
            //无班级学生数据
            bindingView.llNoData.setVisibility(View.VISIBLE);
            bindingView.llData.setVisibility(View.GONE);
        }
    }

    @Override
    public void getLessonFailure(int code, String msg)
    {
        // The dialog is closed, the message is shown and the previous lesson's grid is hidden.
        if (loadingDialog != null)
        {
            loadingDialog.dismiss();
        }
        ToastUtil.showCenterToast(msg);
        bindingView.llNoData.setVisibility(View.VISIBLE);
        bindingView.llData.setVisibility(View.GONE);
    }

    @Override
    public void getStdSuc(StdScoreBean bean)
    {
        if (loadingDialog != null)
        {
            loadingDialog.dismiss();
        }

        // Stored before the count check so the click handlers always see the newest question
        // count.
        stdScoreBean = bean;
        //服务端返回的questcount:0的话就没有录入试题，否则表示录入了。
        if (stdScoreBean.getQuestCount() == 0)
        {//试题集为空
            // With no questions, the grid, list and hasSubmit keep their previous values; only the
            // visible panel changes.
            bindingView.llNoData.setVisibility(View.VISIBLE);
            bindingView.llData.setVisibility(View.GONE);
        }
        else//试题集有题目
        {
            bindingView.llNoData.setVisibility(View.GONE);
            bindingView.llData.setVisibility(View.VISIBLE);
            // Replaced in place so the adapter's list reference stays valid.
            mStudentList.clear();
            mStudentList.addAll(bean.getData());
            if (adapter != null)
            {
                // Recomputed from the whole new list, including rows not yet bound.
                hasSubmit = false;
                for (StdScoreBean.DataBean item : mStudentList)
                {
                    if ("2".equals(item.getInputStatus()))
                    {
                        hasSubmit = true;
                    }
                }
                // Blue when some student has submitted scores, grey otherwise; for example one row
                // with status "2" among ten turns it blue.
                bindingView.tvAllData.setTextColor(Color.parseColor(hasSubmit ? "#007ab0" : "#C3C3C3"));
                adapter.notifyDataSetChanged();
            }
        }

        // Cleared even when the question set is empty, so later resumes still reload.
        if (mIsFirst)
        {
            mIsFirst = false;
        }
    }

    @Override
    public void getStdFai(int code, String msg)
    {
        // On failure the previous grid stays visible; only the dialog is closed and the message
        // shown.
        if (loadingDialog != null)
        {
            loadingDialog.dismiss();
        }
        ToastUtil.showCenterToast(msg);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // A tap on a student shows the dialog before opening another screen; closing it here keeps
        // it from lingering, and the next onResume shows it again until the reload answers.
        if (loadingDialog != null && loadingDialog.isShowing())
        {
            loadingDialog.dismiss();
        }
    }


    /**
     * 展示下拉操作
     */
    private void showPartShadow(View v)
    {
        // Anchored under the tapped view; the callback flips the arrow icon while the popup is
        // open.
        popupView = (CustomPartShadowPopupView) new XPopup.Builder(mActivity)
            .atView(v)
            .autoOpenSoftInput(true)
            .setPopupCallback(new SimpleCallback()
            {
                @Override
                public void onShow()
                {
                    bindingView.ivArrow.setImageResource(R.drawable.icon_down_up);
                }

                @Override
                public void onDismiss()
                {
                    bindingView.ivArrow.setImageResource(R.drawable.icon_down);
                }
            })
            .asCustom(new CustomPartShadowPopupView(mActivity,lessonTotal));

        popupView.setLessonTotal(lessonTotal);
        popupView.setLessonCurrentPos(lessonNum);
        // The listener gets a zero-based row, so row 2 becomes lesson 3; the label updates at once
        // and the lesson request runs without showing the dialog.
        popupView.setListener(pos ->
                              {//重新加载课程信息
                                  lessonNum = pos + 1;
                                  bindingView.tvLessonNo.setText("第" + lessonNum + "次课");
                                  viewModel.lessonList(String.valueOf(
                                      lessonsBean.getClassid()),
                                                       lessonNum);
                                  popupView.dismiss();
                              });
    }

    /**
     * Asks for camera and storage permissions; RxPermissions emits true only when all are granted,
     * which opens a gallery of up to four images with request code 188, while a refusal shows the
     * settings prompt.
     */
    private void selectorPic()
    {
        RxPermissions rxPermissions = new RxPermissions(mActivity);
        rxPermissions
            .request(Manifest.permission.CAMERA,
                     Manifest.permission.READ_EXTERNAL_STORAGE,
                     Manifest.permission.READ_EXTERNAL_STORAGE,
                     Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe(aBoolean ->
                       {
                           if (aBoolean)
                           {
                               PictureSelector.create(mActivity)
                                   .openGallery(PictureMimeType.ofImage())
                                   .theme(R.style.picture_default_style)// 主题样式设置
                                   .maxSelectNum(4)// 最大图片选择数量
                                   .imageSpanCount(4)// 每行显示个数
                                   .selectionMode(2)// 多选
                                   .previewImage(true)// 是否可预览图片
                                   .cropCompressQuality(80)// 裁剪压缩质量
                                   .isCamera(true)// 是否显示拍照按钮
                                   .compress(true) // 是否压缩
                                   .isGif(false)// 是否显示gif图片
                                   .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                                   .forResult(188);
                           } else
                           {
                               TDeviceUtils.getAppDetailSettingIntent(mActivity,
                                                                      "此功能需要访问手机SD卡权限",
                                                                      "\"方田老师端\"需要使用手机SD卡权限，您是否同意，您可在\"设置\">\"应用\">\"权限\"中配置权限。");
                           }
                       });
    }

    /**
     * Reads mStudentList directly, so each notifyDataSetChanged after a reload rebinds every row
     * from the current data.
     */
    private class StudentAdapter
        extends RecyclerView.Adapter<StudentHolder>
    {

        @NonNull
        @Override
        public StudentHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,
                                                int viewType)
        {
            View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.recycler_item_name_cell,
                         viewGroup,
                         false);
            return new StudentHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull StudentHolder viewHolder, int position)
        {
            viewHolder.name.setText(mStudentList.get(position).getStdname());

            // Each branch sets the ring, text colour and background, because holders are recycled
            // and a row bound as "2" would otherwise keep its blue look; "3" differs from "0" only
            // by the visible ring.
            switch (mStudentList.get(position).getInputStatus())
            {
                case "0":
                    //未录入
                    viewHolder.itemLayout.setBackgroundResource(R.drawable.shape_3_radius_white);
                    viewHolder.ring.setVisibility(View.GONE);
                    viewHolder.name.setTextColor(Color.parseColor("#3B3B3B"));
                    break;
                case "2":
                    //录入完成
                    viewHolder.ring.setVisibility(View.GONE);
                    viewHolder.itemLayout.setBackgroundResource(R.drawable.shape_3_radius_blue);
                    viewHolder.name.setTextColor(Color.parseColor("#007AB0"));
                    break;
                case "3": //该学生缺考，可以录入分数
                    viewHolder.ring.setVisibility(View.VISIBLE);
                    viewHolder.name.setTextColor(Color.parseColor("#3B3B3B"));
                    viewHolder.itemLayout.setBackgroundResource(R.drawable.shape_3_radius_white);
                    break;
                default:
                    viewHolder.ring.setVisibility(View.GONE);
                    viewHolder.name.setTextColor(Color.parseColor("#3B3B3B"));
                    viewHolder.itemLayout.setBackgroundResource(R.drawable.shape_3_radius_white);
                    break;
            }
            // The position is captured at bind time; each reload rebinds all rows, so it matches
            // the current list.
            viewHolder.itemLayout.setOnClickListener(new PerfectClickListener()
            {
                @Override
                protected void onNoDoubleClick(View v)
                {
                    //录分前请先录入课后测/课前测题集
                    if (stdScoreBean.getQuestCount() == 0)
                    {
                        ToastUtil.showCenterToast("请先录入" + (parttype.equals("POST_TEST") ?
                            "课后测" :
                            "课前测") + "题集");
                        return;
                    }

                    // Shown before leaving the screen; onStop closes it and the resume reload
                    // shows it again.
                    if (loadingDialog != null)
                    {
                        loadingDialog.show();
                    }

                    // Submitted students (status "2") open the detail screen directly; every other
                    // status goes to score entry, which first needs camera and storage permission.
                    if ("2".equals(mStudentList.get(position).getInputStatus()))
                    {//到录分明细
                        Bundle bundle = new Bundle();
                        bundle.putString("parttype", parttype);
                        bundle.putSerializable("stdData", mStudentList.get(position));
                        bundle.putInt("lessonNum", lessonNum);
                        bundle.putInt("classId", lessonsBean.getClassid());
                        bundle.putInt("questionCont", stdScoreBean.getQuestCount());
                        ScoreAnalyseDetailActivity.loadActivity(bundle);
                    }
                    else
                    {//录分
                        RxPermissions rxPermissions = new RxPermissions(mActivity);
                        rxPermissions
                            .request(Manifest.permission.CAMERA,
                                     Manifest.permission.READ_EXTERNAL_STORAGE,
                                     Manifest.permission.READ_EXTERNAL_STORAGE,
                                     Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(aBoolean ->
                                       {
                                           if (aBoolean)
                                           {
                                               // Carries the same keys as the detail branch, so
                                               // both screens receive the student, lesson, class
                                               // and question count.
                                               Bundle bundle = new Bundle();
                                               bundle.putString("parttype", parttype);
                                               bundle.putSerializable("stdData",
                                                                      mStudentList.get(position));
                                               bundle.putInt("lessonNum", lessonNum);
                                               bundle.putInt("classId", lessonsBean.getClassid());
                                               bundle.putInt("questionCont",
                                                             stdScoreBean.getQuestCount());
                                               RecordingScoreActivity.loadActivity(bundle);
                                           }
                                           else
                                           {
                                               TDeviceUtils.getAppDetailSettingIntent(mActivity,
                                                                                      "此功能需要访问手机SD卡权限",
                                                                                      "\"方田老师端\"需要使用手机SD卡权限，您是否同意，您可在\"设置\">\"应用\">\"权限\"中配置权限。");
                                           }
                                       });
                    }
                }
            });
        }

        @Override
        public int getItemCount()
        {
            // Zero until the first student list arrives, so no row can be tapped before
            // stdScoreBean is set.
            return mStudentList.size();
        }

    }

    /**
     * Caches the name, ring and container views once per holder so binding does not look them up
     * again.
     */
    private class StudentHolder
        extends RecyclerView.ViewHolder
    {
        private TextView       name;
        private ImageView      ring;
        private RelativeLayout itemLayout;

        public StudentHolder(@NonNull View itemView)
        {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            ring = itemView.findViewById(R.id.iv_ring);
            itemLayout = itemView.findViewById(R.id.rl_item);

        }
    }
}
