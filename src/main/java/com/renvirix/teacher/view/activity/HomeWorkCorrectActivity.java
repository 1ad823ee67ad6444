/*
 * Drives a homework-marking screen where a teacher steps through student answers either by topic
 * item or by student, annotates the answer photo, records a voice comment, writes a remark and
 * picks a score. Requests go to HomeWorkViewModel and UploadModel, and results come back through
 * the navigator callbacks, which chain into the next step: a list load fetches one answer, the
 * answer fills the screen and fetches its question, and a score tap uploads the picture, then the
 * voice, then submits. Two parallel lists with separate cursors hold the by-topic and by-student
 * sequences, and can grow backward when earlier items are fetched. Which mode is active lives in
 * both the mode label and correctType, and the two are synced only when an answer callback
 * arrives. A Timer on a background thread posts one-second ticks to a main-thread Handler to drive
 * the recording and playback clocks.
 */
package com.renvirix.teacher.view.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cafe.adriel.androidaudioconverter.AndroidAudioConverter;
import cafe.adriel.androidaudioconverter.callback.IConvertCallback;
import cafe.adriel.androidaudioconverter.model.AudioFormat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvirix.teacher.R;
import com.renvirix.teacher.base.BaseActivity;
import com.renvirix.teacher.databinding.ActivityHomeWorkCorrectBinding;
import com.renvirix.teacher.databinding.LayoutCorrectHomeWorkBinding;
import com.renvirix.teacher.entity.AnswerBean;
import com.renvirix.teacher.entity.ClassManagerBean;
import com.renvirix.teacher.entity.FileBean;
import com.renvirix.teacher.entity.HomeWorkByTopicBean;
import com.renvirix.teacher.entity.HomeWorkByXYBean;
import com.renvirix.teacher.entity.WebContentBean;
import com.renvirix.teacher.http.okUpload.UploadFileModel;
import com.renvirix.teacher.http.utils.LogUtils;
import com.renvirix.teacher.listener.PerfectClickListener;
import com.renvirix.teacher.utils.BaseTools;
import com.renvirix.teacher.utils.DensityUtil;
import com.renvirix.teacher.utils.ImageUtils;
import com.renvirix.teacher.utils.SPUtils;
import com.renvirix.teacher.utils.TDeviceUtils;
import com.renvirix.teacher.utils.TimeUtil;
import com.renvirix.teacher.utils.ToastUtil;
import com.renvirix.teacher.view.adapter.ScoreAdapter;
import com.renvirix.teacher.viewModel.upload.UploadModel;
import com.renvirix.teacher.viewModel.upload.UploadNavigator;
import com.renvirix.teacher.viewModel.work.HomeWorkNavigator;
import com.renvirix.teacher.viewModel.work.HomeWorkViewModel;
import com.renvirix.teacher.wediget.audio.AudioPlayManager;
import com.renvirix.teacher.wediget.audio.AudioRecordManager;
import com.renvirix.teacher.wediget.audio.IAudioPlayListener;
import com.renvirix.teacher.wediget.audio.IAudioRecordListener;
import com.renvirix.teacher.wediget.editPic.imaging.core.IMGMode;
import com.renvirix.teacher.wediget.editPic.imaging.view.IMGStickerImageView;
import com.renvirix.teacher.wediget.pop.CustomSubjectPop;
import com.renvirix.teacher.wediget.view.TipsDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

/**
 * 作业批改
 */
