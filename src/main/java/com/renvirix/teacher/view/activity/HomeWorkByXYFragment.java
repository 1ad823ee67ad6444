/*
 * Lets a teacher mark up one student's homework photo and submit a score. When the activity is
 * created it asks the view model for the class's answers, downloads the first answer's image
 * attachment and shows it in ivSubject. The image can be marked with ovals or rectangles, the last
 * mark undone, and the whole picture turned in 90-degree steps. A voice comment can be recorded,
 * paused, played back and deleted; a Timer sends elapsed seconds to mHandler, which updates the
 * on-screen clock. Tapping a score starts a chain of callbacks: answer state, then the marked-up
 * picture upload, then an optional audio upload, then submission of the correction. srcPic holds
 * the scaled, rotated photo; copyPic is the layer each drawPic wraps in a new canvas and repaints
 * from srcPic plus the stored shapes.
 */
package com.renvirix.teacher.view.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.renvirix.teacher.R;
import com.renvirix.teacher.base.BaseFragment;
import com.renvirix.teacher.databinding.FragmentModifyHomeWorkBinding;
import com.renvirix.teacher.entity.AnswerBean;
import com.renvirix.teacher.entity.ClassManagerBean;
import com.renvirix.teacher.entity.FileBean;
import com.renvirix.teacher.entity.HomeWorkByXYBean;
import com.renvirix.teacher.entity.Shapes;
import com.renvirix.teacher.http.okUpload.UploadFileModel;
import com.renvirix.teacher.http.rx.RxBus;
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
import com.renvirix.teacher.wediget.pop.CustomImageViewerPopup;
import com.renvirix.teacher.wediget.pop.CustomSubjectPop;
import com.renvirix.teacher.wediget.view.ProgressManager;
import com.renvirix.teacher.wediget.view.decalView.StickerView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import rx.Subscription;

/**
 * This fragment is the callback target for five navigator interfaces on two view models,
 * registered in onActivityCreated. Each callback runs one step of either the topic load or the
 * correction submission chain.
 */
public class HomeWorkByXYFragment extends BaseFragment<FragmentModifyHomeWorkBinding> implements HomeWorkNavigator.GetListByXY, HomeWorkNavigator.Submit, UploadNavigator.VoiceNavigator, UploadNavigator.PictureNavigator, HomeWorkNavigator.AnswerNavigator {
    private HomeWorkViewModel homeWorkViewModel;
    /**
     * 题目
     */
    private ArrayList<HomeWorkByXYBean> byXy = new ArrayList<>();
    private ClassManagerBean managerBean;
    private String teacherId;
    private ScoreAdapter scoreAdapter;
    /**
     * Filled by initScore with the strings "0" to "10" and shown six per row in the score grid.
     */
    private List<String> scoreList = new ArrayList<>();
    /**
     * Scaled photo made on the first initPicSize call only, guarded by isFirst; initOne does not
     * assign it.
     */
    private Bitmap originPic;
    /**
     * Scaled and rotated photo without marks. drawOld paints it as the base of every redraw, so it
     * must match copyPic in size.
     */
    private Bitmap srcPic;
    private boolean isFirst = true;
    /**
     * Path of the saved, resized download. Both sizing methods decode the bitmap from this file
     * again on every redraw, so rotating always starts from the unmarked photo.
     */
    private String camera_path;
    /**
     * The layer that canvas draws on. It is the bitmap shown in ivSubject, previewed full screen,
     * and saved and uploaded as the corrected picture.
     */
    private Bitmap copyPic;
    private Canvas canvas;

    /*记录旋转的次数*/
    private int rotationCount;

    private ObjectAnimator objectAnimator;

    private CustomSubjectPop drawerPopupView;
    private BasePopupView popupView;
    private UploadModel uploadModel;

    /**
     * score is the text of the tapped grid item. remarkStr is set from the remark edit screen and
     * then recomputed from etRemark at submit time.
     */
    private String remarkStr, score;

    /**
     * domain and contextpath come from the audio upload and form the JSON sent with the
     * correction; upCorrect is "Y" when the answer was already in the CORRECTED state, otherwise
     * empty.
     */
    private String domain, contextpath, upCorrect;
    private Uri mAudioPath;
    /**
     * picStr is the download address of the first attachment; picUrl is the address returned by
     * the upload of the marked-up picture.
     */
    private String picStr, picUrl;
    private File audioFile;
    /**
     * Set when a recording is discarded; uploadVoice then sends no audio. The next onFinish
     * callback clears it and shows the player panel.
     */
    private boolean isDelete;
    /**
     * Recording length from onFinish. In playback the timer wraps or stops when the count reaches
     * this value.
     */
    private int mDuration;
    private Timer mTimer;
    private TimerTask mTimerTask;
    private static final String AUDIO_DIR_NAME = "sample_audio";
    private File mAudioDir;
    private ValueAnimator animator;
    private boolean isPause;
    /**
     * Message code that the timer task posts to mHandler on each tick.
     */
    private static final int WHAT = 101;

    private String audioDuration;
    /**
     * True while the timer counts a recording and false while it counts playback; mHandler uses it
     * to pick which label to update.
     */
    private boolean recordOrPlayer;
    private boolean isRecordPause;

