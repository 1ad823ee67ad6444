/*
 * Shows one chat conversation for the room bean passed in through the routing bundle, either a
 * group room (chat type "G") or a one-to-one room. Stored history is read through Injection in
 * pages, newest at the bottom, and pull-to-refresh prepends older pages keyed by the oldest row's
 * create date. Text, picture and voice messages are first added to the list with loading state 1
 * and a millisecond localCreateTime key, then saved locally, then uploaded or sent through
 * ChatModel. ChatModel's navigator callbacks find the row again by that key and mark it sent (0)
 * or failed (2). RxBus event codes link the input panels, the recorder and the incoming-message
 * stream to these paths, and the fields imgUrl, voiceUrl, voiceSecond, imageWidth and imageHeight
 * carry the current upload's values into send().
 */
package com.renvirix.teacher.view.activity;

import android.Manifest;
import android.animation.ValueAnimator;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.renvirix.teacher.R;
import com.renvirix.teacher.base.BaseActivity;
import com.renvirix.teacher.broadcast.NetWorkStateReceiver;
import com.renvirix.teacher.databinding.ActivityChatRoomBinding;
import com.renvirix.teacher.entity.MainData;
import com.renvirix.teacher.http.okUpload.UploadFileModel;
import com.renvirix.teacher.http.rx.RxBus;
import com.renvirix.teacher.http.utils.LogUtils;
import com.renvirix.teacher.listener.PerfectClickListener;
import com.renvirix.teacher.room.ClassMessageRoomBean;
import com.renvirix.teacher.room.Injection;
import com.renvirix.teacher.room.MessageBean;
import com.renvirix.teacher.room.MessageListCallback;
import com.renvirix.teacher.room.UserDataDetailCallback;
import com.renvirix.teacher.utils.ActivityManagerUtils;
import com.renvirix.teacher.utils.AndroidBug5497Workaround;
import com.renvirix.teacher.utils.BaseTools;
import com.renvirix.teacher.utils.ImageUtils;
import com.renvirix.teacher.utils.SPUtils;
import com.renvirix.teacher.utils.TDeviceUtils;
import com.renvirix.teacher.utils.TimeUtil;
import com.renvirix.teacher.utils.ToastUtil;
import com.renvirix.teacher.view.adapter.ChatMsgAdapter;
import com.renvirix.teacher.view.adapter.FaceBoardAdapter;
import com.renvirix.teacher.viewModel.message.ChatModel;
import com.renvirix.teacher.viewModel.message.ChatNavigator;
import com.renvirix.teacher.viewModel.upload.ChatRoomUploadNavigator;
import com.renvirix.teacher.wediget.audio.AudioPlayManager;
import com.renvirix.teacher.wediget.audio.AudioRecordManager;
import com.renvirix.teacher.wediget.audio.IAudioPlayListener;
import com.renvirix.teacher.wediget.audio.IAudioRecordListener;
import com.renvirix.teacher.wediget.audio.RecordAudioButton;
import com.renvirix.teacher.wediget.audio.RecordVoicePopWindow;
import com.renvirix.teacher.wediget.audio.VoiceImageView;
import com.renvirix.teacher.wediget.emoji.ChatEditText;
import com.renvirix.teacher.wediget.emoji.PublishContentTextSpan;
import com.renvirix.teacher.wediget.emotionkeyboardview.EmotionMainFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.qmuiteam.qmui.qqface.QQFace;
import com.qmuiteam.qmui.util.QMUIDeviceHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 * Acts as the send, picture-upload and voice-upload navigator for ChatModel. Every network result
 * for this screen therefore arrives through sendSuccess, sendFailure, pictureLoadSuccess/Failure
 * or voiceLoadSuccess/Failure, each handed back the localCreateTime of the row that started it.
 */
@Route(path = "/message/ChatRoomActivity")
public class ChatRoomActivity extends BaseActivity<ActivityChatRoomBinding> implements ChatNavigator.SendNavigator, ChatRoomUploadNavigator.PictureNavigator, ChatRoomUploadNavigator.VoiceNavigator {
    /**
     * Registered in onCreate as all three navigators; obtained through ViewModelProviders, so it
     * is scoped to this activity's lifecycle.
     */
    private ChatModel mChatModel;
    /**
     * Room being shown, read from the injected bundle under "data". Its chat type picks group or
     * member queries, and insertLocalRoom and onPause write back to it.
     */
    private ClassMessageRoomBean mRoomBean;
    private ChatMsgAdapter mMsgAdapter;
    private FaceBoardAdapter faceAdapter;
    /**
     * Send button's layout params, captured by editListener and resized by
     * MyAnimatorUpdateListener.
     */
    private ConstraintLayout.LayoutParams params;
    /**
     * userImage, userName and froms come from the saved "mainData" JSON held in data, and tos and
     * toName are worked out in onResume. imgUrl and voiceUrl hold the latest upload result, which
     * send() puts into the payload.
     */
    private String userImage, userName, tos, toName, froms, imgUrl, voiceUrl, data;
    /**
     * Image size that send() writes into every payload; sendMessage and sendSuccess zero it, so
     * text messages carry 0 and 0.
     */
    private float imageWidth, imageHeight;
    private ValueAnimator animator, reAnimator;
    private MyAnimatorUpdateListener updateListener = new MyAnimatorUpdateListener();
    /**
     * Recording length, set from RxBus event 13 (Integer) or from the row in voiceLoadSuccess. It
     * is copied into each new bean and reset to 0 after a successful send.
     */
    private int voiceSecond;
    private AndroidBug5497Workaround mWorkaround;
    /**
     * Reused across send() calls; every call puts all eight keys again, so no key from an earlier
     * message survives.
     */
    private JSONObject mContent;
    /**
     * Collects the older group pages loaded by loadMoreHistory.
     */
    private ArrayList<MessageBean> mMessageList = new ArrayList<>();
    private LinearLayoutManager manager;
    /**
     * Makes the view setup in onResume run only on the first resume of this instance.
     */
    private boolean isFirst = true;
    private WeakReference<String> roomId;


    private NetWorkStateReceiver mStateReceiver;
    /**
     * Message type tags compared against MessageBean.getMsgType and passed to ChatModel.send.
     */
    private static final String TEXT = "TEXT", IMAGE = "IMAGE", AUDIO = "AUDIO";
    /**
     * Folder name under external storage where initVoice saves recordings.
     */
    private static final String AUDIO_DIR_NAME = "community_audio";
    private File mAudioDir;

