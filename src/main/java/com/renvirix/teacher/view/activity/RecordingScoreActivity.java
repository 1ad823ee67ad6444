/*
 * Runs the screen where a teacher records one student's test scores, homework photos, quick-pick
 * labels and a parent remark, all driven by a ScoreInfoViewModel that reports back through the
 * navigator callbacks this activity implements. onCreate reads the routed bundle and asks the view
 * model for existing info, and getInfoSuc fills the labels, scores, pictures and remark from the
 * result. Pressing save checks the input, uploads selectList, and uploadSuccess then sends scores,
 * extra labels, picture URLs and remark to saveInfo. SaveSuccess returns RESULT_OK to the caller
 * and closes the screen.
 */
package com.renvirix.teacher.view.activity;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvirix.teacher.R;
import com.renvirix.teacher.base.BaseActivity;
import com.renvirix.teacher.databinding.ActivityRecordStudentScoreBinding;
import com.renvirix.teacher.entity.LocalUrlMedia;
import com.renvirix.teacher.entity.ScoreInfoBean;
import com.renvirix.teacher.entity.StdScoreBean;
import com.renvirix.teacher.listener.PerfectClickListener;
import com.renvirix.teacher.utils.BaseTools;
import com.renvirix.teacher.utils.SPUtils;
import com.renvirix.teacher.utils.SoftKeyBoardListener;
import com.renvirix.teacher.utils.TDeviceUtils;
import com.renvirix.teacher.utils.ToastUtil;
import com.renvirix.teacher.view.adapter.RecordingScoreAdapter;
import com.renvirix.teacher.view.adapter.SelectedImageAdapter;
import com.renvirix.teacher.view.adapter.StudentLabelAdapter;
import com.renvirix.teacher.viewModel.score.RecodingNavigator;
import com.renvirix.teacher.viewModel.score.ScoreInfoViewModel;
import com.renvirix.teacher.wediget.dialog.CustomAddLabelDialog;
import com.renvirix.teacher.wediget.dialog.KeyBoardDialog;
import com.renvirix.teacher.wediget.view.TipsDialog;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/RecordingScoreActivity")
public class RecordingScoreActivity extends BaseActivity<ActivityRecordStudentScoreBinding> implements RecodingNavigator.ScoreInfoNavigator, RecodingNavigator.UploadPicNavigator, RecodingNavigator.SaveInfoNavigator {
    /**
     * Pictures shown in rvPic; picker results are added with picMode 0, while server pictures from
     * getInfoSuc replace the list with picMode 1 entries that carry a pic id.
     */
    private ArrayList<LocalUrlMedia> selectList = new ArrayList<>();
    private SelectedImageAdapter selectedImageAdapter;
    private ArrayList<String> topics = new ArrayList<>();
    private ArrayList<String> pictureUrls = new ArrayList<>();
    private RecordingScoreAdapter recordScoreAdapter;

    private QMUITipDialog loadingDialog;
    private QMUITipDialog saveDialog;

    private ScoreInfoViewModel viewModel;

    /**
     * Number of questions; initData builds one score cell label per question from it.
     */
    private int questionCont;

    /**
     * Test part read from the bundle; "POST_TEST" selects the 课后测 text in labels and remark, any
     * other value selects 课前测.
     */
    private String partType;

    @Autowired
    Bundle bundle;

    private StudentLabelAdapter studentLabelAdapter;
    private ArrayList<String> labels = new ArrayList<>();
    private CustomAddLabelDialog dialog;

    private ScoreInfoBean scoreInfoBean;

    private StdScoreBean.DataBean stdBean;
    private int lessonNum;
    private int classId;
    /**
     * "0" when the student's input status is "0", otherwise "1"; passed unchanged to saveInfo.
     */
    private String isUpdate;

    private KeyBoardDialog keyBoardDialog;

    /**
     * The mode strings double as the tips text, so the switch button decides the current mode by
     * comparing tvTips against them.
     */
    private String mInputMode = INPUT_MODE_INTEGER;
    private static String INPUT_MODE_INTEGER = "连续输入，无需停顿";
    private static String INPUT_MODE_DOUBLE = "需手动切换输入框";

    private boolean isFirst = true;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bundle field is filled by this injection, so it must run before any bundle read
        // below.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_record_student_score);