@Route(path = "/homework/HomeWorkCorrectActivity")
public class HomeWorkCorrectActivity extends BaseActivity<ActivityHomeWorkCorrectBinding>
        implements HomeWorkNavigator.GetListByXY,
        HomeWorkNavigator.Submit,
        UploadNavigator.VoiceNavigator,
        UploadNavigator.PictureNavigator,
        HomeWorkNavigator.AnswerNavigator,
        HomeWorkNavigator.GetListByTopic,
        HomeWorkNavigator.QuestionDetailNavigator,
        HomeWorkNavigator.CorrectNavigator {

    /**
     * Folder under external storage where AudioRecordManager writes recordings and where
     * loadFileData looks for the finished file.
     */
    private static final String AUDIO_DIR_NAME = "chenguang_audio";
    private LayoutCorrectHomeWorkBinding contentBinding;
    /**
     * Filled by ARouter.inject in onCreate from the "bundle" extra set in loadActivity; it must
     * carry a ClassManagerBean under "bean".
     */
    @Autowired
    Bundle bundle;
    /**
     * 布尔类型：按题批改：true；按人批改：false
     */
    private boolean correctType = true;
    /**
     * Quarter-turn counter for the answer photo: 0 after each reset, then cycles 1, 2, 3, 4, 1;
     * odd values mean the view box is laid out with width and height swapped.
     */
    private int rotationCount;
    private HomeWorkViewModel homeWorkViewModel;
    /**
     * Guards the one-time inflation of the content layout in onResume; 0 until that has run.
     */
    private int isFirst = 0;
    /**
     * Count of by-student items not yet corrected, taken from the list size and reduced on each
     * first-time submission; reaching 0 closes the screen.
     */
    private int studentSize;
    /**
     * Same countdown as studentSize for the by-topic list.
     */
    private int topicSize;
    /**
     * Set by the navigation methods so that the next answer callback keeps correctType unchanged.
     */
    private boolean isMoreData;
    /**
     * Voice location prefix, set either from an existing answer's voice URL or from a fresh
     * upload, and read by submitCorrect.
     */
    private String domain;
    /**
     * Path half of the voice location paired with domain.
     */
    private String contextpath;
    /**
     * True only until the first answer callback, so the initial load does not flip correctType.
     */
    private boolean isInit = true;
    /**
     * Set when the check-subject button has to reload the answer, so that reload does not flip
     * correctType.
     */
    private boolean isCheckOrigin;
    /**
     * Marks a list refetch made only to learn whether any uncorrected work remains; the list
     * callbacks then finish or just clear the flag instead of replacing the list.
     */
    private boolean isCheckCorrected;
    private UploadModel uploadModel;
    private QMUITipDialog tipDialog;
    /**
     * File path of the fitted answer photo; initOne and initPicSize decode from it, so it must be
     * set before any rotation or redraw.
     */
    private String camera_path;
    private Matrix matrix;
    /**
     * Scaled copy of the photo that is drawn into copyPic and never edited itself.
     */
    private Bitmap srcPic;
    /**
     * Bitmap shown in the image editor view; drawPic paints srcPic into it.
     */
    private Bitmap copyPic;
    private Canvas canvas;
    private Paint paint;
    /**
     * Cursor into studentList for by-student mode; kept while the other mode is active so
     * switching back resumes here.
     */
    private int currentStudentPosition;
    /**
     * Cursor into topicList for by-topic mode.
     */
    private int currentTopicPosition;
    private ScoreAdapter scoreAdapter;
    private List<String> scoreList = new ArrayList<>();
    private ClassManagerBean managerBean;
    private String score;
    /**
     * "Y" when the loaded answer is already corrected, so a submit counts as a re-correction;
     * empty otherwise.
     */
    private String upCorrect;
    /**
     * Question content for the current answer, set by getQuestionSuccess and shown in the side
     * drawer.
     */
    private WebContentBean subjectDetail;
    private BasePopupView popupView;
    private CustomSubjectPop drawerPopupView;
    private ArrayList<HomeWorkByXYBean> studentList = new ArrayList<>();
    private ArrayList<HomeWorkByTopicBean> topicList = new ArrayList<>();
    /**
     * Items prepended to studentList by backward fetches; non-empty means index 0 is no longer the
     * original start.
     */
    private ArrayList<HomeWorkByXYBean> beforStudentList = new ArrayList<>();
    private ArrayList<HomeWorkByTopicBean> beforTopicList = new ArrayList<>();
    /**
     * Id of the question last shown in the drawer, compared in getQuestionSuccess so the drawer
     * opens automatically only when the question changes.
     */
    private String questionId = " ";
    /**
     * True while the "excellent" sticker is attached to the image view; textView holds that
     * sticker.
     */
    private boolean isAdd;
    private IMGStickerImageView textView;
    private String teacherId;

    /**
     * Receives the downloaded answer photo from getHttpImgBitmap, shrinks it to the image view,
     * saves it as camera_path and redraws; a null bitmap is ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler picHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.obj != null) {
                showDialog();
                contentBinding.llHome.llHandlePic.evEmpty.show(true);
                Bitmap bitmap = ImageUtils.compressionFiller((Bitmap) msg.obj, contentBinding.llHome.llHandlePic.ivSubject);
                camera_path = ImageUtils.saveBitmap(bitmap, "homework");
                drawPic();
            }
        }
    };
    /**
     * Waveform image decoded once and reused for sizing the wave view in setWaveInfo and the
     * animator range.
     */
    private Bitmap myBitmap;
    private boolean isPause;
    private File mAudioDir;
    private String mAudioUrl;
    private int mDuration;
    /**
     * True while the tick counter measures a recording, false while it measures playback; the
     * timer task and mHandler branch on it.
     */
    private boolean recordOrPlayer;
    /**
     * Message code for timer ticks; destroyTimer removes pending ones with it.
     */
    private static final int WHAT = 101;
    private Timer mTimer;
    private TimerTask mTimerTask;
    private ValueAnimator animator;
    private MyAnimatorUpdateListener updateListener = new MyAnimatorUpdateListener();
    private LinearLayout.LayoutParams params;
    /**
     * Tracks the pause button state of the recording panel so each tap alternates pause and
     * resume.
     */
    private boolean isRecordPause;
    /**
     * Recorded file picked by loadFileData; startPlay prefers it over mAudioUrl, and uploadVoice
     * converts it.
     */
    private File audioFile;
    /**
     * Length of the new recording as a string, sent with the submission.
     */
    private String audioDuration;
    /**
     * Seconds counter incremented on the timer thread and displayed through mHandler; 0 also means
     * the counter is idle, which the pause and resume helpers check.
     */
    private long curTime = 0;
    private boolean isTimePause = false;
    /**
     * True when no playback is in progress, so the play button starts from the beginning instead
     * of toggling pause.
     */
    private boolean isFinish = true;
    /**
     * Lets record run initVoice only once per screen.
     */
    private boolean isRecordInit = true;
    private boolean isDrawOval = false;

    /**
     * Receives earlier by-student items from getBeanToBean and prepends them. Example: studentList
     * [C, D] at cursor 0 and list [A, B] gives [A, B, C, D] and cursor 0 + 2 - 1 = 1, so B, the
     * item just before C, is loaded.
     */
    @SuppressLint("HandlerLeak")
    private Handler dataHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ArrayList<HomeWorkByXYBean> list = (ArrayList<HomeWorkByXYBean>) msg.obj;
            ArrayList<HomeWorkByXYBean> studentBeans = new ArrayList<>();
            studentBeans.addAll(studentList);
            studentList.clear();
            studentList.addAll(list);
            studentList.addAll(studentBeans);

            beforStudentList.addAll(list);
            currentStudentPosition = currentStudentPosition + list.size() - 1;
            // A new answer starts unrotated, matching the reset in initAllConfig.
            rotationCount = 0;
            homeWorkViewModel.getStudentAnswer(String.valueOf(studentList.get(currentStudentPosition).getAnswerid()), teacherId);
        }
    };

    /**
     * Wires this screen as the callback target for every view-model request, reads the class from
     * the bundle and starts in by-topic mode by fetching the topic list. The content views are
     * inflated later, in the first onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        super.setContentView(R.layout.activity_home_work_correct);
        homeWorkViewModel = ViewModelProviders.of(this).get(HomeWorkViewModel.class);
        homeWorkViewModel.setSubmitNavigator(this);
        homeWorkViewModel.setXyNavigator(this);
        homeWorkViewModel.setAnswerNavigator(this);
        homeWorkViewModel.setBeforeNavigator(this);
        homeWorkViewModel.setTopicNavigator(this);
        homeWorkViewModel.setQuestionNavigator(this);
        uploadModel = ViewModelProviders.of(this).get(UploadModel.class);
        uploadModel.setVoiceNavigator(this);
        uploadModel.setPicNavigator(this);
        // Throws if the bundle lacks "bean", since getId is called on it next.
        managerBean = (ClassManagerBean) bundle.getSerializable("bean");
        teacherId = SPUtils.getString("teacherId", "");
        homeWorkViewModel.getTopicByTopic(teacherId, managerBean.getId());
        showDialog();
    }

    /**
     * Opens this screen through ARouter, passing the bundle that onCreate reads its class from.
     */
    public static void loadActivity(Bundle bundle) {

        ARouter.getInstance()
                .build("/homework/HomeWorkCorrectActivity")
                .withBundle("bundle", bundle)
                .navigation();
    }

    /**
     * 点击事件监听
     */
    private void clickListener() {
        // Every listener uses PerfectClickListener, whose onNoDoubleClick is the only hook
        // overridden here.
        bindingView.llCorrectType.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                changeCorrectType();
            }
        });
        contentBinding.llHome.llHandlePic.ivLast.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                lastTopic();
            }
        });
        contentBinding.llHome.llHandlePic.ivNext.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                nextTopic();
            }
        });
        bindingView.tvBack.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        // Opens the question drawer; when the question is not loaded yet, the current answer is
        // reloaded with isCheckOrigin set, which makes getAnswerSuccess request the question again
        // without flipping the mode.
        contentBinding.llHome.llHandlePic.tvCheckSubject.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if ((subjectDetail == null || BaseTools.stringIsEmpty(subjectDetail.getContents_web())) || BaseTools.stringIsEmpty(subjectDetail.getContents_web())) {
                    showDialog();
                    isCheckOrigin = true;
                    if (correctType) {
                        homeWorkViewModel.getStudentAnswer(topicList.get(currentTopicPosition).getId(), teacherId);
                    } else {
                        homeWorkViewModel.getStudentAnswer(String.valueOf(studentList.get(currentStudentPosition).getAnswerid()), teacherId);
                    }
                } else {
                    previewOriginal(subjectDetail);
                }
            }
        });
        contentBinding.llHome.llAudio.setOnClickListener(new PerfectClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            protected void onNoDoubleClick(View v) {
                record();
            }
        });
        // These helpers bind views inside contentBinding, so clickListener may only run after
        // onResume has inflated it.
        homeWorkListener();
        recordLayoutListener();
        playerListener();

        contentBinding.llHome.llHandlePic.tvName.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

            }
        });
    }

    /**
     * Shows or hides the previous/next arrows for the cursor of the mode named by the label. When
     * the cursor is 0 and earlier items have been prepended, the arrows are left as they are.
     */
    private void initLastAndNext() {
        // Reads the mode label instead of correctType, because during a mode switch the label is
        // already updated while correctType is flipped only in the answer callback.
        if ("按题批改".equals(bindingView.tvMode.getText().toString())) {
            if (currentTopicPosition != 0 || beforTopicList.size() == 0) {
                if (currentTopicPosition == topicList.size() - 1) {
                    ToastUtil.showCenterToast("这已经是最后一题了~");
                    contentBinding.llHome.llHandlePic.ivNext.setVisibility(View.GONE);
                } else {
                    contentBinding.llHome.llHandlePic.ivLast.setVisibility(View.VISIBLE);
                    contentBinding.llHome.llHandlePic.ivNext.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (currentStudentPosition != 0 || beforStudentList.size() == 0) {
                if (currentStudentPosition == studentList.size() - 1) {
                    ToastUtil.showCenterToast("这已经是最后一题了~");
                    contentBinding.llHome.llHandlePic.ivNext.setVisibility(View.GONE);
                } else {
                    contentBinding.llHome.llHandlePic.ivLast.setVisibility(View.VISIBLE);
                    contentBinding.llHome.llHandlePic.ivNext.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Binds the remark toggle and the remark editor, then the picture tools.
     */
    private void homeWorkListener() {
        contentBinding.llHome.llHandlePic.llRemark.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Tapping the remark row toggles the remark box; submitCorrect only sends a remark
                // while the box is visible.
                if (contentBinding.llHome.llHandlePic.llRemarkEdit.getVisibility() == View.VISIBLE) {
                    contentBinding.llHome.llHandlePic.llRemarkEdit.setVisibility(View.GONE);
                    contentBinding.llHome.llHandlePic.ivRemark.setEnabled(false);
                    contentBinding.llHome.llHandlePic.tvRemark.setEnabled(false);
                } else {
                    contentBinding.llHome.llHandlePic.llRemarkEdit.setVisibility(View.VISIBLE);
                    contentBinding.llHome.llHandlePic.ivRemark.setEnabled(true);
                    contentBinding.llHome.llHandlePic.tvRemark.setEnabled(true);
                }
            }
        });
        contentBinding.llHome.llHandlePic.llRemarkEdit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                EditRemarkActivity.loadActivity(HomeWorkCorrectActivity.this);
            }
        });
        handlePictureListener();

    }

    /**
     * Binds the image editor tools: full-screen preview, doodle toggle, undo, rotate and the
     * "excellent" sticker.
     */
    private void handlePictureListener() {
        contentBinding.llHome.llHandlePic.ivSubject.setOnClickListener(new PerfectClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            protected void onNoDoubleClick(View v) {
                // Shows a rendered copy of the current edited image, doodles included, in the
                // first child of the overlay switcher.
                bindingView.vsFull.ivFullBitmap.setImageBitmap(contentBinding.llHome.llHandlePic.ivSubject.saveBitmap());
                bindingView.vsOp.setDisplayedChild(0);
                bindingView.vsOp.setVisibility(View.VISIBLE);
            }
        });
        bindingView.vsFull.ivFullBitmap.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                bindingView.vsOp.setVisibility(View.GONE);
            }
        });
        contentBinding.llHome.llHandlePic.llOval.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The doodle button flips the editor between DOODLE and NONE and keeps the
                // button's enabled look in step.
                if (contentBinding.llHome.llHandlePic.ivSubject.getMode() == IMGMode.DOODLE) {
                    contentBinding.llHome.llHandlePic.ivSubject.setMode(IMGMode.NONE);
                    contentBinding.llHome.llHandlePic.ivOval.setEnabled(false);
                    contentBinding.llHome.llHandlePic.tvOval.setEnabled(false);
                } else {
                    contentBinding.llHome.llHandlePic.ivSubject.setMode(IMGMode.DOODLE);
                    contentBinding.llHome.llHandlePic.ivOval.setEnabled(true);
                    contentBinding.llHome.llHandlePic.tvOval.setEnabled(true);
                }
            }
        });
        contentBinding.llHome.llHandlePic.llRevoke.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                contentBinding.llHome.llHandlePic.ivSubject.undoDoodle();
            }
        });
        contentBinding.llHome.llHandlePic.ivChangeAngle.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                doAngle();
                //清除闪烁效果
                contentBinding.llHome.llHandlePic.ivSubject.clearAnimation();
            }

        });
        // The first tap creates and attaches the sticker; later taps hide or show the same sticker
        // while isAdd stays true.
        contentBinding.llHome.llHandlePic.llExcellent.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (isAdd) {
                    if (textView != null) {
                        if (textView.getVisibility() == View.VISIBLE) {
                            contentBinding.llHome.llHandlePic.ivSubject.onShowing(textView);
                            textView.setVisibility(View.GONE);
                            contentBinding.llHome.llHandlePic.tvExcellent.setEnabled(false);
                        } else {
                            textView.setVisibility(View.VISIBLE);
                            contentBinding.llHome.llHandlePic.ivSubject.onShowing(textView);
                            contentBinding.llHome.llHandlePic.tvExcellent.setEnabled(true);
                            contentBinding.llHome.llHandlePic.ivSubject.invalidate();
                        }
                    }
                } else {
                    textView = new IMGStickerImageView(HomeWorkCorrectActivity.this);
                    // The sticker is drawn at twice the image's current scale and bounded by the
                    // image view's laid-out size.
                    textView.setScale(2 * contentBinding.llHome.llHandlePic.ivSubject.mImage.getScale());
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentBinding.llHome.llHandlePic.ivSubject.getLayoutParams();
                    textView.setBounds(params.width, params.height);
                    contentBinding.llHome.llHandlePic.ivSubject.addStickerImage(textView);
                    isAdd = true;
                    contentBinding.llHome.llHandlePic.tvExcellent.setEnabled(true);
                }
            }
        });
        // Undo is enabled only while the editor reports drawn shapes.
        contentBinding.llHome.llHandlePic.ivSubject.mImage.setShapesListener(isEmpty -> {
            if (isEmpty) {
                contentBinding.llHome.llHandlePic.ivRevoke.setEnabled(false);
                contentBinding.llHome.llHandlePic.tvRevoke.setEnabled(false);
            } else {
                contentBinding.llHome.llHandlePic.ivRevoke.setEnabled(true);
                contentBinding.llHome.llHandlePic.tvRevoke.setEnabled(true);
            }

        });
    }

    /**
     * Advances the quarter-turn counter, drops the sticker, resizes the image box for the new
     * orientation and rotates the editor by 90 degrees. Example: counter 1 becomes 2, so
     * initPicSize lays out the box unswapped; from 4 it wraps to 1, so initOne swaps width and
     * height.
     */
    private void doAngle() {
        if (rotationCount < 4) {
            rotationCount++;
        } else {
            rotationCount = 1;
        }
        // The sticker is removed before rotating and isAdd cleared, so the next sticker tap builds
        // a new one instead of toggling the old one.
        if (isAdd) {
            contentBinding.llHome.llHandlePic.ivSubject.onRemove(textView);
            isAdd = false;
        }
        if (rotationCount == 2 || rotationCount == 4) {

            initPicSize(true);
        } else {
            initOne();
        }
        contentBinding.llHome.llHandlePic.ivSubject.doRotate(90);

        // A sticker that was created earlier gets bounds matching the resized box.
        if (textView != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentBinding.llHome.llHandlePic.ivSubject.getLayoutParams();
            textView.setBounds(params.width, params.height);
        }

    }

    /**
     * 上一题
     */
    private void lastTopic() {
        // Going back always makes "next" reachable again.
        contentBinding.llHome.llHandlePic.ivNext.setVisibility(View.VISIBLE);
        isMoreData = true;
        showDialog();
        if (correctType) {
            // At index 0 the earlier items come from the server: cursor "0" on a list that has not
            // been extended, otherwise the id of the current first item. getBeforeSuccess prepends
            // the result.
            if (currentTopicPosition == 0) {
                if (beforTopicList.size() == 0) {
                    homeWorkViewModel.getBeforeNeedEditAnswer(managerBean.getId(), teacherId, "0");
                } else {
                    homeWorkViewModel.getBeforeNeedEditAnswer(managerBean.getId(), teacherId, topicList.get(currentTopicPosition).getId());
                }
            } else {
                currentTopicPosition = currentTopicPosition - 1;
                homeWorkViewModel.getStudentAnswer(topicList.get(currentTopicPosition).getId(), teacherId);
            }
        } else {
            if (currentStudentPosition == 0) {
                if (beforStudentList.size() == 0) {
                    homeWorkViewModel.getBeforeNeedEditAnswer(managerBean.getId(), teacherId, "0");
                } else {
                    homeWorkViewModel.getBeforeNeedEditAnswer(managerBean.getId(), teacherId, String.valueOf(studentList.get(currentStudentPosition).getAnswerid()));
                }
            } else {
                currentStudentPosition = currentStudentPosition - 1;
                homeWorkViewModel.getStudentAnswer(String.valueOf(studentList.get(currentStudentPosition).getAnswerid()), teacherId);
            }
        }
    }

    /**
     * 下一题
     */
    private void nextTopic() {
        contentBinding.llHome.llHandlePic.ivLast.setVisibility(View.VISIBLE);
        isMoreData = true;
        showDialog();
        if (correctType) {
            if (currentTopicPosition == topicList.size() - 1) {
                isMoreData = false;
                dismissDialog();
                ToastUtil.showCenterToast("这已经是最后一题了~");
                contentBinding.llHome.llHandlePic.ivNext.setVisibility(View.GONE);
            } else {
                if (topicList.size() != 0) {
                    currentTopicPosition = currentTopicPosition + 1;
                    homeWorkViewModel.getStudentAnswer(topicList.get(currentTopicPosition).getId(), teacherId);
                } else {
                    homeWorkViewModel.getTopicByTopic(teacherId, managerBean.getId());
                }
            }
        } else {
            if (currentStudentPosition == studentList.size() - 1) {
                isMoreData = false;
                dismissDialog();
                ToastUtil.showCenterToast("这已经是最后一题了~");
                contentBinding.llHome.llHandlePic.ivNext.setVisibility(View.GONE);
            } else {
                if (studentList.size() != 0) {
                    currentStudentPosition = currentStudentPosition + 1;
                    homeWorkViewModel.getStudentAnswer(String.valueOf(studentList.get(currentStudentPosition).getAnswerid()), teacherId);
                } else {
                    homeWorkViewModel.getTopicByXY(teacherId, managerBean.getId());
                }
            }
        }
    }

    /**
     * 按人批改按题批改切换
     */
    private void changeCorrectType() {
        showDialog();
        // correctType still names the old mode here, so false means the switch goes to by-topic.
        if (!correctType) {
            bindingView.tvMode.setText("按题批改");
            ToastUtil.showCenterToast("当前排序：按题批改");
            bindingView.ivMode.setImageDrawable(getResources().getDrawable(R.drawable.icon_by_topic));
            if (topicList.size() == 0) {
                homeWorkViewModel.getTopicByTopic(teacherId, managerBean.getId());
            } else {
                homeWorkViewModel.getStudentAnswer(topicList.get(currentTopicPosition).getId(), teacherId);
            }
        } else {
            bindingView.tvMode.setText("按人批改");
            ToastUtil.showCenterToast("当前排序：按人批改");
            bindingView.ivMode.setImageDrawable(getResources().getDrawable(R.drawable.icon_by_student));
            if (studentList.size() == 0) {
                homeWorkViewModel.getTopicByXY(teacherId, managerBean.getId());
            } else {
                homeWorkViewModel.getStudentAnswer(String.valueOf(studentList.get(currentStudentPosition).getAnswerid()), teacherId);
            }
        }
    }

    /**
     * 获取单个student
     *
     * @param bean
     */
    private void initStudentData(AnswerBean bean) {
        contentBinding.llHome.llHandlePic.tvName.setText("【" + bean.getStdname() + "】");
        contentBinding.llHome.llHandlePic.tvTime.setText(TimeUtil.timeFormatStrNoH(bean.getAnswertime()) + " (" + TimeUtil.getWeekDayYMD(bean.getAnswertime()) + ") ");
        // The remark box is opened only for a remark that is not blank after trimming;
        // initAllConfig has already closed it otherwise.
        if (!BaseTools.stringIsEmpty(bean.getRemark()) && !BaseTools.stringIsEmpty(bean.getRemark().trim())) {
            contentBinding.llHome.llHandlePic.tvRemark.setEnabled(true);
            contentBinding.llHome.llHandlePic.ivRemark.setEnabled(true);
            contentBinding.llHome.llHandlePic.llRemarkEdit.setVisibility(View.VISIBLE);
            contentBinding.llHome.llHandlePic.etRemark.setText(bean.getRemark());
        }
        if (!BaseTools.stringIsEmpty(bean.getVoiurl())) {
            mAudioUrl = bean.getVoiurl();
            //拆分出域名和相对路径
            domain = StringUtils.substringBefore(mAudioUrl, "service-dev");
            contextpath = "service-dev" + StringUtils.substringAfterLast(mAudioUrl, "service-dev");
            // The answer size is used as the clip duration for the total-time label and for ending
            // the playback counter.
            mDuration = Integer.valueOf(bean.getSize());
            contentBinding.llHome.tvTimeLongerTotal.setText(TimeUtil.secondToMinute(mDuration));
            contentBinding.llHome.llAudioPlayer.setVisibility(View.VISIBLE);
            contentBinding.llHome.tvTimeLongerAlready.setText(TimeUtil.secondToMinute(0));
            setWaveInfo();
        }
        //图片显示
        homeWorkViewModel.getHttpImgBitmap(bean.getPics().get(0), picHandler);
        // A corrected answer shows its score and a badge, and marks the next submit as a
        // re-correction; otherwise the score is set to -1.
        if ("CORRECTED".equals(bean.getAnswerstate())) {
            upCorrect = "Y";
            scoreAdapter.setScore(bean.getScore());
            contentBinding.llHome.llHandlePic.ivCorrected.setVisibility(View.VISIBLE);
        } else {
            upCorrect = "";
            scoreAdapter.setScore(-1);
            contentBinding.llHome.llHandlePic.ivCorrected.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the question in a right-side drawer built lazily once and reused. The onCreated
     * callback keeps the content of the first call, so each later call sets the content itself
     * after show. Nothing happens while the drawer is already open.
     */
    private void previewOriginal(WebContentBean html) {


        if (drawerPopupView == null) {
            drawerPopupView = new CustomSubjectPop(HomeWorkCorrectActivity.this);
        }
        if (popupView == null) {
            popupView = new XPopup.Builder(HomeWorkCorrectActivity.this)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onCreated() {
                            drawerPopupView.setHtmlValue(html);
                        }
                    })
                    .popupPosition(PopupPosition.Right)
                    .hasStatusBarShadow(true)
                    .asCustom(drawerPopupView);
        }

        if (popupView.isDismiss()) {
            popupView.show();
            drawerPopupView.setHtmlValue(html);

        }

    }

    /**
     * 初始化都为未选中状态
     */
    private void initEnable() {
        contentBinding.llHome.llHandlePic.ivRemark.setEnabled(false);
        contentBinding.llHome.llHandlePic.ivOval.setEnabled(false);
        contentBinding.llHome.llHandlePic.ivRevoke.setEnabled(false);
        contentBinding.llHome.ivAudio.setEnabled(false);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initScoreAdapter() {
        if (scoreAdapter == null) {
            scoreAdapter = new ScoreAdapter();
            GridLayoutManager manager = new GridLayoutManager(this, 6, LinearLayoutManager.VERTICAL, false);
            contentBinding.llHome.rvRemark.setLayoutManager(manager);
            initScore();
            scoreAdapter.addAll(scoreList);
            contentBinding.llHome.rvRemark.setAdapter(scoreAdapter);
            uploadListener();
        }
    }

    /**
     * Fills scoreList with "0" through "10"; uploadListener parses these strings back to ints.
     */
    private void initScore() {
        scoreList.clear();
        for (int i = 0; i < 11; i++) {
            scoreList.add(String.valueOf(i));
        }
    }

    /**
     * 初始化状态
     */
    private void initAllConfig() {
        contentBinding.llHome.llHandlePic.ivSubject.resetClip();
        contentBinding.llHome.llHandlePic.ivSubject.undoAll();
        contentBinding.llHome.llHandlePic.ivSubject.setMode(IMGMode.NONE);
        contentBinding.llHome.llHandlePic.ivCorrected.setVisibility(View.GONE);
        // Cleared here, and initStudentData sets it again to "Y" only for an already corrected
        // answer.
        upCorrect = "";
        if (isAdd) {
            contentBinding.llHome.llHandlePic.ivSubject.onRemove(textView);
            isAdd = false;
        }
        contentBinding.llHome.llHandlePic.ivOval.setEnabled(false);
        contentBinding.llHome.llHandlePic.tvOval.setEnabled(false);
        contentBinding.llHome.llHandlePic.ivRemark.setEnabled(false);
        contentBinding.llHome.llHandlePic.tvRemark.setEnabled(false);
        contentBinding.llHome.llHandlePic.tvExcellent.setEnabled(false);
        contentBinding.llHome.llHandlePic.tvRevoke.setEnabled(false);
        contentBinding.llHome.llHandlePic.ivRevoke.setEnabled(false);
        contentBinding.llHome.tvAudio.setEnabled(false);
        contentBinding.llHome.ivAudio.setEnabled(false);
        contentBinding.llHome.llHandlePic.llRemarkEdit.setVisibility(View.GONE);
        contentBinding.llHome.llAudioPlayer.setVisibility(View.GONE);
        contentBinding.llHome.llAudioRecording.setVisibility(View.GONE);
        contentBinding.llHome.llHandlePic.etRemark.getText().clear();

        curTime = 0;
        isAdd = false;
        // isDelete true means no kept new recording, so a submit sends no voice attachment until
        // the teacher records again.
        isDelete = true;
        // Stops the tick counter so a clock from the previous answer does not keep updating the
        // labels.
        destroyTimer();
        AudioRecordManager.getInstance(this).destroyRecord();
        AudioRecordManager.getInstance(this).destroyTimer();
        if (audioFile != null) {
            AudioRecordManager.getInstance(this).deleteAllAudioFile();
            audioFile = null;
        }
        rotationCount = 0;
    }

    @Override
    public void pictureLoadSuccess(Object o) {
        UploadFileModel uploadFileModel = (UploadFileModel) o;
        picUrl = uploadFileModel.data.domain + uploadFileModel.data.contextpath;
        LogUtils.i("picUrl" + picUrl);
        uploadVoice();
    }

    @Override
    public void pictureLoadFailure(String e) {
        dismissDialog();
        ToastUtil.showCenterToast(e);
    }

    @Override
    public void voiceLoadSuccess(Object o) {
        UploadFileModel uploadFileModel = (UploadFileModel) o;
        domain = uploadFileModel.data.domain;
        contextpath = uploadFileModel.data.contextpath;
        submitCorrect();
    }

    @Override
    public void voiceLoadFailure(String e) {
        dismissDialog();
        ToastUtil.showCenterToast(e);
    }

    @Override
    public void getListXYSuccess(List<HomeWorkByXYBean> list) {
        if (isCheckCorrected) {
            if (list.size() == 0) {
                ToastUtil.showCenterToast("老师您辛苦了，所有的作业已批改完");
                finish();
            }
            isCheckCorrected = false;
        } else if (list.size() != 0) {
            studentList.clear();
            currentStudentPosition = 0;
            studentSize = list.size();
            studentList.addAll(list);
            currentStudentPosition = 0;
            homeWorkViewModel.getStudentAnswer(String.valueOf(list.get(currentStudentPosition).getAnswerid()), teacherId);
        }
    }

    @Override
    public void getListXYFailure(int code, String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void submitSuccess() {
        dismissDialog();
        if ("Y".equals(upCorrect)) {
            ToastUtil.showCenterToast("重新批改成功");
        } else {
            ToastUtil.showCenterToast("批改成功");
            if (correctType) {
                topicSize--;
            } else {
                studentSize--;
            }
            // A first-time correction of the last item in the list marks it as corrected in place,
            // which also stops the nextTopic calls below.
            if ((correctType && currentTopicPosition == topicList.size() - 1) || (currentStudentPosition == studentList.size() - 1 && !correctType)) {
                upCorrect = "Y";
                contentBinding.llHome.llHandlePic.ivCorrected.setVisibility(View.VISIBLE);
            }
        }

        // Completion is judged by the mode label and that mode's remaining count. Example:
        // topicSize 1 with a first-time by-topic submit drops to 0 and the screen finishes.
        if ("按题批改".equals(bindingView.tvMode.getText().toString()) && topicSize == 0) {
            ToastUtil.showCenterToast("老师您辛苦了，所有的作业已批改完");
            finish();
        } else if ("按人批改".equals(bindingView.tvMode.getText().toString()) && studentSize == 0) {
            ToastUtil.showCenterToast("老师您辛苦了，所有的作业已批改完");
            finish();
        } else {
            if (correctType) {
                // At the end of the loaded list the list is refetched with isCheckCorrected set,
                // only to find out whether uncorrected work remains.
                if (currentTopicPosition == topicList.size() - 1) {
                    isCheckCorrected = true;
                    ToastUtil.showToast("当前是最后一题~");
                    homeWorkViewModel.getTopicByTopic(teacherId, managerBean.getId());
                } else {
                    if (!"Y".equals(upCorrect)) {
                        nextTopic();
                    }
                }
            } else {
                if (currentStudentPosition == studentList.size() - 1) {
                    isCheckCorrected = true;
                    ToastUtil.showToast("当前是最后一题~");
                    homeWorkViewModel.getTopicByXY(teacherId, managerBean.getId());
                } else {
                    if (!"Y".equals(upCorrect)) {
                        nextTopic();
                    }
                }
            }
        }
    }

    @Override
    public void submitFailure(int code, String msg) {
        ToastUtil.showToast(msg);
        dismissDialog();
    }

    @Override
    public void getAnswerSuccess(AnswerBean o) {
        initAllConfig();
        initStudentData(o);
        initLastAndNext();
        bindingView.tvTitle.setText(o.getClassname());
        bindingView.tvTitle.setSelected(true);
        if ("按题批改".equals(bindingView.tvMode.getText().toString())) {
            homeWorkViewModel.getQuestion(teacherId, String.valueOf(topicList.get(currentTopicPosition).getQuestionid()));
        } else {
            homeWorkViewModel.getQuestion(teacherId, String.valueOf(studentList.get(currentStudentPosition).getQuestionid()));
        }
        // Navigation, the first load and the check-subject reload each set one of these flags and
        // leave correctType alone. Any other answer load, which is the one made by a mode switch,
        // flips correctType so it matches the new label.
        if (isInit || isMoreData || isCheckOrigin) {
            isInit = false;
            isMoreData = false;
            isCheckOrigin = false;
        } else {
            correctType = !correctType;
        }
    }

    @Override
    public void getAnswerFailure(int code, String msg) {
        ToastUtil.showCenterToast(msg);
        initLastAndNext();
        if (isInit || isMoreData || isCheckOrigin) {
            isInit = false;
            isMoreData = false;
            isCheckOrigin = false;
        } else {
            correctType = !correctType;
        }
    }

    @Override
    public void getListTopicSuccess(List<HomeWorkByTopicBean> list) {
        if (isCheckCorrected) {
            if (list.size() == 0) {
                ToastUtil.showCenterToast("老师您辛苦了，所有的作业已批改完");
                finish();
            }
            isCheckCorrected = false;
        } else {
            if (list.size() != 0) {
                topicList.clear();
                topicList.addAll(list);
                topicSize = list.size();
                currentTopicPosition = 0;
                homeWorkViewModel.getStudentAnswer(topicList.get(currentTopicPosition).getId(), teacherId);
            }
        }
    }

    @Override
    public void getListFailure(int code, String msg) {
        ToastUtil.showToast(msg);
        finish();
    }

    @Override
    public void getQuestionSuccess(List<WebContentBean> o) {
        subjectDetail = o.get(0);
        if (!questionId.equals(String.valueOf(o.get(0).getId()))) {
            questionId = String.valueOf(o.get(0).getId());
            if (correctType) {
                previewOriginal(subjectDetail);
            }
        }
    }

    @Override
    public void getQuestionFailure(int code, String msg) {
        ToastUtil.showCenterToast(msg);
        dismissDialog();
    }

    @Override
    public void getBeforeSuccess(List<HomeWorkByTopicBean> list) {
        if (list.size() == 0) {
            isMoreData = false;
            dismissDialog();
            ToastUtil.showToast("已经是第一题了~");
            contentBinding.llHome.llHandlePic.ivLast.setVisibility(View.GONE);
        } else {
            Collections.reverse(list);
            LogUtils.i("size() " + list.size() + "");
            if (correctType) {
                ArrayList<HomeWorkByTopicBean> topicBeans = new ArrayList<>();
                topicBeans.addAll(topicList);
                topicList.clear();
                topicList.addAll(list);
                topicList.addAll(topicBeans);

                beforTopicList.addAll(list);
                currentTopicPosition = currentTopicPosition + list.size() - 1;
                homeWorkViewModel.getStudentAnswer(topicList.get(currentTopicPosition).getId(), teacherId);
            } else {
                // By-student items have to be converted first; the result comes back through
                // dataHandle, which prepends them the same way.
                homeWorkViewModel.getBeanToBean(list, dataHandle);
            }
        }


    }

    @Override
    public void getBeforeFailure(int code, String msg) {
        isMoreData = false;
        dismissDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    assert data != null;
                    String remarkStr = data.getStringExtra("content");
                    contentBinding.llHome.llHandlePic.etRemark.setText(remarkStr);
                    contentBinding.llHome.llHandlePic.etRemark.setSelection(remarkStr.length());
                    break;
                default:
                    break;
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onResume() {
        super.onResume();
        //inflate界面
        if (isFirst == 0) {
            LinearLayout mContainer = bindingView.getRoot().findViewById(R.id.ll_container);
            contentBinding =
                    DataBindingUtil.inflate(
                            LayoutInflater.from(this), R.layout.layout_correct_home_work, null, false);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            contentBinding.getRoot().setLayoutParams(params);
            mContainer.addView(contentBinding.getRoot());

            RelativeLayout.LayoutParams rlContent = (RelativeLayout.LayoutParams) contentBinding.llHome.llHandlePic.rlContent.getLayoutParams();
            // The photo area is a square whose side is the screen width less 24dp, the same size
            // initOne and initPicSize fit the photo to.
            rlContent.width = DensityUtil.getDisplayWidth() - DensityUtil.dip2px(24);
            rlContent.height = DensityUtil.getDisplayWidth() - DensityUtil.dip2px(24);
            //点击事件监听
            clickListener();
            isFirst = 1;

            initEnable();
            //评分事件
            initScoreAdapter();
        }

    }

    @Override
    protected void onStop() {

        // Leaving the screen stops playback and any recording in progress.
        AudioPlayManager.getInstance().stopPlay();
        AudioRecordManager.getInstance(this).destroyRecord();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        dismissDialog();
        super.onDestroy();
        if (myBitmap != null && !myBitmap.isRecycled()) {
        }
        // Any recording that has not been submitted is deleted when the screen is destroyed.
        AudioRecordManager.getInstance(this).deleteAudio();
        AudioRecordManager.getInstance(this).deleteAllAudioFile();
        // Clears RichText state held for this activity.
        RichText.clear(this);
    }

    /**
     * Rebuilds the displayed picture from camera_path with sizing that matches the current
     * rotation, paints it into a fresh copyPic and shows it at scale 1. The five delayed posts all
     * fire after 200 ms and each applies scale 1 and the current mode again.
     */
    private void drawPic() {
        if (rotationCount == 1 || rotationCount == 3) {
            initOne();
        } else {
            initPicSize(false);

        }
        canvas = new Canvas(copyPic);
        paint = new Paint();
        paint.setAntiAlias(true);
        //将原始图绘制到copyPic中
        drawOld();
        contentBinding.llHome.llHandlePic.ivSubject.setImageBitmap(copyPic);
        contentBinding.llHome.llHandlePic.ivSubject.mImage.setScale(1.0f);
        for (int i = 0; i < 5; i++) {
            contentBinding.llHome.llHandlePic.ivSubject.postDelayed(() -> {
                contentBinding.llHome.llHandlePic.ivSubject.mImage.setScale(1.0f);
                contentBinding.llHome.llHandlePic.ivSubject.setMode(contentBinding.llHome.llHandlePic.ivSubject.getMode());
            }, 200);
        }
        contentBinding.llHome.llHandlePic.ivSubject.invalidate();
        dismissDialog();
    }

    /**
     * Only hides a dialog that is showing and only while the activity is not finishing; the photo
     * loader is cleared with it.
     */
    private void dismissDialog() {
        if (tipDialog != null && tipDialog.isShowing() && !isFinishing()) {
            tipDialog.dismiss();
            if (contentBinding.llHome.llHandlePic.evEmpty.isLoading()) {
                contentBinding.llHome.llHandlePic.evEmpty.show(false);

            }
        }
    }

    /**
     * Creates the loading dialog lazily and shows it at most once at a time; repeated calls while
     * it is up do nothing.
     */
    private void showDialog() {
        if (tipDialog == null) {
            tipDialog = TipsDialog.createLoadingDialog(this);
        }
        if (!tipDialog.isShowing() && !isFinishing()) {
            tipDialog.show();
        }
    }

    /**
     * Fits the photo so its longer side equals the screen width less 24dp, keeping the aspect
     * ratio, then sizes the view box with width and height swapped for a quarter-turned view.
     * Example: 1200x800 with a 1008 px target gives 1008x672 and a view box of 672x1008.
     */
    private void initOne() {
        Bitmap bitmap = BitmapFactory.decodeFile(camera_path);
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float radio = width / height;
        float newWidth;
        float newHeight;
        if (width > height) {
            newWidth = DensityUtil.getDisplayWidth() - DensityUtil.dip2px(24);
            newHeight = newWidth / radio;
        } else {
            newHeight = DensityUtil.getDisplayWidth() - DensityUtil.dip2px(24);
            newWidth = newHeight * radio;
        }
        float scaleWidth = newWidth / width;
        float scaleHeight = newHeight / height;
        //按比例缩放
        Matrix matrix = new Matrix();
        matrix.setScale(scaleWidth, scaleHeight);
        // Uniform scaling, because both factors come from the same ratio; filtering is on.
        srcPic = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);

        //这个意思就是原始图不要动他，我会将最后改动的图片放在 copypic里面
        copyPic = Bitmap.createBitmap(srcPic.getWidth(), srcPic.getHeight(), srcPic.getConfig());

        RelativeLayout.LayoutParams subParams = (RelativeLayout.LayoutParams) contentBinding.llHome.llHandlePic.ivSubject.getLayoutParams();
        subParams.width = copyPic.getHeight();
        subParams.height = copyPic.getWidth();
        contentBinding.llHome.llHandlePic.ivSubject.setLayoutParams(subParams);
    }

    /**
     * Same fitting as initOne, but the view box keeps the bitmap's own width and height, for the
     * upright and half-turned states. For a portrait photo the width is height divided by the
     * height-to-width ratio, which equals initOne's product.
     */
    private void initPicSize(boolean isRo) {
        Bitmap bitmap = BitmapFactory.decodeFile(camera_path);
        // 获得图片的宽高
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();

        float newWidth;
        float newHeight;
        if (width >= height) {
            float radio = width / height;
            newWidth = DensityUtil.getDisplayWidth() - DensityUtil.dip2px(24);
            newHeight = newWidth / radio;
        } else {
            float radio = height / width;
            newHeight = DensityUtil.getDisplayWidth() - DensityUtil.dip2px(24);
            newWidth = newHeight / radio;
        }

        // 计算缩放率，新尺寸除原始尺寸
        float scaleWidth = newWidth / width;
        float scaleHeight = newHeight / height;

        //按比例缩放
        Matrix matrix = new Matrix();
        matrix.setScale(scaleWidth, scaleHeight);
        srcPic = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);

        //这个意思就是原始图不要动他，我会将最后改动的图片放在 copypic里面
        copyPic = Bitmap.createBitmap(srcPic.getWidth(), srcPic.getHeight(), srcPic.getConfig());

        RelativeLayout.LayoutParams subParams = (RelativeLayout.LayoutParams) contentBinding.llHome.llHandlePic.ivSubject.getLayoutParams();
        subParams.width = copyPic.getWidth();
        subParams.height = copyPic.getHeight();
        contentBinding.llHome.llHandlePic.ivSubject.setLayoutParams(subParams);
    }

    /**
     * Paints srcPic unchanged at the origin of copyPic with an identity matrix; the red paint
     * color does not tint a bitmap draw.
     */
    private void drawOld() {
        paint.setColor(Color.RED);
        matrix = new Matrix();
        canvas.drawBitmap(srcPic, matrix, paint);
    }

    /**
     * Writes copyPic to a file through ImageUtils.
     */
    public void save(View view) {
        ImageUtils.saveBitmap(copyPic, "finalBitmap");
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void record() {

        if (contentBinding.llHome.llAudioPlayer.getVisibility() != View.VISIBLE && contentBinding.llHome.llAudioRecording.getVisibility() != View.VISIBLE) {
            AudioRecordManager.getInstance(this).deleteAllAudioFile();
            RxPermissions rxPermissions = new RxPermissions(this);
            // RxPermissions emits true only when every listed permission is granted; any refusal
            // leads to the settings prompt.
            rxPermissions.request(
                    "android.permission.CAMERA",
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.RECORD_AUDIO",
                    "android.permission.WAKE_LOCK")
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            contentBinding.llHome.ivAudio.setEnabled(true);
                            contentBinding.llHome.tvAudio.setEnabled(true);
                            contentBinding.llHome.llAudioRecording.setVisibility(View.VISIBLE);
                            contentBinding.llHome.llAudioPlayer.setVisibility(View.GONE);
                            if (isRecordInit) {
                                initVoice();
                                isRecordInit = false;
                            }
                            // The duration and the counter start from 0 for each new recording.
                            mDuration = 0;
                            curTime = 0;
                            AudioRecordManager.getInstance(this).startRecord();
                        } else {

                            TDeviceUtils.getAppDetailSettingIntent(this, "此功能需要访问录音、手机SD卡权限", "\"晨光学堂\"需要使用手机SD卡、录音权限，您是否同意，您可在\"设置\">\"应用\">\"权限\"中配置权限。");
                        }

                    });
        }
    }

    /**
     * Creates the recording folder if needed, points the recorder at it, sets 60 as the maximum
     * voice duration and registers the recorder callbacks.
     */
    private void initVoice() {
        //录音文件保存地址
        mAudioDir = new File(Environment.getExternalStorageDirectory(), AUDIO_DIR_NAME);
        if (!mAudioDir.exists()) {
            mAudioDir.mkdirs();
        }
        AudioRecordManager.getInstance(this).setAudioSavePath(mAudioDir.getAbsolutePath());
        AudioRecordManager.getInstance(this).setMaxVoiceDuration(60);
        audioListener();

    }

    /**
     * Most recorder callbacks only log; the short, pause, resume, destroy and start events drive
     * the tick counter, and onFinish takes over the finished file.
     */
    private void audioListener() {
        AudioRecordManager.getInstance(this).setAudioRecordListener(new IAudioRecordListener() {
            @Override
            public void initTipView() {
                LogUtils.i("初始化");
            }

            @Override
            public void setTimeoutTipView(int counter) {
                LogUtils.i("倒计时");
            }

            @Override
            public void setRecordingTipView() {
                LogUtils.i("录音中");
            }

            @Override
            public void setRecordTimeTipView() {
                LogUtils.i("设置时长");
            }

            @Override
            public void setAudioShortTipView() {
                LogUtils.i("录音过短");
                ToastUtil.showCenterToast("录音过短");
                cancelTimeCount();
            }

            @Override
            public void setCancelTipView() {
                LogUtils.i("取消");
            }

            @Override
            public void setResumeTipView() {
                LogUtils.i("恢复");
                resumeTimeCount();
            }

            @Override
            public void setPauseTipView() {
                LogUtils.i("暂停");
                pauseTimeCount();
            }

            @Override
            public void destroyTipView() {
                LogUtils.i("销毁");
                cancelTimeCount();
            }

            @Override
            public void onStartRecord() {
                // The counter now measures recording, so ticks update the recording clock.
                recordOrPlayer = true;
                startTimeCount();
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onFinish(Uri audioPath, int duration) {
                if (duration <= 1) {
                    LogUtils.i("录音太短");

                } else {
                    audioDuration = String.valueOf(duration);
                    contentBinding.llHome.tvTimeLongerTotal.setText(TimeUtil.secondToMinute(duration));
                    LogUtils.i("录音完成");
                    File file = new File(audioPath.getPath());
                    if (file.exists()) {
                        loadFileData();
                        mDuration = duration;
                    }
                    // Clearing isDelete here marks the recording as kept, which is what lets
                    // uploadVoice and submitCorrect include it.
                    if (isDelete && duration > 1) {
                        contentBinding.llHome.llAudioRecording.setVisibility(View.GONE);
                        contentBinding.llHome.llAudioPlayer.setVisibility(View.VISIBLE);
                        isDelete = false;
                        contentBinding.llHome.tvTimeLongerAlready.setText(TimeUtil.secondToMinute(0));

                    }
                }
            }

            @Override
            public void onAudioDBChanged(int db) {
            }

        });
    }

    /**
     * Sizes the wave view to the full width of the wave bitmap. On the first call it also caches
     * the wave view's layout params for the animator and sets the wave container width.
     */
    private void setWaveInfo() {
        if (myBitmap == null || myBitmap.isRecycled()) {
            myBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_audio_wave);
        }
        if (params == null) {
            params = (LinearLayout.LayoutParams) contentBinding.llHome.ivAudioWave.getLayoutParams();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentBinding.llHome.llWaveInfo.getLayoutParams();
            layoutParams.width = myBitmap.getWidth();
        }
        params.width = myBitmap.getWidth();
        contentBinding.llHome.ivAudioWave.setLayoutParams(params);
        contentBinding.llHome.ivAudioWave.requestLayout();
    }

    /**
     * True when there is no kept new recording; set again on reset, close and delete, and cleared
     * in onFinish.
     */
    private boolean isDelete = true;

    /**
     * Binds the recording panel's close, pause and finish buttons and prepares the wave animation
     * used during playback.
     */
    private void recordLayoutListener() {
        contentBinding.llHome.ivClose.setOnClickListener(new PerfectClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            protected void onNoDoubleClick(View v) {
                // Closing throws the recording away: the recorder is torn down, files are deleted,
                // both panels are hidden and both clocks reset.
                isDelete = true;
                AudioRecordManager.getInstance(HomeWorkCorrectActivity.this).destroyRecord();
                AudioRecordManager.getInstance(HomeWorkCorrectActivity.this).deleteAudio();
                AudioRecordManager.getInstance(HomeWorkCorrectActivity.this).deleteAllAudioFile();
                audioFile = null;
                contentBinding.llHome.llAudioRecording.setVisibility(View.GONE);
                contentBinding.llHome.llAudioPlayer.setVisibility(View.GONE);
                AudioRecordManager.getInstance(HomeWorkCorrectActivity.this).resumeRecord();
                isRecordPause = false;
                contentBinding.llHome.tvTimeLongerAlready.setText(TimeUtil.secondToMinute(0));
                contentBinding.llHome.tvTimeLongerTotal.setText(TimeUtil.secondToMinute(0));
                contentBinding.llHome.ivAudioPause.setImageDrawable(getDrawable(R.drawable.icon_audio_start_red));
                contentBinding.llHome.ivAudio.setEnabled(false);
                contentBinding.llHome.tvAudio.setEnabled(false);
            }
        });
        contentBinding.llHome.ivAudioPause.setOnClickListener(new PerfectClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            protected void onNoDoubleClick(View v) {
                // Alternates pause and resume on each tap, swapping the icon to show the next
                // action.
                if (isRecordPause) {
                    AudioRecordManager.getInstance(HomeWorkCorrectActivity.this).resumeRecord();
                    isRecordPause = false;
                    contentBinding.llHome.ivAudioPause.setImageDrawable(getDrawable(R.drawable.icon_audio_start_red));
                } else {
                    AudioRecordManager.getInstance(HomeWorkCorrectActivity.this).pauseRecord();
                    isRecordPause = true;
                    contentBinding.llHome.ivAudioPause.setImageDrawable(getDrawable(R.drawable.icon_audio_pause));
                }
            }
        });
        contentBinding.llHome.tvFinish.setOnClickListener(new PerfectClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            protected void onNoDoubleClick(View v) {
                // Finishing a recording closes the recording panel; onFinish picks up the recorded
                // file and shows the player panel for a kept recording.
                AudioRecordManager.getInstance(HomeWorkCorrectActivity.this).stopRecord();
                contentBinding.llHome.llAudioRecording.setVisibility(View.GONE);
                AudioRecordManager.getInstance(HomeWorkCorrectActivity.this).resumeRecord();
                isRecordPause = false;
                contentBinding.llHome.ivAudioPause.setImageDrawable(getDrawable(R.drawable.icon_audio_start_red));
                setWaveInfo();

            }
        });
        if (myBitmap == null || myBitmap.isRecycled()) {
            myBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_audio_wave);
        }
        // The wave width animates from 0 to the bitmap width once per second and repeats until
        // playback stops, pauses or ends.
        animator = ValueAnimator.ofInt(0, myBitmap.getWidth());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(1000);
        animator.addUpdateListener(updateListener);
    }

    /**
     * Binds the player panel: the play button starts, pauses or resumes, and delete discards the
     * recording.
     */
    private void playerListener() {
        contentBinding.llHome.ivPlayerStart.setOnClickListener(new PerfectClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            protected void onNoDoubleClick(View v) {
                // A finished or never-started clip starts from the beginning; otherwise the tap
                // toggles pause using isPause, which the play callbacks keep current.
                if (isFinish) {
                    startPlay();
                    return;
                }
                if (isPause) {
                    AudioPlayManager.getInstance().resumePlay();
                } else {
                    AudioPlayManager.getInstance().pausePlay();
                }
            }
        });
        contentBinding.llHome.ivDelete.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Deleting stops playback, removes recorded files and resets the panel, so a later
                // score submit sends no voice attachment.
                isDelete = true;
                AudioPlayManager.getInstance().stopPlay();
                AudioRecordManager.getInstance(HomeWorkCorrectActivity.this).destroyRecord();
                AudioRecordManager.getInstance(HomeWorkCorrectActivity.this).deleteAudio();
                AudioRecordManager.getInstance(HomeWorkCorrectActivity.this).deleteAllAudioFile();
                audioFile = null;
                isDelete = true;
                isFinish = true;
                curTime = 0;
                contentBinding.llHome.tvTimeLongerAlready.setText(TimeUtil.secondToMinute(0));
                contentBinding.llHome.tvTimeLongerTotal.setText(TimeUtil.secondToMinute(0));
                contentBinding.llHome.llAudioPlayer.setVisibility(View.GONE);
                contentBinding.llHome.llAudioRecording.setVisibility(View.GONE);
                contentBinding.llHome.ivAudio.setEnabled(false);
                contentBinding.llHome.tvAudio.setEnabled(false);

            }
        });
    }

    /**
     * Plays the local recording when one exists, otherwise the answer's existing voice URL, and
     * nothing when neither is set. The callbacks keep the play icon, tick counter and wave
     * animation in step with playback.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void startPlay() {
        //先停止当前播放
        AudioPlayManager.getInstance().stopPlay();
        //判断路径
        Uri audioUri;
        if (audioFile != null) {
            audioUri = Uri.fromFile(audioFile);
        } else {
            if (mAudioUrl == null) {
                return;
            }
            audioUri = Uri.parse(mAudioUrl);
        }
        AudioPlayManager.getInstance().startPlay(this, audioUri, new IAudioPlayListener() {
            @Override
            public void onStart(Uri uri) {
                // Playback has begun, so the next button tap pauses instead of restarting.
                isFinish = false;
                isPause = false;
                contentBinding.llHome.ivPlayerStart.setImageDrawable(getDrawable(R.drawable.icon_audio_start_white));
                startTimeCount();
                animator.start();

            }

            @Override
            public void onStop(Uri uri) {
                contentBinding.llHome.ivPlayerStart.setImageDrawable(getDrawable(R.drawable.icon_audio_start_play));
                updateListener.play();
                animator.end();
            }

            @Override
            public void onComplete(Uri uri) {
                contentBinding.llHome.ivPlayerStart.setImageDrawable(getDrawable(R.drawable.icon_audio_start_play));
                // A completed clip resets so the next tap restarts from 0, with the wave back at
                // full width.
                isFinish = true;
                isPause = false;
                updateListener.play();
                animator.cancel();
                contentBinding.llHome.tvTimeLongerAlready.setText(TimeUtil.secondToMinute(0));
                setWaveInfo();
            }

            @Override
            public void onPause(Uri uri) {
                isPause = true;
                contentBinding.llHome.ivPlayerStart.setImageDrawable(getDrawable(R.drawable.icon_audio_start_play));
                pauseTimeCount();
                animator.pause();
                updateListener.pause();
            }

            @Override
            public void onResume(Uri uri) {
                isPause = false;
                contentBinding.llHome.ivPlayerStart.setImageDrawable(getDrawable(R.drawable.icon_audio_start_white));
                resumeTimeCount();
                animator.resume();
                updateListener.play();

            }

        });
    }

    /**
     * Picks a file ending in "mp3" from the recording folder as audioFile; with several matches
     * the last one in File.listFiles order is kept, and that order is not defined.
     */
    private void loadFileData() {
        if (mAudioDir.exists()) {
            File[] files = mAudioDir.listFiles();
            for (File file : files) {
                if (file.getAbsolutePath().endsWith("mp3")) {
                    audioFile = file;
                }
            }

        }
    }


    /**
     * Updates the wave view width on each animation frame; it writes into params, so setWaveInfo
     * must have cached them first.
     */
    class MyAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        private boolean listenerPause = false;
        private boolean listenerPaused = false;
        private float fraction = 0;
        private long mCurrentPlayTime = 0;

        /**
         * Returns the activity's playback pause flag.
         */
        public boolean isPause() {
            return isPause;
        }

        public void pause() {
            listenerPause = true;
        }

        public void play() {
            listenerPause = false;
            listenerPaused = false;
        }

        /**
         * 根据动画当前值更新波形图宽度
         *
         * @param animation The animator whose value has changed.
         */
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {

            if (params != null && animation != null) {
                int value = (int) animation.getAnimatedValue();
                params.width = value;
                contentBinding.llHome.ivAudioWave.setLayoutParams(params);
                contentBinding.llHome.ivAudioWave.requestLayout();

            }
        }

    }

    /**
     * 创建定时器、定时任务
     */
    public void initTimer() {
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // While recording the count only grows. During playback it wraps to 0 once it
                // equals a non-zero duration, and grows otherwise.
                if (recordOrPlayer) {
                    curTime++;
                } else if (curTime == mDuration && curTime != 0) {
                    curTime = 0;
                } else {
                    curTime++;
                }
                // The tick runs on the Timer thread, so the value goes to mHandler to update views
                // on the main thread.
                Message message = new Message();
                message.what = WHAT;
                message.obj = curTime;
                mHandler.sendMessage(message);
            }
        };

        mTimer = new Timer();
    }

    /**
     * 销毁定时器
     */
    public void destroyTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        mHandler.removeMessages(WHAT);
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT:
                    // Unboxes the Long the timer task posted.
                    long sRecLen = (long) msg.obj;
                    LogUtils.i("sRecLen" + sRecLen);
                    LogUtils.i("mDuration" + mDuration);
                    LogUtils.i("time + mDuration" + TimeUtil.secondToMinute((int) sRecLen));
                    if (recordOrPlayer) {
                        contentBinding.llHome.tvTimeLonger.setText(TimeUtil.secondToMinute((int) sRecLen));
                    } else {
                        // Playback stops counting once the count reaches the clip duration.
                        // Example: with mDuration 3, ticks at 0, 1 and 2 seconds carry 1, 2 and 3,
                        // and the third stops the timer.
                        if (sRecLen >= mDuration) {
                            mTimer.cancel();
                            curTime = 0;
                            recordOrPlayer = false;
                        }
                        contentBinding.llHome.tvTimeLongerAlready.setText(TimeUtil.secondToMinute((int) sRecLen));
                    }
                    break;
            }
        }
    };

    /**
     * Restarts counting with the first tick at once and then every second, so the first displayed
     * value is 1.
     */
    private void startTimeCount() {
        destroyTimer();
        initTimer();
        isTimePause = false;
        mTimer.schedule(mTimerTask, 0, 1000);
    }


    /**
     * Stops and zeroes the counter and hands it back to playback mode; an idle counter at 0 is
     * left alone.
     */
    private void cancelTimeCount() {
        if (curTime != 0) {
            curTime = 0;
            isTimePause = false;
            recordOrPlayer = false;
            mTimer.cancel();
        }
    }

    /**
     * Cancels ticks but keeps curTime so resume continues from it; skipped when idle or already
     * paused.
     */
    private void pauseTimeCount() {
        if (curTime != 0 && !isTimePause) {
            isTimePause = true;
            mTimer.cancel();
        }

    }

    /**
     * Reschedules from the kept value; the immediate first tick adds one right away.
     */
    private void resumeTimeCount() {
        if (curTime != 0 && isTimePause) {
            destroyTimer();
            initTimer();
            mTimer.schedule(mTimerTask, 0, 1000);
            isTimePause = false;
        }
    }

    //评分事件
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void uploadListener() {
        // A score tap is refused while the recording panel is open; otherwise it stores the score,
        // highlights it and starts the upload chain that ends in submitCorrect.
        scoreAdapter.setOnItemClickListener(((s, position) -> {
            if (contentBinding.llHome.llAudioRecording.getVisibility() == View.VISIBLE) {
                ToastUtil.showCenterToast("请先完成录音再评分哦~");
            } else {
                showDialog();
                score = s;
                scoreAdapter.setScore(Integer.parseInt(s));
                uploadPicture();
            }
        }));
    }

    /**
     * Uploaded picture URL built in pictureLoadSuccess and sent with the submission.
     */
    private String picUrl;

    /**
     * Converts and uploads only a kept new recording with a file; in every other case the
     * submission goes straight out with no new voice.
     */
    private void uploadVoice() {
        //判断有无更换录音文件
        if (!isDelete) {
            if (audioFile != null) {
                transCoding();
            } else {
                submitCorrect();
            }
        } else {
            submitCorrect();
        }
    }

    /**
     * 转码音频文件为mp3,再上传
     */
    private void transCoding() {
        // On success the MP3 goes through the same upload model, and voiceLoadSuccess continues
        // with submitCorrect. On failure the loading ends with the error, as a failed upload does.
        IConvertCallback callback = new IConvertCallback() {
            @Override
            public void onSuccess(File convertedFile) {
                FileBean fileBean = new FileBean();
                fileBean.setFileType("audio");
                fileBean.setFileName("homework");
                fileBean.setFile(convertedFile);
                ArrayList<FileBean> list = new ArrayList<>();
                list.add(fileBean);
                uploadModel.newUpload(list, "mp3");
            }

            @Override
            public void onFailure(Exception error) {
                LogUtils.e(error.getMessage());
                voiceLoadFailure(error.getMessage());
            }
        };
        AndroidAudioConverter.with(this)
                .setFile(audioFile)
                .setFormat(AudioFormat.MP3)
                .setCallback(callback)
                .convert();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void uploadPicture() {
        String finalPath = ImageUtils.saveBitmap(contentBinding.llHome.llHandlePic.ivSubject.saveBitmap(), "finalBitmap");
        FileBean fileBean = new FileBean();
        fileBean.setFilePath(finalPath);
        fileBean.setFileType("picture");
        fileBean.setFileName("homework");
        fileBean.setFile(new File(finalPath));
        ArrayList<FileBean> list = new ArrayList<>();
        list.add(fileBean);
        uploadModel.newUpload(list, "picture");
    }

    /**
     * Sends the score and annotations for the current item of the mode in correctType: the topic
     * item id in by-topic mode, the answer id in by-student mode. Empty optional values are sent
     * as "".
     */
    private void submitCorrect() {
        String attachment = "";
        // The voice attachment is a JSON object of domain and contextpath, sent only for a kept
        // new recording whose player panel is visible.
        if (!BaseTools.stringIsEmpty(domain) && !BaseTools.stringIsEmpty(contextpath) && contentBinding.llHome.llAudioPlayer.getVisibility() == View.VISIBLE && !isDelete) {
            Map<String, String> map = new HashMap<>();
            map.put("domain", domain);
            map.put("contextpath", contextpath);
            JSONObject json = new JSONObject(map);
            attachment = json.toString();
        }
        String remarkStr = null;
        // A remark is sent only while the remark box is open; a blank one becomes "".
        if (contentBinding.llHome.llHandlePic.llRemarkEdit.getVisibility() == View.VISIBLE) {
            remarkStr = contentBinding.llHome.llHandlePic.etRemark.getText().toString().trim();
        }
        if (correctType) {
            homeWorkViewModel.submitCorrect(teacherId, String.valueOf(topicList.get(currentTopicPosition).getId()), score, BaseTools.stringIsEmpty(remarkStr) ? "" : remarkStr, audioDuration, attachment, BaseTools.stringIsEmpty(picUrl) ? "" : picUrl, BaseTools.stringIsEmpty(upCorrect) ? "" : upCorrect);
        } else {
            homeWorkViewModel.submitCorrect(teacherId, String.valueOf(studentList.get(currentStudentPosition).getAnswerid()), score, BaseTools.stringIsEmpty(remarkStr) ? "" : remarkStr, audioDuration, attachment, BaseTools.stringIsEmpty(picUrl) ? "" : picUrl, BaseTools.stringIsEmpty(upCorrect) ? "" : upCorrect);
        }
    }
}