    //录音提示弹出框
    private RecordVoicePopWindow mRecordVoicePopWindow;
    //表情弹出框
    private EmotionMainFragment emotionMainFragment;
    /**
     * Filled by ARouter.inject in onCreate from the "bundle" extra that loadActivity sets.
     */
    @Autowired
    Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the room bean is read below, otherwise bundle is still null.
        ARouter.getInstance().inject(this);
        // Resize mode makes the window shrink when the soft keyboard opens, which is the bottom
        // change initListener measures.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_chat_room);
        //设置软键盘的监听
        mWorkaround = AndroidBug5497Workaround.init(this);
        // Callers must put a ClassMessageRoomBean under "data"; with none, mRoomBean is null and
        // the next lines throw a NullPointerException.
        mRoomBean = (ClassMessageRoomBean) bundle.getSerializable("data");
        // Empty when nothing was saved; onResume then leaves the sender fields null.
        data = SPUtils.getString("mainData", "");
        roomId = new WeakReference<>(mRoomBean.getGroupId());
        // The navigators are set right after creation so upload and send results always have a
        // receiver.
        mChatModel = ViewModelProviders.of(this).get(ChatModel.class);
        mChatModel.setSendNavigator(this);
        mChatModel.setPicNavigator(this);
        mChatModel.setVoiceNavigator(this);
        // Subscriptions start here, before onResume builds the adapter and layout manager, which
        // is why several handlers check those for null.
        initRxBus();
        // Drops any GroupMemberActivity still tracked in the activity stack before this chat is
        // shown.
        if (ActivityManagerUtils.getInstance().isContains(GroupMemberActivity.class)) {
            ActivityManagerUtils.getInstance().popActivity(GroupMemberActivity.class);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sizes the bottom spacer vEmpty. It is 0 when the navigation bar is hidden, and the bar
        // height when that height reports 0 on a non-MIUI device (so 0 again). Otherwise it is bar
        // plus status bar height, e.g. 126 + 72 = 198 pixels. initListener applies the same rule
        // when the keyboard closes.
        if (bindingView.vEmpty != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bindingView.vEmpty.getLayoutParams();
            boolean isHide = TDeviceUtils.isHideNavigationBar(this); //隐藏虚拟按键
            if (!isHide) {
                if (TDeviceUtils.getNavigationBarHeight(this) == 0 && !QMUIDeviceHelper.isMIUI()) {
                    params.height = TDeviceUtils.getNavigationBarHeight(this);
                } else {
                    params.height = TDeviceUtils.getNavigationBarHeight(this) + TDeviceUtils.getStatusBarHeight(this);
                }
            } else {
                params.height = 0;
            }
            bindingView.vEmpty.setLayoutParams(params);
        }
        // One-time setup; the adapter and layout manager that later callbacks need exist only
        // after this block has run.
        if (isFirst) {
            listener();
            if (!BaseTools.stringIsEmpty(data)) {
                // The current user's icon, name and id become the sender fields of every outgoing
                // bean.
                MainData mainData = JSONObject.parseObject(data, MainData.class);
                userImage = mainData.getIcon();
                userName = mainData.getName();
                froms = mainData.getId();
            }
            // In a "U" room the peer is whichever side is not the logged-in teacher: if the room's
            // tos equals the teacher id, messages go to froms, otherwise to tos. Any other chat
            // type sends to the group id.
            if (mRoomBean.getChatType().equals("U")) {
                if (mRoomBean.getTos().equals(SPUtils.getString("teacherId", ""))) {
                    tos = mRoomBean.getFroms();
                    toName = mRoomBean.getFromName();
                } else {
                    tos = mRoomBean.getTos();
                    toName = mRoomBean.getTosName();
                }
            } else {
                tos = mRoomBean.getGroupId();
                toName = mRoomBean.getGroupName();
            }


            initValue();
            initRecycler();
            isFirst = false;
            initVoice();
            initEmotionMainFragment();
        }
    }