        viewModel = ViewModelProviders.of(this).get(ScoreInfoViewModel.class);
        viewModel.setInfoNavigator(this);
        viewModel.setUploadPicNavigator(this);
        viewModel.setSaveInfoNavigator(this);
        partType = bundle.getString("parttype");
        questionCont = bundle.getInt("questionCont");
        stdBean = (StdScoreBean.DataBean) bundle.getSerializable("stdData");
        lessonNum = bundle.getInt("lessonNum");
        classId = bundle.getInt("classId");

        // Example: input status "0" gives "0", while "1" or "2" both give "1".
        isUpdate = "0".equals(stdBean.getInputStatus()) ? "0" : "1";

        loadingDialog = TipsDialog.createLoadingDialog(this);
        // The info request is sent before initView, but getInfoSuc relies on studentLabelAdapter
        // and recordScoreAdapter made in initData, so the reply is expected after onCreate
        // returns.
        viewModel.getInfo(classId, lessonNum, partType, String.valueOf(stdBean.getStdid()));
        loadingDialog.show();

        initView();
        initListener();
        // A student with status "0" opens the picture picker at once, since saving needs at least
        // one picture.
        if("0".equals(stdBean.getInputStatus())){
            selectPicture();
        }
        if ("2".equals(stdBean.getInputStatus())) {
            bindingView.tvSave.setText("保存更改");
        }

    }

    private void initData() {
        bindingView.rvPic.setLayoutManager(new GridLayoutManager(this, 4));
        selectedImageAdapter = new SelectedImageAdapter(RecordingScoreActivity.this, onAddPicClickListener);
        bindingView.rvPic.setAdapter(selectedImageAdapter);
        selectedImageAdapter.setOnItemClickListener((position, v) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            bundle.putParcelableArrayList("imageList", selectList);
            FullScreenLocalNetImageActivity.start(bundle);
        });

        // Example: questionCont 3 gives three labels made by BaseTools.cvt for 1, 2 and 3; the
        // save check reuses the same labels when a score is missing.
        for (int i = 0; i < questionCont; i++) {
            topics.add(BaseTools.cvt(i + 1, true));
        }

        recordScoreAdapter = new RecordingScoreAdapter(topics);
        // Starts in integer mode to match the default of mInputMode and the default tips text.
        recordScoreAdapter.setInputMode(INPUT_MODE_INTEGER);

        bindingView.rvScore.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        bindingView.rvScore.setAdapter(recordScoreAdapter);
        recordScoreAdapter.setHasFocusListener(new RecordingScoreAdapter.ChildHasFocusListener() {
            @Override
            public void hasFocus(boolean isHasFocus) {
                if (isHasFocus) {
                    isFirst = false;
                    // The numeric keyboard dialog is shown only when a score cell gains focus and
                    // it is not already up, so moving between cells does not reopen it.
                    if (null == keyBoardDialog || !keyBoardDialog.isShowing()) {
                        showKeyBoardDialog();
                    }
                }
            }

            @Override
            public void inputFinish() {
                // Sums every non-empty score; a score still ending in a dot is parsed without it,
                // so "7." counts as 7.
                float scoreTotal = 0;
                for (int i = 0; i < recordScoreAdapter.getScores().size(); i++) {
                    if (!BaseTools.stringIsEmpty(recordScoreAdapter.getScores().get(i))) {
                        if (recordScoreAdapter.getScores().get(i).endsWith(".")) {
                            // drop the trailing dot of an unfinished decimal
                            String score = recordScoreAdapter.getScores().get(i);
                            scoreTotal = scoreTotal + Float.valueOf(score.substring(0, score.length() - 1));
                        } else {
                            scoreTotal = scoreTotal + Float.valueOf(recordScoreAdapter.getScores().get(i));
                        }
                    }
                }
                // A default remark is written only once the info has loaded and its remark is empty,
                // so a remark that came from the server is never overwritten here. Index 1 of labels is the
                // score slot that getInfoSuc fills with "0分".
                if (scoreInfoBean != null && BaseTools.stringIsEmpty(scoreInfoBean.getRemark())) {
                    String s = String.valueOf(scoreTotal);
                    if (s.endsWith(".0")) {
                        setRemark(scoreInfoBean, String.valueOf((int) scoreTotal));
                        labels.set(1, String.valueOf((int) scoreTotal));
                    } else {
                        setRemark(scoreInfoBean, s);
                        labels.set(1, s);
                    }
                }
                // The label row is refreshed and shown even when the remark was not rewritten.
                studentLabelAdapter.setList(labels);
                studentLabelAdapter.notifyDataSetChanged();
                bindingView.rvLabel.setVisibility(View.VISIBLE);
            }
        });

        studentLabelAdapter = new StudentLabelAdapter(this, labelAddListener);
        FlexboxLayoutManager lineManager = new FlexboxLayoutManager(this);
        //设置主轴排列方式
        lineManager.setFlexWrap(FlexWrap.WRAP);
        lineManager.setFlexDirection(FlexDirection.ROW);
        lineManager.setAlignItems(AlignItems.STRETCH);
        lineManager.setJustifyContent(JustifyContent.FLEX_START);
        bindingView.rvLabel.setLayoutManager(lineManager);
        studentLabelAdapter.setList(labels);
        bindingView.rvLabel.setAdapter(studentLabelAdapter);

        studentLabelAdapter.setOnItemClickListener((position, v) -> {
            // Inserts the tapped label at the cursor of the remark; a cursor of -1 or at the end
            // falls back to append.
            int index = bindingView.etRemark.getSelectionStart();
            Editable edit = bindingView.etRemark.getEditableText();//获取EditText的文字
            if (index < 0 || index >= edit.length()) {
                edit.append(v);
            } else {
                edit.insert(index, v);//光标所在位置插入文字
            }
        });
    }

    /**
     * The dialog and its listener are made once and reused on later shows.
     */
    private void showKeyBoardDialog() {
        if (keyBoardDialog == null) {
            keyBoardDialog = new KeyBoardDialog(this);
            keyBoardDialog.setValueListener(new KeyBoardDialog.InputValueListener() {
                @Override
                public void inputValue(String string) {
                    if (recordScoreAdapter != null) {
                        recordScoreAdapter.setInputValue(string);
                    }
                }

                @Override
                public void deleteValue() {
                    if (recordScoreAdapter != null) {
                        recordScoreAdapter.deleteValue();
                    }
                }

                @Override
                public void inputDot() {
                    if (recordScoreAdapter != null) {
                        // The dot key is ignored in integer mode, so decimals can only be typed
                        // after switching to the manual mode.
                        if (mInputMode.equals(INPUT_MODE_DOUBLE)) {
                            recordScoreAdapter.setDotValue();
                        }
                    }
                }
            });
        }
        keyBoardDialog.show();
    }

    private void initView() {
        bindingView.llTitle.tvTitle.setText("录分");
        bindingView.llTitle.tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        initData();
    }

    private void initListener() {
        bindingView.llTitle.tvBack.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        bindingView.tvSwitchInputMode.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Flips between the two modes, keeping tvTips, mInputMode and the adapter's mode
                // in step; the button is highlighted while decimal mode is on.
                if (INPUT_MODE_INTEGER.equals(bindingView.tvTips.getText().toString())) {
                    bindingView.tvTips.setText(INPUT_MODE_DOUBLE);
                    mInputMode = INPUT_MODE_DOUBLE;
                    bindingView.tvSwitchInputMode.setTextColor(Color.parseColor("#007AB0"));
                    if (recordScoreAdapter != null) {
                        recordScoreAdapter.setInputMode(INPUT_MODE_DOUBLE);
                    }
                } else {
                    bindingView.tvTips.setText(INPUT_MODE_INTEGER);
                    mInputMode = INPUT_MODE_INTEGER;
                    bindingView.tvSwitchInputMode.setTextColor(Color.parseColor("#888888"));
                    if (recordScoreAdapter != null) {
                        recordScoreAdapter.setInputMode(INPUT_MODE_INTEGER);
                    }
                }
            }
        });

        bindingView.etRemark.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // The numeric keyboard dialog is dismissed before the system keyboard opens, so
                // the two never cover the screen at once.
                if (null != keyBoardDialog && keyBoardDialog.isShowing()) {
                    keyBoardDialog.dismiss();
                    TDeviceUtils.showSoftInput(RecordingScoreActivity.this, bindingView.etRemark);
                } else {
                    TDeviceUtils.showSoftInput(RecordingScoreActivity.this, bindingView.etRemark);
                }
            } else {
                TDeviceUtils.hideSoftInput(RecordingScoreActivity.this, bindingView.etRemark);
            }
        });

        bindingView.tvSave.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Save needs a picture, then a score in every cell, then a remark; the first
                // missing item shows a toast and stops.
                if (selectList.size() == 0 && pictureUrls.size() == 0) {
                    ToastUtil.showCenterToast("请上传作业图片");
                } else {
                    for (int i = 0; i < recordScoreAdapter.getScores().size(); i++) {
                        if (BaseTools.stringIsEmpty(recordScoreAdapter.getScores().get(i))) {
                            ToastUtil.showCenterToast("请输入第" + BaseTools.cvt(i + 1, true) + "题分数");
                            return;
                        }
                    }
                    if (BaseTools.stringIsEmpty(bindingView.etRemark.getText().toString())) {
                        ToastUtil.showCenterToast("请输入评语");
                        return;
                    }
                    // Only the upload starts here; the save request is sent from uploadSuccess
                    // once it has the uploaded URLs.
                    viewModel.newUpload(selectList);
                    if (saveDialog == null) {
                        saveDialog = TipsDialog.createSaveDialog(RecordingScoreActivity.this);
                    }
                    saveDialog.show();
                }
            }
        });

        // The save button hides while the system keyboard is up and returns 200 ms after it
        // closes.
        SoftKeyBoardListener.setListener(getWindow().getDecorView(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                bindingView.tvSave.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                bindingView.tvSave.postDelayed(() -> {
                    bindingView.tvSave.setVisibility(View.VISIBLE);
                },200);
            }
        });

    }

    /**
     * The extra key "bundle" matches the injected field name, so onCreate finds its arguments
     * there.
     */
    public static void loadActivity(Bundle bundle) {
        ARouter.getInstance().build("/home/RecordingScoreActivity")
                .withBundle("bundle", bundle)
                .navigation();
    }

    /**
     * Opens the screen for a result; SaveSuccess sets RESULT_OK for this request code.
     */
    public static void loadActivity(Bundle bundle, Activity activity, int requestCode) {
        ARouter.getInstance().build("/home/RecordingScoreActivity")
                .withBundle("bundle", bundle)
                .navigation(activity, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 is the request code passed to forResult in selectPicture.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // New picks are appended to the pictures already in the list.
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < list.size(); i++) {
                LocalUrlMedia media = new LocalUrlMedia();
                media.setMedia(list.get(i));
                media.setPicMode(0);
                selectList.add(media);
            }
            selectedImageAdapter.setList(selectList);
            selectedImageAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 选取图片
     */
    private void selectPicture() {
        // Caps picking at the slots left out of four: with one picture already held, at most three
        // more can be chosen.
        PictureSelector.create(RecordingScoreActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(4 - selectList.size())
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .cropCompressQuality(80)
                .isCamera(true)
                .compress(true)//是否压缩
                .isGif(false)//是否显示gif
                .previewEggs(true)
                .forResult(188);
    }

    private SelectedImageAdapter.onAddPicClickListener onAddPicClickListener = () -> selectPicture();

    /**
     * Opens the add-label dialog, closing the numeric keyboard first; the dialog and its listener
     * are built once.
     */
    private StudentLabelAdapter.onAddPicClickListener labelAddListener = () -> {
        if (null != studentLabelAdapter) {
            if (keyBoardDialog != null && keyBoardDialog.isShowing()) {
                keyBoardDialog.dismiss();
            }
            if (null == dialog) {
                dialog = new CustomAddLabelDialog(this);
                dialog.setListener(new CustomAddLabelDialog.OnLabelFinishListener() {
                    @Override
                    public void confirmLabel(String string) {
                        // A non-empty label is added to the end of the adapter's list and the
                        // dialog closes; an empty one only shows a toast.
                        if (string != null && string.length() > 0) {
                            studentLabelAdapter.getList().add(string);
                            studentLabelAdapter.notifyDataSetChanged();
                            dialog.dismiss();
                        } else {
                            ToastUtil.showCenterToast("请输入您想填入的标签");
                        }
                    }
                });
            }
        }
        dialog.show();
    };

    @Override
    public void getInfoSuc(ScoreInfoBean bean) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (saveDialog != null && saveDialog.isShowing()) {
            saveDialog.dismiss();
        }
        scoreInfoBean = bean;
        // The first three labels are always student name, a "0分" score slot and the test part;
        // inputFinish rewrites slot 1 and uploadSuccess skips all three.
        if (bean.getShortcomment().size() == 0) {
            labels.add(stdBean.getStdname());
            labels.add("0分");
            labels.add(partType.equals("POST_TEST") ? "课后测" : "课前测");
            // The label row stays hidden while there are no server labels, until inputFinish shows
            // it.
            bindingView.rvLabel.setVisibility(View.GONE);
        } else {
            labels.add(stdBean.getStdname());
            labels.add("0分");
            labels.add(partType.equals("POST_TEST") ? "课后测" : "课前测");
            labels.addAll(bean.getShortcomment());
            bindingView.rvLabel.setVisibility(View.VISIBLE);
        }
        studentLabelAdapter.setList(labels);
        studentLabelAdapter.notifyDataSetChanged();
        // Server scores replace the adapter's scores only when some exist, so an empty list keeps
        // the blank cells.
        if (bean.getScoreList().size() != 0) {
            recordScoreAdapter.setScores(bean.getScoreList());
        }
        if (bean.getTestPaperUrlList().size() != 0) {
            // Server pictures replace any local picks; each gets an empty LocalMedia as its media.
            selectList.clear();
            for (int i = 0; i < bean.getTestPaperUrlList().size(); i++) {
                LocalUrlMedia media = new LocalUrlMedia();
                media.setPicMode(1);
                media.setPicId(bean.getTestPaperUrlList().get(i));
                LocalMedia localMedia = new LocalMedia();
                media.setMedia(localMedia);
                selectList.add(media);
            }
            selectedImageAdapter.setList(selectList);
            selectedImageAdapter.notifyDataSetChanged();
        }
        // A server remark is shown as is, and because scoreInfoBean now holds it, inputFinish will
        // not overwrite it.
        if (!BaseTools.stringIsEmpty(bean.getRemark())) {
            bindingView.etRemark.setText(bean.getRemark());
        }

    }

    @Override
    public void getInfoFai(int code, String error) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (saveDialog != null && saveDialog.isShowing()) {
            saveDialog.dismiss();
        }
    }

    @Override
    public void uploadSuccess(ArrayList<String> urls) {
        // The remark is stored under a key that includes the class id.
        SPUtils.putString("remark"+classId, bindingView.etRemark.getText().toString());

        List<String> labels = new ArrayList<>();
        for (int i = 0; i < studentLabelAdapter.getList().size(); i++) {
            // Skips the three fixed labels so only server and added labels are saved; a list of
            // four sends just its last entry.
            if(i>2){
                labels.add(studentLabelAdapter.getList().get(i));
            }
        }
        viewModel.saveInfo(classId, lessonNum, partType
                , String.valueOf(stdBean.getStdid())
                , recordScoreAdapter.getScores()
                , labels
                , urls
                , bindingView.etRemark.getText().toString()
                , isUpdate);
    }

    /**
     * An upload failure only closes the save dialog; no save request is sent.
     */
    @Override
    public void uploadFailure(int statusCode, String error) {
        if (saveDialog != null && saveDialog.isShowing()) {
            saveDialog.dismiss();
        }
    }

    @Override
    public void SaveSuccess() {
        if (saveDialog != null && saveDialog.isShowing()) {
            saveDialog.dismiss();
        }
        ToastUtil.showCenterToast("保存完成");
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Shows the server error and closes both progress dialogs, leaving the screen open for another
     * try.
     */
    @Override
    public void SaveFailure(int code, String error) {
        ToastUtil.showCenterToast(error);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (saveDialog != null && saveDialog.isShowing()) {
            saveDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean res;
        // Any key while the numeric keyboard dialog is showing only closes it and consumes the
        // event, so back does not leave the screen then.
        if (null != keyBoardDialog && keyBoardDialog.isShowing()) {
            keyBoardDialog.dismiss();
            res = true;
        } else {
            res = super.onKeyDown(keyCode, event);
        }
        return res;
    }

    /**
     * Builds the default parent remark from the student name, subject, test part and the given
     * score, and puts it in the remark box.
     */
    private void setRemark(ScoreInfoBean infoBean, String score) {
        StringBuffer buffer = new StringBuffer(stdBean.getStdname());
        buffer.append("的家长您好，您的孩子刚刚完成了");
        buffer.append(infoBean.getSubject());
        buffer.append(partType.equals("POST_TEST") ? "课后测" : "课前测");
        buffer.append("获得了");
        buffer.append(score);
        buffer.append("分。再接再厉！");
        bindingView.etRemark.setText(buffer.toString());
    }

    @Override
    public void onDestroy() {
        // The system keyboard is hidden before the activity is torn down.
        TDeviceUtils.hideSoftInput(this, bindingView.etRemark);
        super.onDestroy();
    }
}