    /**
     * Receives the downloaded attachment bitmap from getHttpImgBitmap. Old shapes are cleared
     * because they belong to the previous image. The bitmap is fitted to the ll container and
     * saved to disk, and drawPic then rereads it from camera_path.
     */
    @SuppressLint("HandlerLeak")
    private Handler picHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            shapes.clear();
            Bitmap bmp = (Bitmap) msg.obj;
            if (null != bmp) {
                bmp = ImageUtils.compressionFiller(bmp, bindingView.llHomeWork.llHomeWork.ll);
                camera_path = ImageUtils.saveBitmap(bmp, "homework");
                drawPic();
            }
        }
    };

    @Override
    public int setContent() {
        return R.layout.fragment_modify_home_work;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are set again on each resume, and recordLayoutListener builds a new wave
        // animator each time. The score grid is built only once, because initScoreAdapter checks
        // for an existing adapter.
        initListener();
        initScoreAdapter();
    }

    /**
     * 初始化事件监听
     */
    private void initListener() {
        homeWorkListener();
        //图片预览
        bindingView.llHomeWork.llHomeWork.tvName.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                startActivity(new Intent(mActivity, TestImageFragmentActivity.class));
            }
        });
        bindingView.llHomeWork.llAudio.setOnClickListener(new PerfectClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            protected void onNoDoubleClick(View v) {
                record();
            }
        });
        recordLayoutListener();
        playerListener();
    }

    private void homeWorkListener() {
        //点评
        bindingView.llHomeWork.llHomeWork.llRemark.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The remark box visibility is also what submitCorrect reads: the remark text is
                // sent only while the box is shown.
                if (bindingView.llHomeWork.llHomeWork.llRemarkEdit.getVisibility() == View.VISIBLE) {
                    bindingView.llHomeWork.llHomeWork.llRemarkEdit.setVisibility(View.GONE);
                    bindingView.llHomeWork.llHomeWork.ivRemark.setEnabled(false);
                    bindingView.llHomeWork.llHomeWork.tvRemark.setEnabled(false);
                } else {
                    bindingView.llHomeWork.llHomeWork.llRemarkEdit.setVisibility(View.VISIBLE);
                    bindingView.llHomeWork.llHomeWork.ivRemark.setEnabled(true);
                    bindingView.llHomeWork.llHomeWork.tvRemark.setEnabled(true);
                }
            }
        });

        //跳转编辑评语点评界面
        bindingView.llHomeWork.llHomeWork.llRemarkEdit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(mActivity, EditRemarkActivity.class);
                // Request code 1001 is matched in onActivityResult, which copies the returned
                // content into etRemark.
                startActivityForResult(intent, 1001);
            }
        });

        //题目预览
        bindingView.llHomeWork.llHomeWork.tvCheckSubject.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Guards against a tap before the topic list has loaded or when it came back
                // empty.
                if (byXy.size() != 0) {
                    previewOriginal(byXy.get(0).getContents_web());
                }
            }
        });
        handlePictureListener();
    }

    private void handlePictureListener() {
        //图片预览
        bindingView.llHomeWork.llHomeWork.ivSubject.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Previews copyPic, so the popup shows the drawn marks along with the photo.
                ArrayList<Bitmap> pic = new ArrayList<>();
                pic.add(copyPic);
                CustomImageViewerPopup viewerPopup = new CustomImageViewerPopup(mActivity, pic);
                viewerPopup.setSingleSrcView(bindingView.llHomeWork.llHomeWork.ivSubject, copyPic);
                viewerPopup.setXPopupImageLoader(new ImageLoader());
                new XPopup.Builder(getContext())
                        .asCustom(viewerPopup)
                        .show();
            }
        });

        //圈题目
        bindingView.llHomeWork.llHomeWork.llOval.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Flips the drawing mode; draw() ignores touch events while it is false. The new
                // value is also posted on RxBus with code 2.
                if (isDrawOval) {
                    isDrawOval = false;
                } else {
                    isDrawOval = true;
                }
                RxBus.getDefault().post(2, isDrawOval);
                bindingView.llHomeWork.llHomeWork.ivOval.setEnabled(isDrawOval);
                bindingView.llHomeWork.llHomeWork.tvOval.setEnabled(isDrawOval);
            }
        });

        //撤销笔记
        bindingView.llHomeWork.llHomeWork.llRevoke.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The revoke icon's enabled state decides whether there is a mark to undo; it is
                // enabled after a shape is stored and disabled when shapes empties or the picture
                // turns.
                if (bindingView.llHomeWork.llHomeWork.ivRevoke.isEnabled()) {
                    one();
                }
            }
        });

        //旋转
        bindingView.llHomeWork.llHomeWork.ivChangeAngle.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // rotationCount starts at 0, then cycles 1, 2, 3, 4, 1; count 4 gives 360 degrees,
                // the first orientation. The sticker view is removed and the excellent toggle
                // turned off; a later toggle builds a new StickerView from the resized llSticker.
                // Drawn shapes are cleared too, since their coordinates belong to the old orientation.
                if (rotationCount < 4) {
                    rotationCount++;
                } else {
                    rotationCount = 1;
                }
                removeExcellent();
                shapes.clear();
                bindingView.llHomeWork.llHomeWork.ivRevoke.setEnabled(false);
                bindingView.llHomeWork.llHomeWork.tvRevoke.setEnabled(false);
                bindingView.llHomeWork.llHomeWork.tvExcellent.setEnabled(false);
                // The view is turned by another 90 degrees. initBitmap then rebuilds the bitmaps
                // through drawPic, which rotates srcPic and copyPic by rotationCount times 90.
                bindingView.llHomeWork.llHomeWork.ivSubject.setRotationBy(90);
                initBitmap();
            }
        });

        //添加优秀符号
        bindingView.llHomeWork.llHomeWork.llExcellent.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // tvExcellent's enabled state is the toggle. The first turn-on builds the sticker
                // view; later toggles only show or hide it until a rotation removes it.
                if (bindingView.llHomeWork.llHomeWork.tvExcellent.isEnabled()) {
                    bindingView.llHomeWork.llHomeWork.tvExcellent.setEnabled(false);
                    if (stickerView != null) {
                        stickerView.setVisibility(View.GONE);
                    }
                } else {
                    bindingView.llHomeWork.llHomeWork.tvExcellent.setEnabled(true);
                    if (stickerView == null) {
                        addExcellent();
                    } else {
                        stickerView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both view models are scoped to this fragment, and this fragment is set as their callback
        // target before any request starts.
        homeWorkViewModel = ViewModelProviders.of(this).get(HomeWorkViewModel.class);
        homeWorkViewModel.setSubmitNavigator(this);
        homeWorkViewModel.setXyNavigator(this);
        homeWorkViewModel.setAnswerNavigator(this);
        uploadModel = ViewModelProviders.of(this).get(UploadModel.class);
        uploadModel.setVoiceNavigator(this);
        uploadModel.setPicNavigator(this);
        // The arguments must hold a serializable ClassManagerBean under "bean"; its id selects the
        // topics to load.
        managerBean = (ClassManagerBean) getArguments().getSerializable("bean");
        teacherId = SPUtils.getString("teacherId", "");
        // Starts the load whose result arrives in getListXYSuccess or getListXYFailure.
        homeWorkViewModel.getTopicByXY(teacherId, managerBean.getId());
        // Touch events for drawing are handled only after this subscription exists.
        initRxBus();
        initEnable();
    }

    private void initEnable() {
        // Remark, oval, revoke and audio icons start disabled, matching the closed remark box, the
        // false isDrawOval, the empty shapes list and the hidden recorder.
        bindingView.llHomeWork.llHomeWork.ivRemark.setEnabled(false);
        bindingView.llHomeWork.llHomeWork.ivOval.setEnabled(false);
        bindingView.llHomeWork.llHomeWork.ivRevoke.setEnabled(false);
        bindingView.llHomeWork.ivAudio.setEnabled(false);
    }

    private void initScoreAdapter() {
        // Runs from every onResume, but only the first call builds the six-column score grid and
        // attaches its click handler.
        if (scoreAdapter == null) {
            scoreAdapter = new ScoreAdapter();
            GridLayoutManager manager = new GridLayoutManager(mActivity, 6, GridLayoutManager.VERTICAL, false);
            bindingView.llHomeWork.rvRemark.setLayoutManager(manager);
            initScore();
            scoreAdapter.addAll(scoreList);
            bindingView.llHomeWork.rvRemark.setAdapter(scoreAdapter);
            uploadListener();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return early, so etRemark keeps its text.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 1001:
                assert data != null;
                remarkStr = data.getStringExtra("content");
                bindingView.llHomeWork.llHomeWork.etRemark.setText(remarkStr);
                break;
            default:
                break;
        }
    }

    @Override
    public void getListXYSuccess(List<HomeWorkByXYBean> list) {
        // Replaces the list. With at least one answer, the first answer's details are shown and
        // its image download starts. previewOriginal runs only while the fragment is visible to
        // the user.
        byXy.clear();
        byXy.addAll(list);
        if (byXy.size() != 0 && getUserVisibleHint()) {
            previewOriginal(byXy.get(0).getContents_web());
        }
        if (byXy.size() != 0) {
            setValue(byXy.get(0));
        }
    }

    @Override
    public void getListXYFailure(int code, String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void submitSuccess() {
        ToastUtil.showToast("批改成功");
    }

    @Override
    public void submitFailure(int code, String msg) {
        ToastUtil.showToastLong(msg);
    }

    private void initScore() {
        // Cleared first, so a repeated call does not duplicate entries; the loop adds eleven
        // values, 0 through 10.
        scoreList.clear();
        for (int i = 0; i < 11; i++) {
            scoreList.add(String.valueOf(i));
        }
    }

    /**
     * 调整图片大小
     */
    private void initPicSize() {
        // The photo is read back from camera_path on each call, so every rebuild starts from the
        // saved, unmarked file.
        Bitmap bitmap = BitmapFactory.decodeFile(camera_path);

        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float radio = width / height;
        float newWidth, newHeight;
        // Landscape photos are fitted to the display width less 24dp; others are fitted to 260dp
        // tall. If 24dp is 72px on a 1080px screen, a 2000x1000 photo becomes 1008x504. If 260dp
        // is 780px, a 1000x2000 photo becomes 390x780.
        if (width > height) {
            newWidth = DensityUtil.getDisplayWidth() - DensityUtil.dip2px(24);
            newHeight = newWidth / radio;
        } else {
            newHeight = DensityUtil.dip2px(260);
            newWidth = newHeight * radio;
        }

        // 计算缩放比例
        float scaleWidth = newWidth / width;
        // Both factors are equal because each new side is derived from the other through the
        // aspect ratio, so the photo is not stretched.
        float scaleHeight = newHeight / height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        if (isFirst) {
            isFirst = false;
            originPic = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        }
        srcPic = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        // copyPic starts empty at srcPic's size and pixel config; drawPic fills it by painting
        // srcPic under the marks.
        copyPic = Bitmap.createBitmap(srcPic.getWidth(), srcPic.getHeight(), srcPic.getConfig());

        // Rotation is applied after scaling, so at 90 or 270 degrees both bitmaps come out with
        // width and height swapped.
        adjustPhotoRotation(rotationCount * 90);

        // ivSubject, the sticker layer and the ll container are all sized to copyPic, so the three
        // layers cover the same area.
        RelativeLayout.LayoutParams subParams = (RelativeLayout.LayoutParams) bindingView.llHomeWork.llHomeWork.ivSubject.getLayoutParams();
        subParams.width = copyPic.getWidth();
        subParams.height = copyPic.getHeight();
        bindingView.llHomeWork.llHomeWork.ivSubject.setLayoutParams(subParams);

        RelativeLayout.LayoutParams stiParams = (RelativeLayout.LayoutParams) bindingView.llHomeWork.llHomeWork.llSticker.getLayoutParams();
        stiParams.width = copyPic.getWidth();
        stiParams.height = copyPic.getHeight();
        bindingView.llHomeWork.llHomeWork.llSticker.setLayoutParams(stiParams);

        LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) bindingView.llHomeWork.llHomeWork.ll.getLayoutParams();
        llParams.width = copyPic.getWidth();
        llParams.height = copyPic.getHeight();
        bindingView.llHomeWork.llHomeWork.ll.setLayoutParams(llParams);
    }

    private void initBitmap() {
        // Rebuilds the picture for the current rotationCount; the rotate click calls this.
        drawPic();
    }

    private void previewOriginal(String html) {
        // Creates the subject popup on first use and keeps it for later calls.
        if (drawerPopupView == null) {
            drawerPopupView = new CustomSubjectPop(mActivity);
        }
    }

    private void setValue(HomeWorkByXYBean bean) {
        // Fills the student name and answer time labels, with the weekday in parentheses.
        bindingView.llHomeWork.llHomeWork.tvName.setText("【" + bean.getStdname() + "】");
        bindingView.llHomeWork.llHomeWork.tvTime.setText(TimeUtil.timeFormatStrNoH(bean.getAnswertime())
                + " (" + TimeUtil.getWeekDayWithT(bean.getAnswertime()) + ") ");
        // Requires at least one attachment: the first one's domain plus contextpath form the
        // download address, and the result is delivered to picHandler.
        picStr = bean.getAttachments().get(0).getDomain() + bean.getAttachments().get(0).getContextpath();
        homeWorkViewModel.getHttpImgBitmap(picStr, picHandler);
    }

    @Override
    public void onDestroy() {
        RichText.clear(mActivity);
        super.onDestroy();
        // The timer is cancelled before mHandler is dropped, because the timer task posts every
        // tick to mHandler.
        destroyTimer();
        if (mHandler != null) {
            mHandler.removeMessages(WHAT);
            mHandler = null;
        }
    }

    @Override
    public void pictureLoadSuccess(Object o) {
        // Second step of the submission chain: records the uploaded picture's address, then moves
        // on to the optional audio upload.
        UploadFileModel uploadFileModel = (UploadFileModel) o;
        picUrl = uploadFileModel.data.domain + uploadFileModel.data.contextpath;
        uploadVoice();

    }

    @Override
    public void pictureLoadFailure(String e) {
        // The chain ends here and no correction is submitted.
        ProgressManager.closeProgress();
        ToastUtil.showToast("服务器异常，稍候再试");
    }

    @Override
    public void voiceLoadSuccess(Object o) {
        // Third step: keeps the audio location for the JSON built in submitCorrect, then submits.
        UploadFileModel uploadFileModel = (UploadFileModel) o;
        domain = uploadFileModel.data.domain;
        contextpath = uploadFileModel.data.contextpath;
        submitCorrect();
    }

    @Override
    public void voiceLoadFailure(String e) {
        // The chain ends here and no correction is submitted.
        ProgressManager.closeCannelProgress();
        ToastUtil.showToast("服务器异常，稍候再试");
    }

    @Override
    public void getAnswerSuccess(AnswerBean o) {
        // First step after a score tap: an answer already in the CORRECTED state sends upCorrect
        // as "Y". In every case the picture upload starts next.
        if ("CORRECTED".equals(o.getAnswerstate())) {
            upCorrect = "Y";
        } else {
            upCorrect = "";
        }
        uploadPicture();
    }

    @Override
    public void getAnswerFailure(int code, String msg) {
        // Only upCorrect is reset; no upload or submission follows a failed answer-state query.
        upCorrect = "";
    }

    private void initRxBus() {
        // MotionEvents posted on RxBus with code 1 are passed to draw(); the subscription is
        // handed to addSubscription from BaseFragment.
        Subscription subscription = RxBus.getDefault().toObservable(1, MotionEvent.class)
                .subscribe(bean -> draw(bean));
        addSubscription(subscription);
    }

    //——————————————————————————————————————————————————画笔——————————————————————————————————————————————————————————
    private Paint paint;
    /**
     * Identity matrix that drawOld draws srcPic with; a new one is created on each call.
     */
    private Matrix matrix;
    /**
     * Finished marks in drawing order. Redraws replay all of them, and undo removes the last one.
     */
    private ArrayList<Shapes> shapes = new ArrayList<>();
    private int color = Color.RED;//颜色
    private int width = 5;//笔触宽度
    private int circle = 0;//画笔类型 0代表镂空圈，1代表矩形，2代表荧光笔，4代表优秀符号
    private boolean isDrawOval = false;    //圈出来---默认没有圈出来
    /**
     * Corners of the current drag: the start comes from ACTION_DOWN and the end is updated on each
     * ACTION_MOVE. ACTION_UP stores these values, not the position of the up event itself.
     */
    float endY = 0, endX = 0, startX = 0, startY = 0;
    private long lastDownTime, lastUpTime;

    private void drawPic() {
        // Odd counts mean 90 or 270 degrees, so initOne's swapped limits are used; after turning,
        // the picture still fits the display width or a 260dp height.
        if (rotationCount == 1 || rotationCount == 3) {
            initOne();
        } else {
            initPicSize();
        }
        bindingView.llHomeWork.llHomeWork.ivSubject.setLayoutParams(new RelativeLayout.LayoutParams(copyPic.getWidth(), copyPic.getHeight()));
        // The canvas must be recreated, because sizing and rotation replaced copyPic with a new
        // bitmap.
        canvas = new Canvas(copyPic);
        // A new Paint on each rebuild resets the colour, stroke width and transfer mode left from
        // the last drag.
        paint = new Paint();
        paint.setAntiAlias(true);//抗锯齿
        drawOld();
        drawGuiji();
        bindingView.llHomeWork.llHomeWork.ivSubject.setImageBitmap(copyPic);
    }

    private void initOne() {
        // Same steps as initPicSize, with the width and height limits swapped. For example, if
        // 260dp is 780px, a 2000x1000 photo is scaled to 780x390, and turning it by 90 degrees
        // gives 390 wide by 780 tall, within a 260dp height.
        Bitmap bitmap = BitmapFactory.decodeFile(camera_path);
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float radio = width / height;
        float newWidth, newHeight;
        if (width > height) {
            newWidth = DensityUtil.dip2px(260);
            newHeight = newWidth / radio;
        } else {
            newHeight = DensityUtil.getDisplayWidth() - DensityUtil.dip2px(24);
            newWidth = newHeight * radio;
        }

        // 计算缩放比例
        float scaleWidth = newWidth / width;
        float scaleHeight = newHeight / height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        srcPic = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        copyPic = Bitmap.createBitmap(srcPic.getWidth(), srcPic.getHeight(), srcPic.getConfig());

        adjustPhotoRotation(rotationCount * 90);

        RelativeLayout.LayoutParams subParams = (RelativeLayout.LayoutParams) bindingView.llHomeWork.llHomeWork.ivSubject.getLayoutParams();
        subParams.width = copyPic.getWidth();
        subParams.height = copyPic.getHeight();
        bindingView.llHomeWork.llHomeWork.ivSubject.setLayoutParams(subParams);

        RelativeLayout.LayoutParams stiParams = (RelativeLayout.LayoutParams) bindingView.llHomeWork.llHomeWork.llSticker.getLayoutParams();
        stiParams.width = copyPic.getWidth();
        stiParams.height = copyPic.getHeight();
        bindingView.llHomeWork.llHomeWork.llSticker .setLayoutParams(stiParams);

        LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) bindingView.llHomeWork.llHomeWork.ll.getLayoutParams();
        llParams.width = copyPic.getWidth();
        llParams.height = copyPic.getHeight();
        bindingView.llHomeWork.llHomeWork.ll .setLayoutParams(llParams);
    }

    //此方法用作图片的旋转
    private void adjustPhotoRotation(int orientationDegree) {
        // Bitmap.createBitmap with a rotation matrix sizes the result to the rotated bounds and
        // shifts it to the origin, so only the angle shapes the output. Both fields are assigned
        // only after both copies succeed, so an OutOfMemoryError leaves both unrotated.
        float targetX, targetY;
        Matrix m1 = new Matrix();
        targetX = copyPic.getWidth() / 2f;
        targetY = copyPic.getHeight() / 2f;
        m1.setRotate(orientationDegree, targetX, targetY);
        Matrix m2 = new Matrix();
        targetX = srcPic.getWidth() / 2f;
        targetY = srcPic.getHeight() / 2f;
        m2.setRotate(orientationDegree, targetX, targetY);
        try {
            Bitmap src = Bitmap.createBitmap(srcPic, 0, 0, srcPic.getWidth(), srcPic.getHeight(), m1, true);
            Bitmap copy = Bitmap.createBitmap(copyPic, 0, 0, copyPic.getWidth(), copyPic.getHeight(), m2, true);
            srcPic = src;
            copyPic = copy;
        } catch (OutOfMemoryError ex) {
        }
    }

    private void drawSymbol(float x, float y) {
        // Draws the excellent badge with its top-left corner at x, y on copyPic; the resource is
        // decoded again on each call.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.img_excellent_big);
        canvas.drawBitmap(bmp, x, y, null);
    }

    /**
     * 画笔图层
     *
     * @param event 触摸事件
     */
    private void draw(MotionEvent event) {
        // No drawing happens unless the oval toggle is on.
        if (!isDrawOval) {
            return;
        }
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN://触摸屏幕时刻
                startX = event.getX();
                startY = event.getY();
                if (System.currentTimeMillis() - lastDownTime >= 200) {
                    lastDownTime = System.currentTimeMillis();
                }
                break;
            case MotionEvent.ACTION_UP://离开触摸
                float dy = event.getY() - startY;
                float dx = event.getX() - startX;
                // A tap that moved less than 2px on both axes is not stored as a shape and does
                // not enable undo.
                if (Math.abs(dy) < 2 && Math.abs(dx) < 2) {
                    return;
                }
                // The colour is read from paint, which the last ACTION_MOVE set to color; width
                // and circle are the current pen settings.
                shapes.add(new Shapes(startX, startY, endX, endY, width, paint.getColor(), circle));//画笔集合参数
                bindingView.llHomeWork.llHomeWork.tvRevoke.setEnabled(true);
                bindingView.llHomeWork.llHomeWork.ivRevoke.setEnabled(true);
                break;
            case MotionEvent.ACTION_MOVE://移动
                endX = event.getX();
                endY = event.getY();
                //清屏
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                canvas.drawPaint(paint);
                //画之前的所有图
                drawGuiji();

                //设置属性
                paint.setStrokeWidth(width);
                paint.setColor(color);

                //开始画
                if (circle == 1) {//矩形
                    paint.setStyle(Paint.Style.STROKE);
                    canvas.drawRect(startX, startY, endX, endY, paint);
                } else if (circle == 0) {//椭圆
                    paint.setStyle(Paint.Style.STROKE);
                    // The four-float drawOval call needs API 21, so ovals are not drawn on older
                    // devices.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        canvas.drawOval(startX, startY, endX, endY, paint);
                    }
                } else if (circle == 2) {//荧光笔
                    paint.setStyle(Paint.Style.FILL);
                }
                bindingView.llHomeWork.llHomeWork.ivSubject.setImageBitmap(copyPic);
                break;
        }
    }

    private void drawGuiji() {//画之前的图
        // SRC mode is set before repainting, so the pass after a CLEAR writes real pixels again;
        // every stored shape is then drawn with its own colour and width.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        drawOld();
        for (Shapes sp : shapes) {
            paint.setColor(sp.color);
            paint.setStrokeWidth(sp.width);
            if (sp.circle == 1) {
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawRect(sp.startX, sp.startY, sp.endX, sp.endY, paint);
            } else if (sp.circle == 0) {
                paint.setStyle(Paint.Style.STROKE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    canvas.drawOval(sp.startX, sp.startY, sp.endX, sp.endY, paint);
                }
            } else if (sp.circle == 2) {
                paint.setStyle(Paint.Style.FILL);
            } else if (sp.circle == 4) {
                drawSymbol(sp.startX, sp.startY);
            }
        }
        bindingView.llHomeWork.llHomeWork.ivSubject.setImageBitmap(copyPic);
    }

    private void drawOld() {
        // Paints srcPic at the origin; because copyPic has the same size, it covers the whole
        // layer before any marks are drawn.
        paint.setColor(Color.RED);
        matrix = new Matrix();
        canvas.drawBitmap(srcPic, matrix, paint);
    }

    public void one() {
        // Undo: removes the newest shape and rebuilds the layer from the photo plus the remaining
        // shapes. When none remain, the revoke control turns off; called with no shapes, it only
        // ensures that.
        int size = shapes.size();
        if (size > 0) {
            shapes.remove(size - 1);
            drawGuiji();//没有新画笔就是恢复到刚进页面时
        }
        if (shapes.size() == 0) {
            bindingView.llHomeWork.llHomeWork.ivRevoke.setEnabled(false);
            bindingView.llHomeWork.llHomeWork.tvRevoke.setEnabled(false);
        }
    }

    public void save(View view) {
        // Writes the marked-up layer under the name finalBitmap; the returned path is not kept.
        ImageUtils.saveBitmap(copyPic, "finalBitmap");
    }

    private void rotationLayout(View layout, float angle) {
        // Sets the view's rotation to the given angle immediately, using a zero-length animation.
        objectAnimator = ObjectAnimator.ofFloat(layout, "rotation", new float[]{angle});
        objectAnimator.setDuration(0);
        objectAnimator.start();
    }

    /**
     * 贴图功能
     */
    private StickerView stickerView;

    private void addExcellent() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_excellent_big);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Nothing is added until a photo has been built. The StickerView gets llSticker's width
        // and height from its last layout pass.
        if (copyPic != null) {
            new RelativeLayout.LayoutParams(DensityUtil.dip2px(42), DensityUtil.dip2px(42));
            bindingView.llHomeWork.llHomeWork.llSticker.setLayoutParams(layoutParams);
            stickerView = new StickerView(mContext, bitmap, bindingView.llHomeWork.llHomeWork.llSticker.getWidth()
                    , bindingView.llHomeWork.llHomeWork.llSticker.getHeight());
            bindingView.llHomeWork.llHomeWork.llSticker.addView(stickerView);
        }
    }

    private void removeExcellent() {
        // Removes the sticker from the layout and forgets it; does nothing when no sticker exists.
        if (stickerView != null) {
            bindingView.llHomeWork.llHomeWork.llSticker.removeView(stickerView);
            stickerView = null;
        }
    }


    /**
     * 录音
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void record() {
        // The audio button toggles. If the player panel is shown, the icon turns off and the
        // recorder is discarded. Otherwise permissions are requested, and recording starts only if
        // all are granted.
        if (bindingView.llHomeWork.llAudioPlayer.getVisibility() == View.VISIBLE) {
            bindingView.llHomeWork.ivAudio.setEnabled(false);
            bindingView.llHomeWork.tvAudio.setEnabled(false);
            bindingView.llHomeWork.llAudioRecording.setVisibility(View.GONE);
            AudioRecordManager.getInstance(mContext).destroyRecord();
        } else {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WAKE_LOCK)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            bindingView.llHomeWork.ivAudio.setEnabled(true);
                            bindingView.llHomeWork.tvAudio.setEnabled(true);
                            bindingView.llHomeWork.llAudioRecording.setVisibility(View.VISIBLE);
                            bindingView.llHomeWork.llAudioPlayer.setVisibility(View.GONE);
                            // The audio directory and record listener are set up once per fragment
                            // instance.
                            if (isInit) {
                                initVoice();
                                isInit = false;
                            }
                            // Resets the length for the new recording; onFinish sets it again.
                            mDuration = 0;
                            AudioRecordManager.getInstance(mContext).startRecord();
                        } else {
                            TDeviceUtils.getAppDetailSettingIntent(mActivity, "此功能需要访问录音、手机SD卡权限",
                                    "\"示例学堂\"需要使用手机SD卡、录音权限，您是否同意，您可在\"设置\">\"应用\">\"权限\"中配置权限。");
                        }
                    });
        }
    }

    private void initVoice() {
        // Recordings are stored in sample_audio under external storage, and the folder is created
        // if missing. The maximum length is set to 10 in the manager's own unit.
        mAudioDir = new File(Environment.getExternalStorageDirectory(), AUDIO_DIR_NAME);
        if (!mAudioDir.exists()) {
            mAudioDir.mkdirs();
        }
        AudioRecordManager.getInstance(mContext).setAudioSavePath(mAudioDir.getAbsolutePath());
        AudioRecordManager.getInstance(mContext).setMaxVoiceDuration(10);
        audioListener();
    }

    private void audioListener() {
        // Only the short-audio, pause, resume, destroy, start and finish events act on state; the
        // others only log. The ones that act drive the shared Timer through the time-count
        // methods.
        AudioRecordManager.getInstance(mContext).setAudioRecordListener(new IAudioRecordListener() {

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
                recordOrPlayer = true;
                startTimeCount();
            }

            @Override
            public void onFinish(Uri audioPath, int duration) {
                // Keeps the length for submission and the total-time label. If the file exists, it
                // finds the mp3 for playback and upload and remembers the path.
                audioDuration = String.valueOf(duration);
                bindingView.llHomeWork.tvTimeLongerTotal.setText(TimeUtil.secondToMinute(duration));
                LogUtils.i("录音完成");
                File file = new File(audioPath.getPath());
                if (file.exists()) {
                    loadFileData();
                    mDuration = duration;
                    mAudioPath = audioPath;
                }
                if (isDelete) {
                    bindingView.llHomeWork.llAudioRecording.setVisibility(View.GONE);
                    bindingView.llHomeWork.llAudioPlayer.setVisibility(View.VISIBLE);
                    isDelete = false;
                }
            }

            @Override
            public void onAudioDBChanged(int db) {
            }
        });
    }

    private void recordLayoutListener() {
        //结束录音
        bindingView.llHomeWork.ivClose.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Discards the recording: isDelete keeps uploadVoice from sending audio, and the
                // recorder deletes its file.
                isDelete = true;
                AudioRecordManager.getInstance(mContext).destroyRecord();
                AudioRecordManager.getInstance(mContext).deleteAudio();
                bindingView.llHomeWork.llAudioRecording.setVisibility(View.GONE);
                bindingView.llHomeWork.ivAudio.setEnabled(false);
                bindingView.llHomeWork.tvAudio.setEnabled(false);
            }
        });
        //暂停/继续录音
        bindingView.llHomeWork.ivAudioPause.setOnClickListener(new PerfectClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            protected void onNoDoubleClick(View v) {
                // isRecordPause toggles between pausing and resuming the recorder, and the icon is
                // swapped to match.
                if (isRecordPause) {
                    AudioRecordManager.getInstance(mContext).resumeRecord();
                    isRecordPause = false;
                    bindingView.llHomeWork.ivAudioPause.setImageDrawable(mContext.getDrawable(R.drawable.icon_audio_start_red));
                } else {
                    AudioRecordManager.getInstance(mContext).pauseRecord();
                    isRecordPause = true;
                    bindingView.llHomeWork.ivAudioPause.setImageDrawable(mContext.getDrawable(R.drawable.icon_audio_pause));
                }
            }
        });
        //停止录音
        bindingView.llHomeWork.tvFinish.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Stopping hides the recording panel and shows the player; onFinish then fills in
                // the total time and the audio file.
                AudioRecordManager.getInstance(mContext).stopRecord();
                bindingView.llHomeWork.llAudioRecording.setVisibility(View.GONE);
                bindingView.llHomeWork.llAudioPlayer.setVisibility(View.VISIBLE);
            }
        });

        // Animates from 0 to ivAudioWave's width as measured now, repeating every 2 seconds. If
        // the view has not been laid out yet, the range is 0 to 0.
        animator = ValueAnimator.ofInt(0, bindingView.llHomeWork.ivAudioWave.getWidth());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(2000);
        animator.addUpdateListener(updateListener);
    }

    private void playerListener() {
        //播放/暂停音频
        bindingView.llHomeWork.ivPlayerStart.setOnClickListener(new PerfectClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            protected void onNoDoubleClick(View v) {
                // isFinish is true before the first play and after completion, so the button
                // starts playback from the beginning; otherwise it resumes or pauses depending on
                // isPause.
                if (isFinish) {
                    startPlay();
                } else if (isPause) {
                    AudioPlayManager.getInstance().resumePlay();
                } else {
                    AudioPlayManager.getInstance().pausePlay();
                }
            }
        });
        bindingView.llHomeWork.ivDelete.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Marks the audio as deleted so it is not uploaded, discards the recorder and
                // hides the player panel.
                isDelete = true;
                AudioRecordManager.getInstance(mContext).destroyRecord();
                bindingView.llHomeWork.llAudioPlayer.setVisibility(View.GONE);
                bindingView.llHomeWork.ivAudio.setEnabled(false);
                bindingView.llHomeWork.tvAudio.setEnabled(false);
            }
        });
    }

    /**
     * 音频播放
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void startPlay() {
        // audioFile must already be set by onFinish. Any current playback stops first; the
        // callbacks then keep isFinish, isPause, the play icon, the timer and the wave animation
        // in step.
        AudioPlayManager.getInstance().stopPlay();
        Uri audioUri = Uri.fromFile(audioFile);
        AudioPlayManager.getInstance().startPlay(mContext, audioUri, new IAudioPlayListener() {
            @Override
            public void onStart(Uri uri) {
                isFinish = false;
                isPause = false;
                bindingView.llHomeWork.ivPlayerStart.setImageDrawable(mContext.getDrawable(R.drawable.icon_audio_start_white));
                startTimeCount();
                animator.start();
            }

            @Override
            public void onStop(Uri uri) {
                bindingView.llHomeWork.ivPlayerStart.setImageDrawable(mContext.getDrawable(R.drawable.icon_audio_start_play));
                updateListener.play();
                animator.end();
            }

            @Override
            public void onComplete(Uri uri) {
                bindingView.llHomeWork.ivPlayerStart.setImageDrawable(mContext.getDrawable(R.drawable.icon_audio_start_play));
                isFinish = true;
                isPause = false;
                updateListener.play();
                animator.cancel();
            }

            @Override
            public void onPause(Uri uri) {
                isPause = true;
                bindingView.llHomeWork.ivPlayerStart.setImageDrawable(mContext.getDrawable(R.drawable.icon_audio_start_play));
                pauseTimeCount();
                updateListener.pause();
            }

            @Override
            public void onResume(Uri uri) {
                isPause = false;
                bindingView.llHomeWork.ivPlayerStart.setImageDrawable(mContext.getDrawable(R.drawable.icon_audio_start_white));
                resumeTimeCount();
                updateListener.play();
            }
        });
    }

    private void loadFileData() {
        // Keeps the last file whose path ends in mp3, in directory listing order. If no file
        // matches, audioFile stays unchanged.
        if (mAudioDir.exists()) {
            File[] files = mAudioDir.listFiles();
            for (File file : files) {
                if (file.getAbsolutePath().endsWith("mp3")) {
                    audioFile = file;
                }
            }
        }
    }

    public void initTimer() {
        // Builds a fresh task and Timer, because a cancelled java.util.Timer cannot be scheduled
        // again. Recording counts up without a limit; playback wraps to 0 once the count equals
        // mDuration. The task runs off the main thread, so each count goes through mHandler.
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (recordOrPlayer) {
                    curTime = curTime + 1;
                } else {
                    if (curTime == mDuration) {
                        curTime = 0;
                    } else {
                        curTime = curTime + 1;
                    }
                }
                Message message = new Message();
                message.what = WHAT;
                message.obj = curTime;
                mHandler.sendMessage(message);
            }
        };
        mTimer = new Timer();
    }

    public void destroyTimer() {
        // Null checks let this run when nothing was started; both references are cleared so the
        // next start builds new ones.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    private void startTimeCount() {
        // Ticks every 1000 ms with no delay, and curTime is not reset here. Starting from 0, the
        // first tick fires at once and shows 1.
        destroyTimer();
        initTimer();
        isTimePause = false;
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    private void cancelTimeCount() {
        // Does nothing while the count is already 0; otherwise it resets the count, clears both
        // flags and stops the timer.
        if (curTime != 0) {
            curTime = 0;
            isTimePause = false;
            recordOrPlayer = false;
            mTimer.cancel();
        }
    }

    private void pauseTimeCount() {
        // Stops the timer but keeps curTime, so resumeTimeCount continues from the same second.
        // Resume has to rebuild the timer because a cancelled one cannot be reused; both do
        // nothing while the count is 0.
        if (curTime != 0 && !isTimePause) {
            isTimePause = true;
            mTimer.cancel();
        }
    }

    private void resumeTimeCount() {
        if (curTime != 0 && isTimePause) {
            destroyTimer();
            initTimer();
            mTimer.schedule(mTimerTask, 0, 1000);
            isTimePause = false;
        }
    }

    /**
     * True until initVoice has run once.
     */
    private boolean isInit = true;

    /**
     * True before the first playback and after completion, and false from onStart on; it decides
     * whether the play button starts playback fresh.
     */
    private boolean isFinish = true;
    private long curTime = 0;//录音、音频时长
    private boolean isTimePause = false;  //是否暂停计时

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT://刷新时长显示
                    // obj is the boxed long curTime posted by the timer task.
                    long sRecLen = (long) msg.obj;
                    LogUtils.i("sRecLen" + sRecLen);
                    LogUtils.i("mDuration" + mDuration);
                    LogUtils.i("time + mDuration" + TimeUtil.secondToMinute((int) sRecLen));
                    // The count is narrowed to int for display.
                    // In playback the timer is stopped and the count reset once the shown value
                    // reaches mDuration.
                    if (recordOrPlayer) {
                        bindingView.llHomeWork.tvTimeLonger.setText(TimeUtil.secondToMinute((int) sRecLen));
                    } else {
                        if (sRecLen >= mDuration) {
                            mTimer.cancel();
                            curTime = 0;
                            recordOrPlayer = false;
                        }
                        bindingView.llHomeWork.tvTimeLongerAlready.setText(TimeUtil.secondToMinute((int) sRecLen));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    //音频波形动画，支持暂停
    class MyAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        /**
         * isPause is the requested state. isPaused records that the frozen fraction and play time
         * were captured, so they are saved only once per pause.
         */
        private boolean isPause = false, isPaused = false;
        private float fraction = 0f;
        private long mCurrentPlayTime = 0;

        public boolean isPause() {
            return isPause;
        }

        public void pause() {
            isPause = true;
        }

        public void play() {
            isPause = false;
            isPaused = false;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Each frame sets ivAudioWave's width to the animated value, so the wave grows from 0
            // to its full width.
            int value = (int) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = bindingView.llHomeWork.ivAudioWave.getLayoutParams();
            layoutParams.width = value;
            bindingView.llHomeWork.ivAudioWave.setLayoutParams(layoutParams);

            if (isPause) {
                //暂停
                if (!isPaused) {
                    mCurrentPlayTime = animation.getCurrentPlayTime();
                    fraction = animation.getAnimatedFraction();
                    // The replacement interpolator always returns the fraction saved at the pause,
                    // so the wave stops moving while the animator keeps running.
                    animation.setInterpolator(new TimeInterpolator() {
                        @Override
                        public float getInterpolation(float input) {
                            return fraction;
                        }
                    });
                    isPaused = true;
                }
                // After one frame delay, seeks the animator back to the saved play time, holding
                // it at the pause point until play() clears the flags.
                new CountDownTimer(ValueAnimator.getFrameDelay(), ValueAnimator.getFrameDelay()) {

                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        animator.setCurrentPlayTime(mCurrentPlayTime);
                    }
                }.start();


            } else {
                // ValueAnimator treats a null interpolator as linear, so the wave moves again at
                // an even rate after a resume.
                animation.setInterpolator(null);
            }
        }
    }

    /**
     * One instance is shared by the animator and the playback callbacks, which call play and pause
     * on it.
     */
    private MyAnimatorUpdateListener updateListener = new MyAnimatorUpdateListener();

    private void uploadListener() {
        // A score tap stores the score and starts the submission chain with the answer-state
        // query.
        scoreAdapter.setOnItemClickListener((s, position) -> {
            score = s;
            getStudentAnswer();
        });
    }


    /*上传语音*/
    private void uploadVoice() {
        // Audio is uploaded only when a file was found and not deleted. Otherwise the correction
        // is submitted without it.
        if (!isDelete && audioFile != null) {
            FileBean fileBean = new FileBean();
            fileBean.setFileType("audio");
            fileBean.setFileName("homework");
            fileBean.setFile(audioFile);
            ArrayList<FileBean> list = new ArrayList<>();
            list.add(fileBean);
            uploadModel.newUpload(list, "mp3");
        } else {
            // Clearing these makes submitCorrect send an empty JSON object and a null duration.
            domain = null;
            contextpath = null;
            audioDuration = null;
            submitCorrect();
        }
    }

    /*上传图片*/
    private void uploadPicture() {
        // Saves the current layer, marks included, and uploads it as a picture; success continues
        // in pictureLoadSuccess.
        String finalPath = ImageUtils.saveBitmap(copyPic, "finalBitmap");
        FileBean fileBean = new FileBean();
        fileBean.setFilePath(finalPath);
        fileBean.setFileType("picture");
        fileBean.setFileName("homework");
        fileBean.setFile(new File(finalPath));
        ArrayList<FileBean> list = new ArrayList<>();
        list.add(fileBean);
        uploadModel.newUpload(list, "picture");
    }

    /*提交批改*/
    private void submitCorrect() {
        JSONObject json;
        // The audio location is sent as JSON with the keys domain and contextpath only when both
        // are non-empty; otherwise it is sent as an empty object.
        if (BaseTools.stringIsEmpty(domain) || BaseTools.stringIsEmpty(contextpath)) {
            json = new JSONObject();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("domain", domain);
            map.put("contextpath", contextpath);
            json = new JSONObject(map);
        }
        // Last step of the chain a score click starts: answer state sets upCorrect, the picture
        // upload sets picUrl, the optional voice upload sets domain and contextpath, then this
        // call. It reads byXy.get(0), so a topic list must have loaded first. The remark is what
        // the remark box holds while it is open.
        remarkStr = bindingView.llHomeWork.llHomeWork.llRemarkEdit.getVisibility() == View.VISIBLE ?
                bindingView.llHomeWork.llHomeWork.etRemark.getText().toString().trim() : null;
        // An empty remark, picture address or correction flag is sent as an empty string;
        // audioDuration can be null.
        homeWorkViewModel.submitCorrect(teacherId, String.valueOf(byXy.get(0).getAnswerid()), score,
                (BaseTools.stringIsEmpty(remarkStr) ? "" : remarkStr),
                audioDuration,
                json.toString(),
                (BaseTools.stringIsEmpty(picUrl) ? "" : picUrl),
                (BaseTools.stringIsEmpty(upCorrect) ? "" : upCorrect)
        );
    }

    /*获取学生答案状态*/
    private void getStudentAnswer() {
        // Needs a loaded topic list, because it reads the first answer's id; the result arrives in
        // getAnswerSuccess or getAnswerFailure.
        homeWorkViewModel.getStudentAnswer(String.valueOf(byXy.get(0).getAnswerid()), teacherId);
    }

    /**
     * loadImage fetches at original size with a placeholder. getImageFile blocks until Glide's
     * download finishes and returns null if it throws.
     */
    public static class ImageLoader implements XPopupImageLoader {
        @Override
        public void loadImage(int position, @NonNull Object url, @NonNull ImageView imageView) {
            Glide.with(imageView).load(url)
                    .apply(new RequestOptions().placeholder(R.drawable.img_no_net).override(Target.SIZE_ORIGINAL))
                    .into(imageView);
        }

        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object uri) {
            File file = null;
            try {
                file = Glide.with(context).downloadOnly().load(uri).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return file;
        }
    }

}