    private void initRecycler() {
        // Adapter and manager are created once here and used by every scroll, insert and callback
        // below.
        mMsgAdapter = new ChatMsgAdapter();
        manager = new LinearLayoutManager(this);
        // Stacks rows from the bottom, so a short conversation sits against the input bar and new
        // rows appear at the end.
        manager.setStackFromEnd(true);
        bindingView.listView.setLayoutManager(manager);
        bindingView.listView.setAdapter(mMsgAdapter);
        // Java assertions are off by default on Android, so this line does not guard the cast
        // below at run time.
        assert bindingView.listView.getItemAnimator() != null;
        // 通过setSupportsChangeAnimations方法来设置是否播放动画
        ((DefaultItemAnimator) bindingView.listView.getItemAnimator()).setSupportsChangeAnimations(false);
        loadFirst();
        // The scroll listener is added only on API 23 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            bindingView.listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // A negative dy means the user dragged toward older messages; event 14 with
                    // value 1 is posted each time.
                    if (dy < 0) {
                        RxBus.getDefault().post(14, 1);
                    }
                }
            });
        }
    }

    /**
     * Group rooms load by group id, other rooms by the room's froms and tos. Both callbacks stop
     * the refresh spinner, even when nothing is found.
     */
    private void loadFirst() {
        if (mRoomBean.getChatType().equals("G")) {
            Injection.get().getFirstMessage(new MessageListCallback() {
                @Override
                public void onDataNotAvailable() {
                    bindingView.refreshLayout.finishRefresh();
                    LogUtils.i("没有数据");

                }

                @Override
                public void getData(List<MessageBean> beans) {
                    LogUtils.i(beans.size() + "----");
                    // addList followed by a full notify, since the whole first page lands at once.
                    mMsgAdapter.addList(beans);
                    mMsgAdapter.notifyDataSetChanged();
                    // The click listener is set again with each page so rows can play audio or
                    // open images.
                    mMsgAdapter.setItemClickListener((view, bean, pos) -> onItemClick(view, bean, pos));
                    // Waits 200 ms so the new rows are laid out before jumping to the last one;
                    // the same delayed scroll follows every insert in this class.
                    bindingView.listView.postDelayed(() -> manager.scrollToPositionWithOffset(mMsgAdapter.getItemCount() - 1, Integer.MIN_VALUE), 200);
                    bindingView.refreshLayout.finishRefresh();
                }
            }, mRoomBean.getGroupId());
        } else {
            Injection.get().getFirstMemberMessage(new MessageListCallback() {
                @Override
                public void onDataNotAvailable() {
                    bindingView.refreshLayout.finishRefresh();
                }

                @Override
                public void getData(List<MessageBean> beans) {
                    bindingView.refreshLayout.finishRefresh();
                    LogUtils.i(beans.size() + "----");
                    mMsgAdapter.addList(beans);
                    mMsgAdapter.notifyDataSetChanged();
                    mMsgAdapter.setItemClickListener((view, bean, pos) -> onItemClick(view, bean, pos));
                    bindingView.listView.postDelayed(() -> manager.scrollToPositionWithOffset(mMsgAdapter.getItemCount() - 1, Integer.MIN_VALUE), 200);
                }
            }, mRoomBean.getFroms(), mRoomBean.getTos());
        }


    }

    /**
     * Pull-to-refresh handler. The oldest row's create date, at index 0, is the cursor for the
     * page before it. An empty list has no cursor and falls back to loadFirst.
     */
    private void loadMoreHistory() {
        if (mMsgAdapter.getList().size() != 0) {
            if (mRoomBean.getChatType().equals("G")) {
                Injection.get().getList(new MessageListCallback() {
                    @Override
                    public void onDataNotAvailable() {
                        bindingView.refreshLayout.finishRefresh();
                    }

                    @Override
                    public void getData(List<MessageBean> beans) {
                        // Only the group branch keeps fetched pages in mMessageList.
                        mMessageList.addAll(beans);
                        LogUtils.i(beans.size() + "----");
                        // Prepends the older page ahead of the rows already shown.
                        mMsgAdapter.insertHeadList(beans);
                        mMsgAdapter.setItemClickListener((view, bean, pos) -> onItemClick(view, bean, pos));
                        bindingView.refreshLayout.finishRefresh();
                    }
                }, mMsgAdapter.getList().get(0).getCreateDate(), mRoomBean.getGroupId());
            } else {
                // Member history takes tos, then froms, then the date cursor, whereas
                // getFirstMemberMessage takes froms before tos.
                Injection.get().getHistoryMemberMsg(new MessageListCallback() {
                    @Override
                    public void onDataNotAvailable() {
                        bindingView.refreshLayout.finishRefresh();
                    }

                    @Override
                    public void getData(List<MessageBean> beans) {
                        LogUtils.i(beans.size() + "----");
                        mMsgAdapter.insertHeadList(beans);
                        mMsgAdapter.setItemClickListener((view, bean, pos) -> onItemClick(view, bean, pos));
                        bindingView.refreshLayout.finishRefresh();
                    }
                }, mRoomBean.getTos(), mRoomBean.getFroms(), mMsgAdapter.getList().get(0).getCreateDate());
            }

        } else {
            loadFirst();
        }
    }


    /**
     * Row click: AUDIO rows play and IMAGE rows open the full-screen viewer with a one-item list;
     * text rows do nothing.
     */
    private void onItemClick(VoiceImageView ivAudio, MessageBean bean, int pos) {
        if (AUDIO.equals(bean.getMsgType())) {
            initAudioPlay(ivAudio, bean);
        } else if (IMAGE.equals(bean.getMsgType())) {
            Bundle bundle = new Bundle();
            ArrayList<String> strings = new ArrayList<>();
            strings.add(bean.getImgUrl());
            bundle.putStringArrayList("imageList", strings);
            FullScreenSingleImageForUrlActivity.start(bundle);
        }
    }


    /**
     * Voice URLs starting with "http" play as remote URIs; anything else is treated as a local
     * file path. An empty path fails the "http" check and then returns here without playing.
     */
    private void initAudioPlay(VoiceImageView ivAudio, MessageBean bean) {
        Uri audioUri;
        if (bean.getVoiceUrl().startsWith("http")) {
            audioUri = Uri.parse(bean.getVoiceUrl());
        } else {
            if (BaseTools.stringIsEmpty(bean.getVoiceUrl())) return;
            audioUri = Uri.fromFile(new File(bean.getVoiceUrl()));
        }
        // The listener drives the row's voice icon: start animates it, stop and normal completion
        // end it, and pause and resume leave it as is.
        AudioPlayManager.getInstance().startPlay(this, audioUri, new IAudioPlayListener() {
            @Override
            public void onStart(Uri uri) {
                ivAudio.startPlay();
            }

            @Override
            public void onStop(Uri uri) {
                ivAudio.stopPlay();
            }

            //正常结束
            @Override
            public void onComplete(Uri uri) {
                ivAudio.stopPlay();
            }

            @Override
            public void onPause(Uri uri) {

            }

            @Override
            public void onResume(Uri uri) {

            }
        });
    }

    private void initValue() {
        // Both room types take their title from the group name; selecting the TextView lets a long
        // title scroll as a marquee.
        bindingView.llTitle.tvTitle.setText(mRoomBean.getGroupName());
        bindingView.llTitle.tvTitle.setSelected(true);
        // Only group rooms show the member button, which opens GroupMemberActivity for this group.
        // One-to-one rooms use INVISIBLE, which keeps its space in the title bar.
        if ("G".equals(mRoomBean.getChatType())) {
            bindingView.llTitle.llMode.setVisibility(View.VISIBLE);
            bindingView.llTitle.ivMode.setBackgroundResource(R.drawable.icon_group);
            bindingView.llTitle.llMode.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    GroupMemberActivity.loadActivity(mRoomBean.getGroupId(), mRoomBean.getGroupName());
                }
            });
        } else {
            bindingView.llTitle.llMode.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        //创建广播对象
        if (mStateReceiver == null) {
            // The null check means the network receiver is registered once per instance, even
            // though onStart runs on every return to the screen; onDestroy unregisters it.
            mStateReceiver = new NetWorkStateReceiver();
            //创建意图过滤器
            IntentFilter filter = new IntentFilter();
            //添加动作，监听网络
            filter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
            //注册广播
            registerReceiver(mStateReceiver, filter);
            Subscription subscription = RxBus.getDefault().toObservable(3, Boolean.class)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                        }
                    });
            addSubscription(subscription);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the keyboard workaround set up in onCreate.
        if (mWorkaround != null) {
            mWorkaround.destory();
        }
        if (mStateReceiver != null) {
            unregisterReceiver(mStateReceiver);
        }
    }


    public static void loadActivity(Bundle bundle) {
        ARouter.getInstance().build("/message/ChatRoomActivity")
                .withBundle("bundle", bundle)
                .navigation();
    }

    private void listener() {
        bindingView.tvSend.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (!BaseTools.stringIsEmpty(bindingView.input.getText().toString())) {
                    bindingView.input.getText().clear();
                } else {
                    ToastUtil.showToast("请输入内容");
                }
            }
        });
        bindingView.llTitle.tvBack.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The back arrow hands navigation to ActivityManagerUtils with HomeActivity as the
                // screen to keep.
                ActivityManagerUtils.getInstance().popAllActivityUntillOne(HomeActivity.class);
            }
        });
        bindingView.ivAlbum.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The album button opens the picker without the camera entry; the camera button
                // passes true.
                selectorPicture(false);
            }
        });
        bindingView.ivCame.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                selectorPicture(true);
            }
        });

        bindingView.ivVoiceInput.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                changeVoiceInput();
            }
        });

        editListener();
        changeFaceBoradDrawable();

        // Pulling down loads the page of messages older than the first row.
        bindingView.refreshLayout.setOnRefreshListener(refreshLayout -> loadMoreHistory());
    }


    private void editListener() {
        // Captures the send button's params so MyAnimatorUpdateListener can change its width
        // without reading them each frame.
        params = (ConstraintLayout.LayoutParams) bindingView.tvSend.getLayoutParams();

    }

    /**
     * On each frame the animated value becomes the send button's width. The cast needs an
     * int-valued animator (ofInt), and a null params or animation skips the frame.
     */
    private class MyAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (params == null || animation == null) return;
            int value = (int) animation.getAnimatedValue();
            params.width = value;
            bindingView.tvSend.setLayoutParams(params);
            bindingView.tvSend.requestLayout();
        }
    }

    /**
     * Swaps the hold-to-talk button and the text field; focus follows the text field, so typing
     * resumes in it when it comes back.
     */
    private void changeVoiceInput() {
        if (bindingView.btnVoice.getVisibility() == View.VISIBLE) {
            bindingView.btnVoice.setVisibility(View.GONE);
            bindingView.input.setVisibility(View.VISIBLE);
            bindingView.input.requestFocus();
        } else {
            bindingView.btnVoice.setVisibility(View.VISIBLE);
            bindingView.input.setVisibility(View.GONE);
            bindingView.input.clearFocus();
        }
    }


    private void selectorPicture(boolean isCamera) {
        // RxPermissions emits true only when all three permissions are granted; otherwise a toast
        // explains the missing access.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                // The picker allows exactly one image; request code 1001 is what onActivityResult
                // checks.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .isGif(true)
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(2)
                        .previewImage(true)
                        .compress(true)
                        .isCamera(isCamera)
                        .isGif(false)
                        .previewEggs(true)
                        .previewVideo(true)
                        .forResult(1001);

            } else {
                ToastUtil.showToast("此功能需要访问手机SD卡权限，需要使用手机SD卡权限，您可在\"设置\">\"应用\">\"权限\"中配置权限。");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with request 1001 uploads, using the first result's path; an
        // empty path is dropped.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                String filePath = PictureSelector.obtainMultipleResult(data).get(0).getPath();
                if (!BaseTools.stringIsEmpty(filePath)) {
                    uploadPicture(filePath);
                }
            }
        }
    }

    /**
     * Voice send path. The row appears at once with loading 1 and the local file as its voice URL,
     * and is then saved. Only after the save succeeds does the room summary change and the mp3
     * upload start. The upload result comes back in voiceLoadSuccess or voiceLoadFailure.
     */
    private void uploadMP3(String filePath) {

        File file = new File(filePath);
        LogUtils.i(filePath);
        MessageBean bean = new MessageBean();
        bean.setChatType(mRoomBean.getChatType());
        bean.setContent("");
        bean.setFroms(froms);
        bean.setImageHeight(0f);
        bean.setImageWidth(0f);
        bean.setVoicePath(filePath);
        bean.setLoading(1);
        bean.setMsgType(AUDIO);
        bean.setPlatform("Android");
        bean.setToName(toName);
        bean.setTos(tos);
        bean.setUserImage(userImage);
        bean.setUserName(userName);
        bean.setVoiceSecond(voiceSecond);
        // voiceUrl holds the local path until voiceLoadSuccess replaces it with the uploaded
        // address.
        voiceUrl = filePath;
        bean.setVoiceUrl(filePath);
        // This millisecond timestamp is the key that every later callback uses to find this row
        // again.
        bean.setLocalCreateTime(String.valueOf(System.currentTimeMillis()));
        mMsgAdapter.insertItem(bean);
        // Set after insertItem, on the same bean object the adapter holds.
        bean.setRoomId(mRoomBean.getGroupId());
        Injection.get().insertData(bean, new UserDataDetailCallback() {
            @Override
            public MessageBean onDataNotAvailable() {
                return null;
            }

            @Override
            public MessageBean getData(MessageBean messageBean) {
                insertLocalRoom(bean);
                mChatModel.uploadFile(file, "mp3", bean.getLocalCreateTime());
                return null;
            }
        });
        bindingView.listView.postDelayed(() -> manager.scrollToPositionWithOffset(mMsgAdapter.getItemCount() - 1, Integer.MIN_VALUE), 200);
    }

    /**
     * Picture send path, in the same order as uploadMP3. The row gets the image's width and
     * height, read from the file, and the upload takes the path string. Results arrive in
     * pictureLoadSuccess or pictureLoadFailure.
     */
    private void uploadPicture(String filePath) {

        File file = new File(filePath);
        MessageBean bean = new MessageBean();
        bean.setChatType(mRoomBean.getChatType());
        bean.setContent("");
        bean.setFroms(froms);
        // size[0] is the width and size[1] the height.
        int size[] = ImageUtils.getImageWidthHeight(filePath);
        bean.setImageHeight(size[1]);
        // Kept in the activity fields because send() takes the image size from them and not from
        // the bean; pictureLoadSuccess sets them again from this row before it calls send().
        imageHeight = size[1];
        imageWidth = size[0];
        bean.setImageWidth(size[0]);
        bean.setImgUrl(filePath);
        bean.setLoading(1);
        bean.setMsgType(IMAGE);
        bean.setPlatform("Android");
        bean.setImagePath(filePath);
        bean.setToName(toName);
        bean.setTos(tos);
        bean.setUserImage(userImage);
        bean.setUserName(userName);
        bean.setVoiceSecond(voiceSecond);
        // Copies whatever voiceUrl currently holds.
        bean.setVoiceUrl(voiceUrl);
        bean.setLocalCreateTime(String.valueOf(System.currentTimeMillis()));
        mMsgAdapter.insertItem(bean);
        bindingView.listView.postDelayed(() -> manager.scrollToPositionWithOffset(mMsgAdapter.getItemCount() - 1, Integer.MIN_VALUE), 200);
        Injection.get().insertData(bean, new UserDataDetailCallback() {
            @Override
            public MessageBean onDataNotAvailable() {
                return null;
            }

            @Override
            public MessageBean getData(MessageBean messageBean) {
                insertLocalRoom(bean);
                mChatModel.uploadFile(filePath, "picture", bean.getLocalCreateTime());
                return null;
            }
        });
    }

    /**
     * Text send path, reached from RxBus event 11. The row is added and saved, then send() posts
     * it with the content as given.
     */
    private void sendMessage(String content) {

        MessageBean bean = new MessageBean();
        bean.setChatType(mRoomBean.getChatType());
        bean.setContent(content);
        bean.setFroms(froms);
        // Clears the image size so the text payload sends 0 and 0 instead of a previous picture's
        // values.
        imageHeight = 0;
        imageWidth = 0;
        bean.setImageWidth(0f);
        bean.setImageHeight(0f);
        bean.setImgUrl("");
        bean.setLoading(1);
        bean.setMsgType(TEXT);
        bean.setPlatform("Android");
        bean.setToName(toName);
        bean.setTos(tos);
        bean.setUserImage(userImage);
        bean.setUserName(userName);
        bean.setVoiceSecond(voiceSecond);
        bean.setVoiceUrl(voiceUrl);
        bean.setLocalCreateTime(String.valueOf(System.currentTimeMillis()));
        mMsgAdapter.insertItem(bean);
        bindingView.listView.postDelayed(() -> manager.scrollToPositionWithOffset(mMsgAdapter.getItemCount() - 1, Integer.MIN_VALUE), 200);
        Injection.get().insertData(bean, new UserDataDetailCallback() {
            @Override
            public MessageBean onDataNotAvailable() {
                return null;
            }

            @Override
            public MessageBean getData(MessageBean messageBean) {
                insertLocalRoom(bean);
                send(bean.getContent(), TEXT, bean.getLocalCreateTime());
                return null;
            }
        });
    }

    /**
     * Builds the message payload from msgType, content and the shared fields, then hands it to
     * ChatModel with sender, receiver and localCreateTime. For the text "hi" after a reset, the
     * payload has msgType "TEXT", content "hi", voiceSecond 0, empty voiceUrl and imgUrl, size 0
     * and platform "Android".
     */
    private void send(String content, String msgType, String localCreateTime) {
        if (mContent == null) {
            mContent = new JSONObject();
        }
        mContent.put("msgType", msgType);
        mContent.put("content", content);
        mContent.put("voiceSecond", voiceSecond);
        mContent.put("voiceUrl", voiceUrl);
        mContent.put("imageWidth", imageWidth);
        mContent.put("imageHeight", imageHeight);
        mContent.put("imgUrl", imgUrl);
        mContent.put("platform", "Android");
        // Serialized with fastjson into the string ChatModel sends.
        String json = JSONObject.toJSONString(mContent);
        LogUtils.i(json);

        // localCreateTime is passed through unchanged so sendSuccess or sendFailure can find the
        // row.
        mChatModel.send(msgType, json, mRoomBean.getChatType(), userImage, userName, toName, froms, tos, localCreateTime);
    }

    /**
     * Updates the room summary shown in the conversation list. Images and voices store a fixed
     * JSON label and text stores its content. The last time comes from the millisecond key, then
     * the room is saved and posted as event 7.
     */
    private void insertLocalRoom(MessageBean bean) {
        if (IMAGE.equals(bean.getMsgType())) {
            mRoomBean.setLastMessage("{\"content\":\"图片\",\"type\":\"1\"}");
        } else if (AUDIO.equals(bean.getMsgType())) {
            mRoomBean.setLastMessage("{\"content\":\"语音\",\"type\":\"1\"}");
        } else {
            mRoomBean.setLastMessage(bean.getContent());
        }
        mRoomBean.setCreateTime(bean.getCreateTime());
        // The key is always digits from System.currentTimeMillis, so Long.valueOf does not fail
        // here.
        mRoomBean.setLastMsgTime(TimeUtil.StampToDateStr(Long.valueOf(bean.getLocalCreateTime())));
        mRoomBean.setUserName(bean.getUserName());
        Injection.getRoom().updateData(mRoomBean);
        RxBus.getDefault().post(7, mRoomBean);
    }


    /**
     * Event codes used here: 4 scroll to bottom, 5 face picked, 6 mention, 9 resend, 10 incoming
     * message, 11 text to send, 12 picture path, and 13 for both the recording length (Integer)
     * and the recording path (String).
     */
    private void initRxBus() {
        addSub1();
        addSub2();
        addSub3();
        addSub5();
        addSub6();
        addSub7();
        addSub8();
        addSub9();
        // Keeps the latest recording length for the next voice bean.
        addSubscription(RxBus.getDefault().toObservable(13, Integer.class).subscribe(second -> voiceSecond = second));
    }

    /**
     * rxBus监听消息，滚到最底部
     */
    private void addSub1() {
        // An RxJava 1 Subscriber stops receiving after onError, so each handler subscribes again
        // in onError to keep listening.
        Subscription subscription = RxBus.getDefault().toObservable(4, Integer.class).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                addSub1();
            }

            @Override
            public void onNext(Integer integer) {
                // manager is null until onResume's first run, so earlier events are ignored.
                if (integer == 1 && manager != null) {
                    bindingView.listView.postDelayed(() -> manager.scrollToPositionWithOffset(mMsgAdapter.getItemCount() - 1, Integer.MIN_VALUE), 200);
                }
            }
        });
        addSubscription(subscription);
    }

    /**
     * 表情
     */
    private void addSub2() {
        Subscription subscription = RxBus.getDefault().toObservable(5, QQFace.class).subscribe(new Subscriber<QQFace>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                addSub2();
            }

            @Override
            public void onNext(QQFace face) {
                // The delete face sends a DEL key down and up to the field, removing the character
                // or span before the cursor as the keyboard would. Any other face is inserted as a
                // span named after the face, and the cursor moves to the end.
                if ("删除".equals(face.getName())) {
                    int keyCode = KeyEvent.KEYCODE_DEL;
                    KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
                    KeyEvent keyEventUp = new KeyEvent(KeyEvent.ACTION_UP, keyCode);
                    bindingView.input.onKeyDown(keyCode, keyEventDown);
                    bindingView.input.onKeyUp(keyCode, keyEventUp);
                } else {
                    bindingView.input.addSpan(" ", face.getName(), R.color.text_color_5b5, null, false);
                    bindingView.input.setSelection(bindingView.input.getText().toString().length());
                }
            }
        });
        addSubscription(subscription);
    }

    /**
     * @
     */
    private void addSub3() {
        Subscription subscription = RxBus.getDefault().toObservable(6, MessageBean.class).subscribe(new Subscriber<MessageBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                addSub3();
            }

            @Override
            public void onNext(MessageBean message) {
                LogUtils.i(message.toString());
                // Inserts an "@" span with the member's name, keeping the message bean on the span
                // as its data.
                bindingView.input.addSpan("@", message.getUserName(), R.color.home_work_remark_blue, message, true);
                bindingView.input.setSelection(bindingView.input.getText().toString().length());
            }
        });
        addSubscription(subscription);
    }

    /**
     * 当前会话的房间数据变化时，未读数清零
     */
    private void sub4() {
        Subscription subscription = RxBus.getDefault().toObservable(7, ClassMessageRoomBean.class).subscribe(new Subscriber<ClassMessageRoomBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                sub4();
            }

            @Override
            public void onNext(ClassMessageRoomBean classMessageRoomBean) {
                if (classMessageRoomBean.getGroupId().equals(mRoomBean.getGroupId())
                        || (classMessageRoomBean.getFroms().equals(mRoomBean.getFroms()) && classMessageRoomBean.getTos().equals(mRoomBean.getTos()))
                        || (classMessageRoomBean.getFroms().equals(mRoomBean.getTos()) && classMessageRoomBean.getTos().equals(mRoomBean.getFroms()))) {
                    classMessageRoomBean.setUnRead(0);
                    Injection.getRoom().updateData(classMessageRoomBean);
                }
            }
        });
        addSubscription(subscription);
    }

    private void addSub5() {
        Subscription subscription = RxBus.getDefault().toObservable(9, MessageBean.class).subscribe(new Subscriber<MessageBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                addSub5();
            }

            @Override
            public void onNext(MessageBean bean) {
                // Event 9 resends a failed row. Voice rows upload the saved voice file again,
                // image rows the saved image path, and all others call send() with the stored
                // content. The row's own localCreateTime is reused, so the callbacks update the
                // same row.
                if (AUDIO.equals(bean.getMsgType())) {
                    File file = new File(bean.getVoicePath());
                    mChatModel.uploadFile(file, "mp3", bean.getLocalCreateTime());
                } else if (IMAGE.equals(bean.getMsgType())) {
                    File file = new File(bean.getImagePath());
                    mChatModel.uploadFile(bean.getImagePath(), "picture", bean.getLocalCreateTime());
                } else {
                    send(bean.getContent(), TEXT, bean.getLocalCreateTime());
                }
            }
        });
        addSubscription(subscription);
    }

    private void addSub6() {
        Subscription subscription = RxBus.getDefault().toObservable(10, MessageBean.class).subscribe(new Subscriber<MessageBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.w(e.getMessage());
                addSub6();
            }

            @Override
            public void onNext(MessageBean bean) {
                // Incoming messages that arrive before the adapter exists are dropped. Group
                // messages are kept when their tos is this group, and one-to-one messages when
                // sender and receiver match the room in either direction. For example, a room with
                // froms A and tos B accepts B to A as well as A to B.
                if(mMsgAdapter!=null){
                    if ("G".equals(bean.getChatType())) {
                        if (bean.getTos().equals(mRoomBean.getGroupId())) {
                            // Appends straight to the adapter's list, then notifies only the new
                            // last position.
                            mMsgAdapter.getList().add(bean);
                            mMsgAdapter.notifyItemInserted(mMsgAdapter.getItemCount() - 1);
                            bindingView.listView.postDelayed(() -> manager.scrollToPositionWithOffset(mMsgAdapter.getItemCount() - 1, Integer.MIN_VALUE), 200);
                        }
                    } else {
                        if ((bean.getFroms().equals(mRoomBean.getFroms()) && bean.getTos().equals(mRoomBean.getTos())) || (bean.getFroms().equals(mRoomBean.getTos()) && bean.getTos().equals(mRoomBean.getFroms()))) {
                            mMsgAdapter.getList().add(bean);
                            mMsgAdapter.notifyItemInserted(mMsgAdapter.getItemCount() - 1);
                            bindingView.listView.postDelayed(() -> manager.scrollToPositionWithOffset(mMsgAdapter.getItemCount() - 1, Integer.MIN_VALUE), 200);
                        }
                    }
                }
            }
        });
        addSubscription(subscription);
    }

    /**
     * 发送消息成功
     */
    @Override
    public void sendSuccess(JSONObject response, String localCreateTime) {
        // The server's id and createTime are copied onto the pending row. The search starts from
        // the newest row and stops at the first match on localCreateTime.
        String id = response.getString("id");
        String createTime = response.getString("createTime");
        for (int i = mMsgAdapter.getItemCount() - 1; i >= 0; i--) {
            MessageBean bean = mMsgAdapter.getList().get(i);
            if (!BaseTools.stringIsEmpty(bean.getLocalCreateTime()) && bean.getLocalCreateTime().equals(localCreateTime)) {
                // loading 0 marks the row as sent.
                bean.setLoading(0);
                bean.setId(id);
                bean.setCreateTime(createTime);
                // createTime must match "yyyy-MM-dd HH:mm:ss". If parsing fails, the stack trace
                // is printed and createDate keeps its old value, the one loadMoreHistory uses as
                // its paging cursor.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    long time = sdf.parse(bean.getCreateTime()).getTime();
                    bean.setCreateDate(time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                LogUtils.i(bean.toString());
                modifyLocalMessage(bean);
                mMsgAdapter.notifyItemChanged(i);
                break;
            }
        }
        bindingView.listView.postDelayed(() -> manager.scrollToPositionWithOffset(mMsgAdapter.getItemCount() - 1, Integer.MIN_VALUE), 200);
        // Clears the shared upload fields so the next message starts from zero and empty strings.
        imageHeight = 0f;
        imageWidth = 0f;
        voiceSecond = 0;
        imgUrl = "";
        voiceUrl = "";
    }


    /**
     * Saves a changed bean through the local message store.
     */
    private void modifyLocalMessage(MessageBean bean) {
        Injection.get().updateData(bean);
    }

    /**
     * Shows the server message, then marks the matching row failed with loading 2. A row with no
     * create time gets the current time, plus a createDate parsed from it, so it has a date for
     * paging.
     */
    @Override
    public void sendFailure(int code, String msg, String localCreateTime) {
        ToastUtil.showToast(msg);
        for (int i = 0; i < mMsgAdapter.getItemCount(); i++) {
            MessageBean bean = mMsgAdapter.getList().get(i);
            if (!BaseTools.stringIsEmpty(bean.getLocalCreateTime()) && bean.getLocalCreateTime().equals(localCreateTime)) {
                bean.setLoading(2);
                if (BaseTools.stringIsEmpty(bean.getCreateTime())) {
                    bean.setCreateTime(TimeUtil.getDataAbsoluteTime());
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        long time = sdf.parse(bean.getCreateTime()).getTime();
                        bean.setCreateDate(time);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                LogUtils.i(bean.toString());
                modifyLocalMessage(bean);
                mMsgAdapter.notifyItemChanged(i);
                break;
            }
        }

    }


    /**
     * Picture uploaded: the remote URL is domain plus context path. The row's stored width and
     * height are copied into the fields for send(); that loop has no break, so the last row with
     * the key wins. The row then gets the remote URL and is saved, and its loading state changes
     * later in sendSuccess or sendFailure.
     */
    @Override
    public void pictureLoadSuccess(Object response, String localCreateTime) {
        UploadFileModel uploadFileModel = (UploadFileModel) response;
        imgUrl = uploadFileModel.data.domain + uploadFileModel.data.contextpath;
        for (MessageBean b : mMsgAdapter.getList()) {
            if (localCreateTime.equals(b.getLocalCreateTime())) {
                imageWidth = b.getImageWidth();
                imageHeight = b.getImageHeight();
            }
        }
        send("", IMAGE, localCreateTime);
        for (int i = 0; i < mMsgAdapter.getItemCount(); i++) {
            MessageBean bean = mMsgAdapter.getList().get(i);
            if (!BaseTools.stringIsEmpty(bean.getLocalCreateTime()) && bean.getLocalCreateTime().equals(localCreateTime)) {
                bean.setImgUrl(imgUrl);
                modifyLocalMessage(bean);
                break;
            }
        }
    }

    /**
     * Marks the row failed and always stamps the current time, whereas sendFailure keeps an
     * existing one.
     */
    @Override
    public void pictureLoadFailure(String message, String localCreateTime) {
        if (!BaseTools.stringIsEmpty(message))
            ToastUtil.showToast(message);
        for (int i = 0; i < mMsgAdapter.getItemCount(); i++) {
            MessageBean bean = mMsgAdapter.getList().get(i);
            if (!BaseTools.stringIsEmpty(bean.getLocalCreateTime()) && bean.getLocalCreateTime().equals(localCreateTime)) {
                bean.setLoading(2);
                bean.setCreateTime(TimeUtil.getDataAbsoluteTime());
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    long time = sdf.parse(bean.getCreateTime()).getTime();
                    bean.setCreateDate(time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                modifyLocalMessage(bean);
                mMsgAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Voice uploaded: the remote address replaces the local path in voiceUrl and the row's length
     * is sent. The row then stores both values and is saved.
     */
    @Override
    public void voiceLoadSuccess(Object response, String localCreateTime) {
        UploadFileModel uploadFileModel = (UploadFileModel) response;
        voiceUrl = uploadFileModel.data.domain + uploadFileModel.data.contextpath;
        // The duration sent is the recorded length the message row holds (event 13 with an Integer).
        for (MessageBean b : mMsgAdapter.getList()) {
            if (localCreateTime.equals(b.getLocalCreateTime())) {
                voiceSecond = b.getVoiceSecond();
            }
        }
        JSONObject mContent = new JSONObject();
        send("", AUDIO, localCreateTime);
        for (int i = mMsgAdapter.getItemCount() - 1; i >= 0; i--) {
            MessageBean bean = mMsgAdapter.getList().get(i);
            if (!BaseTools.stringIsEmpty(bean.getLocalCreateTime()) && bean.getLocalCreateTime().equals(localCreateTime)) {
                bean.setVoiceUrl(voiceUrl);
                bean.setVoiceSecond(voiceSecond);
                modifyLocalMessage(bean);
                break;
            }
        }
    }

    /**
     * Same failure handling as pictureLoadFailure, but the search starts from the newest row.
     */
    @Override
    public void voiceLoadFailure(String message, String localCreateTime) {
        if (!BaseTools.stringIsEmpty(message))
            ToastUtil.showToast(message);
        for (int i = mMsgAdapter.getItemCount() - 1; i >= 0; i--) {
            MessageBean bean = mMsgAdapter.getList().get(i);
            if (!BaseTools.stringIsEmpty(bean.getLocalCreateTime()) && bean.getLocalCreateTime().equals(localCreateTime)) {
                bean.setLoading(2);
                bean.setCreateTime(TimeUtil.getDataAbsoluteTime());
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    long time = sdf.parse(bean.getCreateTime()).getTime();
                    bean.setCreateDate(time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                modifyLocalMessage(bean);
                mMsgAdapter.notifyItemChanged(i);
                break;
            }
        }

    }

    /**
     * Recordings go to the community_audio folder on external storage, created if missing. The
     * recording length is capped at 60 in the recorder's duration unit.
     */
    private void initVoice() {
        mAudioDir = new File(Environment.getExternalStorageDirectory(), AUDIO_DIR_NAME);
        if (!mAudioDir.exists()) {
            mAudioDir.mkdirs();
        }
        AudioRecordManager.getInstance(this).setAudioSavePath(mAudioDir.getAbsolutePath());
        AudioRecordManager.getInstance(this).setMaxVoiceDuration(60);
        // The permission request and button wiring come before the record listener.
        btnListener();
        initRecord();
    }

    private void initRecord() {
        // The record listener shows and updates the tip window, relays volume, and on finish
        // uploads the file.
        AudioRecordManager.getInstance(this).setAudioRecordListener(new IAudioRecordListener() {

            @Override
            public void initTipView() {
                // The tip window is created on first use and shown below the root view.
                if (mRecordVoicePopWindow == null) {
                    mRecordVoicePopWindow = new RecordVoicePopWindow(ChatRoomActivity.this);
                }
                mRecordVoicePopWindow.showAsDropDown(bindingView.root);
            }

            @Override
            public void setTimeoutTipView(int counter) {

            }

            @Override
            public void setRecordingTipView() {
                if (mRecordVoicePopWindow != null) {
                    mRecordVoicePopWindow.showRecordingTipView();
                }
            }

            @Override
            public void setRecordTimeTipView() {

            }

            @Override
            public void setAudioShortTipView() {
                if (mRecordVoicePopWindow != null) {
                    mRecordVoicePopWindow.showRecordTooShortTipView();
                }
            }

            @Override
            public void setCancelTipView() {
                if (mRecordVoicePopWindow != null) {
                    mRecordVoicePopWindow.showCancelTipView();
                }
            }

            @Override
            public void setResumeTipView() {

            }

            @Override
            public void setPauseTipView() {

            }

            @Override
            public void destroyTipView() {
                if (mRecordVoicePopWindow != null) {
                    mRecordVoicePopWindow.dismiss();
                }
            }

            @Override
            public void onStartRecord() {

            }

            @Override
            public void onFinish(Uri audioPath, int duration) {
                // A duration of 1 or less, or an empty path, is dropped without adding a message
                // row.
                if (duration > 1 && !BaseTools.stringIsEmpty(audioPath.getPath())) {
                    uploadMP3(audioPath.getPath());
                }
            }

            @Override
            public void onAudioDBChanged(int db) {
                if (mRecordVoicePopWindow != null) {
                    mRecordVoicePopWindow.updateCurrentVolume(db);
                }
            }
        });

    }

    private void btnListener() {
        // RECORD_AUDIO and WAKE_LOCK join the storage and camera permissions. The hold-to-talk
        // callbacks are attached only when all are granted, so a denied request leaves the button
        // without them.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WAKE_LOCK).subscribe(aBoolean -> {
            if (aBoolean) {
                // Forwards the button's four callbacks one for one to the shared
                // AudioRecordManager.
                bindingView.btnVoice.setOnVoiceButtonCallBack(new RecordAudioButton.OnVoiceButtonCallBack() {
                    @Override
                    public void onStartRecord() {
                        AudioRecordManager.getInstance(ChatRoomActivity.this).startRecord();
                    }

                    @Override
                    public void onStopRecord() {
                        AudioRecordManager.getInstance(ChatRoomActivity.this).stopRecord();
                    }

                    @Override
                    public void onWillCancelRecord() {
                        AudioRecordManager.getInstance(ChatRoomActivity.this).willCancelRecord();
                    }

                    @Override
                    public void onContinueRecord() {
                        AudioRecordManager.getInstance(ChatRoomActivity.this).continueRecord();
                    }
                });
            } else {
                ToastUtil.showToast("此功能需要访问手机SD卡权限，需要使用手机录音权限，您可在\"设置\">\"应用\">\"权限\"中配置权限。");
            }
        });
    }

    private void initFaceBoard() {
        bindingView.rvFace.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        SnapHelper mSnapHelper = new PagerSnapHelper();
        mSnapHelper.attachToRecyclerView(bindingView.rvFace);
        faceAdapter = new FaceBoardAdapter();
        bindingView.rvFace.setAdapter(faceAdapter);
        faceAdapter.addAll(mChatModel.getList());
        faceAdapter.notifyDataSetChanged();

    }

    /**
     * ivAdd toggles the picture panel (layoutImg) inside the shared container flFaceImg, and
     * always hides the face list and resets the face icon. If the container is closed, the
     * keyboard is hidden and the panel shows after 200 ms. If it is open on the picture panel, it
     * closes and the keyboard returns. If it is open on faces, it switches to pictures and hides
     * the keyboard.
     */
    private void changeFaceBoradDrawable() {
        bindingView.ivAdd.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                bindingView.rvFace.setVisibility(View.GONE);
                bindingView.ivFace.setImageDrawable(getResources().getDrawable(R.drawable.selector_face_pressed));
                if (bindingView.flFaceImg.getVisibility() == View.GONE) {
                    if (TDeviceUtils.isSoftShowing(ChatRoomActivity.this)) {
                        TDeviceUtils.hideSoftInput(ChatRoomActivity.this, bindingView.input);
                    }
                    bindingView.flFaceImg.postDelayed(() -> {
                        bindingView.flFaceImg.setVisibility(View.VISIBLE);
                        bindingView.layoutImg.setVisibility(View.VISIBLE);
                    }, 200);
                } else {
                    if (bindingView.layoutImg.getVisibility() == View.VISIBLE) {
                        bindingView.layoutImg.setVisibility(View.GONE);
                        bindingView.flFaceImg.setVisibility(View.GONE);
                        if (!TDeviceUtils.isSoftShowing(ChatRoomActivity.this)) {
                            TDeviceUtils.showSoftInput(ChatRoomActivity.this, bindingView.input);
                        }
                    } else {
                        bindingView.flFaceImg.setVisibility(View.VISIBLE);
                        bindingView.layoutImg.setVisibility(View.VISIBLE);
                        if (TDeviceUtils.isSoftShowing(ChatRoomActivity.this)) {
                            TDeviceUtils.hideSoftInput(ChatRoomActivity.this, bindingView.input);
                        }
                    }
                }

            }
        });

        // Focusing the text field while the container is open closes both panels.
        bindingView.input.setOnFocusChangeListener((v, hasFocus) -> {
            if (bindingView.flFaceImg.getVisibility() == View.VISIBLE && hasFocus) {
                bindingView.flFaceImg.setVisibility(View.GONE);
                bindingView.rvFace.setVisibility(View.GONE);
                bindingView.layoutImg.setVisibility(View.GONE);
            }
        });
        // ivFace does the same for the face list and always hides the picture panel. The icon
        // shows the keyboard drawable while faces are visible.
        bindingView.ivFace.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                bindingView.layoutImg.setVisibility(View.GONE);
                if (bindingView.flFaceImg.getVisibility() == View.GONE) {
                    bindingView.ivFace.setImageDrawable(getResources().getDrawable(R.drawable.selector_keybord_pressed));
                    if (TDeviceUtils.isSoftShowing(ChatRoomActivity.this)) {
                        TDeviceUtils.hideSoftInput(ChatRoomActivity.this, bindingView.input);
                    }
                    bindingView.flFaceImg.postDelayed(() -> {
                        bindingView.flFaceImg.setVisibility(View.VISIBLE);
                        bindingView.rvFace.setVisibility(View.VISIBLE);
                    }, 200);
                } else {
                    if (bindingView.rvFace.getVisibility() == View.VISIBLE) {
                        bindingView.ivFace.setImageDrawable(getResources().getDrawable(R.drawable.selector_face_pressed));
                        bindingView.rvFace.setVisibility(View.GONE);
                        bindingView.flFaceImg.setVisibility(View.GONE);
                        TDeviceUtils.showSoftInput(ChatRoomActivity.this, bindingView.input);
                    } else {
                        bindingView.rvFace.setVisibility(View.VISIBLE);
                        bindingView.ivFace.setImageDrawable(getResources().getDrawable(R.drawable.selector_keybord_pressed));
                    }
                }

            }
        });

        // Attaches the keyboard open/close watcher.
        initListener();

    }

    private void initListener() {
        // The threshold is one third of the screen height. On a 1920-pixel screen, a bottom drop
        // from 1800 to 900 (900 > 640) counts as the keyboard opening, and a rise of more than 640
        // counts as closing. Smaller changes, and layouts where either bottom is 0, do nothing.
        final float keyHeight = TDeviceUtils.getScreenHeight(this);
        bindingView.root.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            //判断是否有虚拟按键
            boolean isHide = TDeviceUtils.isHideNavigationBar(this);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bindingView.vEmpty.getLayoutParams();
            if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight / 3) {
                // Keyboard open: the spacer goes to 0 in every branch.
                if (!isHide) { //有虚拟按键
                    if (QMUIDeviceHelper.isMIUI()) {
                        params.height = 0;
                    } else {
                        params.height = 0;
                    }
                } else {
                    params.height = 0;
                }
                bindingView.vEmpty.setLayoutParams(params);
                LogUtils.i("键盘打开了");
            } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight / 3) {
                // Keyboard closed: the spacer follows the same rule as in onResume.
                if (!isHide) { //有虚拟按键
                    if (TDeviceUtils.getNavigationBarHeight(this) == 0 && !QMUIDeviceHelper.isMIUI()) {
                        params.height = TDeviceUtils.getNavigationBarHeight(this);
                    } else {
                        params.height = TDeviceUtils.getNavigationBarHeight(this) + TDeviceUtils.getStatusBarHeight(this);
                    }
                } else {
                    params.height = 0;
                }
                bindingView.vEmpty.setLayoutParams(params);
                LogUtils.i("键盘关闭了");
            }
        });
    }


    private String changeContent() {
        String content = bindingView.input.getText().toString();
        StringBuilder newStr = new StringBuilder();
        PublishContentTextSpan[] spans = bindingView.input.getText().getSpans(0, bindingView.input.getText().length(), PublishContentTextSpan.class);
        if (spans.length == 0) {
            return toJsonStr(content);
        } else {
            List<ChatEditText.UnSpanText> list = new ArrayList<>();
            for (int i = 0; i < spans.length; i++) {
                ChatEditText.UnSpanText spanText = spans[i].getSpanText();
                // The first span also emits any text before it and, when it is the only span, any
                // text after it.
                if (i == 0) {
                    if (spanText.start != 0) {
                        newStr.append(toJsonStr(content.substring(0, spanText.start)));
                    }
                    newStr.append(spanText.sendText);
                    if (spans.length == 1 && spanText.end != content.length())
                        newStr.append(toJsonStr(content.substring(spanText.end, content.length())));
                } else if (i == spans.length - 1) {
                    // A gap between consecutive spans becomes a plain segment; the last span also
                    // adds any trailing text.
                    if (spans[i - 1].getSpanText().end != spanText.start) {
                        newStr.append(toJsonStr(content.substring(spans[i - 1].getSpanText().end, spanText.start)));
                    }
                    newStr.append(spanText.sendText);
                    if (spanText.end != content.length())
                        newStr.append(toJsonStr(content.substring(spanText.end, content.length())));
                } else {
                    if (spans[i - 1].getSpanText().end != spanText.start) {
                        newStr.append(toJsonStr(content.substring(spans[i - 1].getSpanText().end, spanText.start)));
                    }
                    newStr.append(spanText.sendText);
                }

            }
            return newStr.toString();
        }
    }

    /**
     * Wraps plain text as {"type":1,"content":...} followed by the marker ".^|".
     */
    private String toJsonStr(String str) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", 1);
        jsonObject.put("content", str);
        StringBuilder builder = new StringBuilder();
        builder.append(jsonObject.toJSONString()).append(".^|");
        return builder.toString();
    }

    private static class ContentBean {

        private String content;
        private int start;
        private int end;
        private boolean isAt;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public int getEnd() {
            return end;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public boolean isAt() {
            return isAt;
        }

        public void setAt(boolean at) {
            isAt = at;
        }
    }


    /**
     * When the emotion fragment does not intercept back, super pops the fragment transaction added
     * in initEmotionMainFragment, and finish() closes the screen on the same press.
     */
    @Override
    public void onBackPressed() {
        //拦截
        if (!emotionMainFragment.isInterceptBackPress()) {
            super.onBackPressed();
            finish();
        }

    }

    /**
     * Called once from onResume's first run. The fragment is bound to linData and placed in
     * fl_emotionview_main, with the transaction added to the back stack.
     */
    public void initEmotionMainFragment() {
//构建传递参数
        Bundle bundle = new Bundle();
//替换fragment
//创建修改实例
        emotionMainFragment =
                (EmotionMainFragment) EmotionMainFragment.newInstance(EmotionMainFragment.class, bundle);
        emotionMainFragment.bindToContentView(bindingView.linData);
//将fragment替换fl_emotionview_main控件所在布局
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_emotionview_main, emotionMainFragment);
        transaction.addToBackStack(null);
///将当前fragment加入到返回栈中
        transaction.commit();
    }

    /**
     * Event 11 carries typed text to send.
     */
    private void addSub7() {
        Subscription subscription = RxBus.getDefault().toObservable(11, String.class).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                addSub7();
            }

            @Override
            public void onNext(String content) {
                sendMessage(content);
            }
        });
        addSubscription(subscription);
    }

    /**
     * Event 12 carries an image file path to upload.
     */
    private void addSub8() {
        Subscription subscription = RxBus.getDefault().toObservable(12, String.class).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                addSub8();
            }

            @Override
            public void onNext(String content) {
                uploadPicture(content);
            }
        });
        addSubscription(subscription);
    }

    /**
     * Event 13 with a String carries a recording file path; the Integer form of event 13 is
     * handled in initRxBus.
     */
    private void addSub9() {
        Subscription subscription = RxBus.getDefault().toObservable(13, String.class).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                addSub9();
            }

            @Override
            public void onNext(String content) {
                uploadMP3(content);
            }
        });
        addSubscription(subscription);
    }

    /**
     * Leaving the screen zeroes this room's unread count in the room store and posts event 7 so
     * listeners refresh it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Injection.getRoom().updateUnRead(mRoomBean, 0);
        RxBus.getDefault().post(7, mRoomBean);
    }

}
