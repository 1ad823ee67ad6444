/*
 * Overlays a native strip of video tiles on a WebView-hosted live class page and drives an Agora
 * RTC engine from calls that the page makes over a JavaScript bridge. The page first calls
 * setupAgoreSDK with channel credentials. The manager then asks the page for the local user's
 * record, configures the engine by role, adds its own tile and joins the channel. Each remote join
 * goes through setRemoteVedio, which fetches that user's record from the page before placing a
 * tile whose slot depends on role. viewList, the full-screen tile and scoreMap are shared by
 * bridge methods, engine callbacks and layout code, and most view changes are posted with
 * runOnUiThread.
 */
package com.briretix.plasoliveclassandroidsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.mediaio.AgoraSurfaceView;
import io.agora.rtc.mediaio.MediaIO;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the two strip toggle images, registered in initView.
 */
public class BriretixVideoLiveClassManager implements View.OnClickListener {

    private Activity mActivity;
    private WebViewInterface mWebView;
    View contentView;
    int marginVideo;
    /**
     * Width reported by the page for its status bar, in dp; getLeftBarWidthCb converts it to
     * pixels.
     */
    int valueMargin;
    /**
     * Left margin of the tile strip in pixels, the screen width minus the page bar width. It is
     * also the width given to the full-screen and screen-share areas, and stays 0 until the page
     * answers.
     */
    int scrollMarginLeft;
    int screenWidth;
    int screenHeight;
    /**
     * Tile height in pixels: 45dp at start, then three quarters of the strip width once the page
     * bar width arrives.
     */
    int surfaceViewHeight;

    LinearLayout viewContainer;
    ScrollView scrollView;
    SurfaceView currSurfaceView;
    public FullScreenVideoView fullScreenVideo;
    RelativeLayout rlFullScreen;
    ImageView hideVideoImage;
    ImageView showVideoImage;

    /**
     * Tiles in the same order as the children of viewContainer, so an index in one is used as the
     * insertion index in the other.
     */
    ArrayList<VideoView> viewList = new ArrayList<>();

    /**
     * uid of the local user, set when its record arrives; tiles are found by comparing their id
     * with it.
     */
    int localViewUid;
    RtcEngine mRtcEngine;
    String ownLoginName = "";
    /**
     * Setup array from the page: index 2 is the uid, 3 the token, 4 the channel name and 5 the app
     * id.
     */
    JSONArray vedioInfo;

    /**
     * Layout mode from the third setup argument; only 2 makes the strip visible and lets
     * addSurfaceView show the collapse image.
     */
    private int fun_index = 2;
    // 用来判断老师是不是主讲老师
    private String currentRole = "";
    /**
     * True between fullSceenVideo and resetScreenVideo.
     */
    public boolean hasFullScreen = false;
    // 分享屏幕
    private RelativeLayout rl_screen_share;

    // 智慧币
    private Map<Integer,Integer> scoreMap = new HashMap<>();

    /**
     * Identity string that marks a student (listener); other identities go through the teacher
     * checks.
     */
    static final String TYPE  = "listener";

    //主题颜色分级
    public static int color = 1;

    public BriretixVideoLiveClassManager(Activity activity, WebViewInterface webView){
        this.mActivity = activity;
        this.mWebView = webView;
        getVideoWidth();
        initView();
        // 桥接
        mWebView.webViewAddJavascriptInterface(this, "upimeNative_");
    }

    /**
     * Inflates the strip layout, hands it to the host to place over the page, and caches the views
     * that the later layout code resizes.
     */
    void initView(){
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        // Inflated with no parent, so the host's webViewAddView decides how the root is attached.
        View rootView = inflater.inflate(R.layout.fragment_briretix_live_class, null);

        // add view
        mWebView.webViewAddView(rootView);

        viewContainer = (LinearLayout) rootView.findViewById(R.id.view_container);
        scrollView = (ScrollView) rootView.findViewById(R.id.scroll_view);

        contentView = rootView.findViewById(android.R.id.content);
        rlFullScreen = (RelativeLayout) rootView.findViewById(R.id.rl_full_screen);
        rl_screen_share = (RelativeLayout) rootView.findViewById(R.id.rl_screen_share);

        hideVideoImage = (ImageView) rootView.findViewById(R.id.hide_video_image);
        showVideoImage = (ImageView) rootView.findViewById(R.id.show_video_image);

        // Raised above their siblings so the toggles stay on top of the tile strip.
        showVideoImage.bringToFront();
        hideVideoImage.bringToFront();

        hideVideoImage.setOnClickListener(this);
        showVideoImage.setOnClickListener(this);
    }

    /**
     * Default sizes used until the page reports its bar width: a 45dp tile height and the screen
     * size in pixels.
     */
    void getVideoWidth(){
        // 获取屏幕尺寸
        marginVideo = Res.dp2px(mActivity, 2);
        surfaceViewHeight = Res.dp2px(mActivity, 45);
        int[] wh = Res.getScreenWH(mActivity);
        screenWidth = wh[0];
        screenHeight = wh[1];
    }
    // 初始化阿果拉视频
    private void initVedioEngine(final String appId,final int uid,final String chanelName,final String token){
        // Runs on the UI thread from setupAgoreSDK. The engine is only created inside the
        // user-info callback, because the local role returned there chooses the encoder sizes.
        try {

            // Asynchronous; the strip may be resized after the first tiles are added, and tiles
            // already built keep their height.
            getLeftBarWidth();

            getUserInfo(uid, new UserInfoCallBack() {

                // 回调
                @Override
                public void callBack(int uid, String loginName, String name, int type, String identity) {
                    // On a repeated setup the old engine's camera is switched off first through
                    // the same bracketed-string path the page uses.
                    if (mRtcEngine!=null){
                        cameraStatusChanged("[false]");
                    }
                    localViewUid = uid;
                    try {
                        // If creation throws, the method returns before joining, and mRtcEngine
                        // keeps whatever value it had before.
                        mRtcEngine = RtcEngine.create(mActivity,appId,mRtcEventHandler);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }

                    //开启本地视频
                    mRtcEngine.enableVideo();

                    Log.e("身份",currentRole);

                    String lowParameterStr;

                    VideoEncoderConfiguration.VideoDimensions ONSPEAK_ENCODING_DIMENSIONS;
                    // Non-students publish 640x480 with a 320x240 low stream; students publish
                    // 480x360 with a 240x180 low stream. Both use 30 fps, and the low stream uses
                    // bitrate 200.
                    if (!currentRole.equals(TYPE)) {
                        ONSPEAK_ENCODING_DIMENSIONS = VideoEncoderConfiguration.VD_640x480;
                        lowParameterStr  = "{\"che.video.lowBitRateStreamParameter\":{\"width\":320,\"height\":240,\"frameRate\":30,\"bitRate\":200}}";
                    }else {
                        ONSPEAK_ENCODING_DIMENSIONS = VideoEncoderConfiguration.VD_480x360;
                        lowParameterStr  = "{\"che.video.lowBitRateStreamParameter\":{\"width\":240,\"height\":180,\"frameRate\":30,\"bitRate\":200}}";
                    }

                    VideoEncoderConfiguration configuration = new VideoEncoderConfiguration(ONSPEAK_ENCODING_DIMENSIONS,
                            VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30,
                            0, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE);
                    mRtcEngine.setVideoEncoderConfiguration(configuration);

                    mRtcEngine.setParameters(lowParameterStr);

                    // Dual streams let each receiver choose per uid: the strip asks for type 1 and
                    // full screen asks for type 0 through setRemoteVideoStreamType.
                    mRtcEngine.enableDualStreamMode(true);

                    // Environment.DIRECTORY_DOCUMENTS exists only from API 19, so older devices
                    // keep the engine's default log location.
                    if (Build.VERSION.SDK_INT >= 19) {
                        mRtcEngine.setLogFile(mActivity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath() + "/ago.log");
                    }

                    // 创建自己的画面窗口

                    MyAgoraView mMyAgoraView = new MyAgoraView(mActivity) {

                        @Override
                        public long getEGLContextHandle() {
                            Log.d("xxx", "getEGLContextHandle");
                            return 0;
                        }
                    };
                    mMyAgoraView.setZOrderOnTop(false);
                    mMyAgoraView.setBufferType(MediaIO.BufferType.BYTE_ARRAY);
                    mMyAgoraView.setPixelFormat(MediaIO.PixelFormat.I420);
                    mMyAgoraView.setMirror(false);

                    // Local audio and video start muted and disabled; addSurfaceView then switches
                    // them on according to the type bits in the user's record.
                    mRtcEngine.setLocalVideoRenderer(mMyAgoraView);
                    mRtcEngine.muteLocalAudioStream(true);
                    mRtcEngine.muteLocalVideoStream(true);

                    mRtcEngine.enableLocalAudio(false);
                    mRtcEngine.enableLocalVideo(false);

                    // Queues the local tile on the UI thread before the channel join.
                    getUserInfoByMediaId(uid,name,type,identity,true,mMyAgoraView,loginName);

                    mRtcEngine.joinChannel(token,chanelName,null,uid);

                }
            });
            // Tells the page straight away that the front camera is in use, while the user-info
            // lookup is still pending.
            mWebView.webViewEvaluateJavascript("javascript:window.gotCameras("+cameraStatus(true,false)+")",null);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Asks the page for its bar width. The script falls back from clientWidth to scrollWidth, and
     * the result comes back as a string to getLeftBarWidthCb.
     */
    void getLeftBarWidth(){
        mWebView.webViewEvaluateJavascript(
                "document.getElementById('statusDom').clientWidth || " +
                        "document.getElementById('statusDom').scrollWidth || " +
                        "document.getElementById('rec_left_bar').statusDom"
                , new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                getLeftBarWidthCb(value);
            }
        });
    }

    private void getLeftBarWidthCb(String  value){
        // Without #statusDom the page answers "null": the default height stays.
        if (value == null || !value.matches("\\d+")) return;
        // Example: value 120 on a density-2 screen 1920px wide gives 240px for the bar, so
        // scrollMarginLeft is 1680 and the tile height is 240/4*3 = 180. The division happens
        // first, so 241 also gives 180.
        valueMargin = Integer.parseInt(value);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Copies the strip's current params, then shifts it right of the page bar and
                // leaves 40dp free at the bottom.
                RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(scrollView.getLayoutParams());
                scrollMarginLeft = screenWidth - Res.dp2px(mActivity,valueMargin);
                surfaceViewHeight  = (screenWidth - scrollMarginLeft)/4*3;
                Log.e("高度","getLeftBarWidthCb()--"+surfaceViewHeight);
                lParams.setMargins(scrollMarginLeft,0,0,Res.dp2px(mActivity,40));
                scrollView.setLayoutParams(lParams);

                RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(hideVideoImage.getLayoutParams());
                // Places the collapse image at the strip's left edge, 20dp above the vertical
                // middle of the screen.
                lp2.setMargins(scrollMarginLeft,screenHeight/2 - Res.dp2px(mActivity,20),0,0);
                hideVideoImage.setLayoutParams(lp2);

            }
        });
    }

    /**
     * Asks the page for one user's record. The script runs on the UI thread, as WebView requires,
     * so worker threads such as those in setRemoteVedio may call it too.
     */
    public void getUserInfo(final int uid,final UserInfoCallBack cb){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWebView.webViewEvaluateJavascript("window.getUserInfoByMediaId("+uid+")",
                        new ValueCallback<String>(){

                            @Override
                            public void onReceiveValue(String value) {
                                handleUserInfoString(value,uid,cb);
                            }
                        });
            }
        });
    }

    /**
     * Parses the page's answer as a JSON object whose __status array holds the login name at 0,
     * the display name at 1, the type bits at 5 and the identity at 7. A null or malformed answer
     * throws JSONException, which is logged, and the callback is then never called, so no engine
     * or tile follows.
     */
    void handleUserInfoString(String value,int uid,UserInfoCallBack cb){
        try {
            JSONObject jsonObject = new JSONObject(value);
            JSONArray status = jsonObject.getJSONArray("__status");
            String loginName  = status.opt(0).toString();
            ownLoginName = loginName;
            String name  = status.opt(1).toString();
            int type  = status.optInt(5);
            String identity = status.get(7).toString();
            // Every lookup overwrites currentRole, which the role checks in getUserInfoByMediaId
            // and addSurfaceView read.
            currentRole = identity;
            cb.callBack(uid, loginName, name, type, identity);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Receives the fields parsed from one user's __status array.
     */
    interface UserInfoCallBack{
        void callBack(int uid,String loginName,String name,int type,String identity);
    }

    /**
     * Chooses the teacher flag for addSurfaceView on the UI thread. A student identity always gets
     * a student tile. Any other identity gets a teacher tile only when currentRole is assistant or
     * speaker, and a student tile otherwise.
     */
    private void getUserInfoByMediaId(final int uid, final String name, final int type, final String identity, final boolean isSelf, final AgoraSurfaceView surfaceView, final String loginname) {
        Log.e("身份",identity);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (identity.equals(TYPE)) {//学生
                    addSurfaceView(surfaceView, name, false, uid, type, isSelf, loginname);
                } else {
                    if (currentRole.equals("assistant")) {//学生视角(助教)
                        addSurfaceView(surfaceView, name, true, uid, type, isSelf, loginname);
                    } else if (currentRole.equals("speaker")) {//老师视角speaker
                        addSurfaceView(surfaceView, name, true, uid, type, isSelf, loginname);
                    } else {//学生视角助教以外的人  老师视角助教以外的人1
                        addSurfaceView(surfaceView, name, false, uid, type, isSelf, loginname);
                    }
                }
            }

        });
    }

    /**
     * leaveChannel leads to onLeaveChannel, which finishes the activity. The static destroy runs
     * even when no engine was created, and the WebView is destroyed on the UI thread.
     */
    public void close(){
        if(mRtcEngine != null){
            mRtcEngine.leaveChannel();
        }
        RtcEngine.destroy();
        if (mWebView!=null){
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mWebView.webViewDestroy();
                }
            });
        }

    }

    /**
     * Builds one tile, labels it, sets its id to the uid and restores its medal count, then places
     * it by role. Any exception is logged and the tile is dropped.
     */
    public void addSurfaceView(AgoraSurfaceView surfaceView, final String name, boolean isTeacher, final int uid, int type, boolean isSelf, String loginname){
        // 初始化videoView参数
        try {
            Log.e("高度","addSurfaceView()--"+surfaceViewHeight);
            // Height is read when the tile is made, so tiles made before the bar width arrives
            // keep 45dp.
            RelativeLayout.LayoutParams gl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,surfaceViewHeight);

            final VideoView videoView = new VideoView(mActivity,this);
            videoView.setSurfaceView(surfaceView,gl);
            if (localViewUid == uid) {
                // 当前用户用“我”
                videoView.setStuName(mActivity.getString(R.string.myself));
                videoView.setMySelfBg();
            } else {
                videoView.setStuName(name);
            }
            // The uid becomes the view id; every later lookup by uid compares getId with it.
            videoView.setId(uid);
            videoView.setLoginName(loginname);
            if (scoreMap.containsKey(uid)){
                int score = scoreMap.get(uid);
                videoView.showMedalCount(score);
            }

            // Teacher tiles take the theme color whatever the video bit is.
            if (isTeacher) {
                // 老师
                videoView.changeThemeColor(color);
                if (isSelf) {
                    // The local teacher's or assistant's engine follows the type bits, as a
                    // student's own tile does: 0x1 audio, 0x4 video.
                    mRtcEngine.muteLocalAudioStream((type & 0x1) == 0);
                    mRtcEngine.enableLocalAudio((type & 0x1) != 0);
                    mRtcEngine.muteLocalVideoStream((type & 0x4) == 0);
                    mRtcEngine.enableLocalVideo((type & 0x4) != 0);
                }
                if (currentRole.equals("speaker")) {//speaker视角
                    Log.e("实时课堂","老师进来");
                    videoView.setStuName(mActivity.getString(R.string.teachers));
                    // Bit 0x1 of type is the audio flag: it sets the tile's audio icon here; the
                    // local microphone follows it above.
                    if ((type & 0x1) != 0) {
                        videoView.setVedioImage(true);
                    }
                    videoView.setTeacher(true);

                    // teacher title
                    videoView.setTeacherBg();

                    // A full-screen tile is put back first, then the tile at index 0 is taken out
                    // of both lists, so the new speaker tile takes slot 0.
                    if (fullScreenVideo != null) {
                        // 全屏直接恢复放到第一位
                        resetScreenVideo(fullScreenVideo.videoView, false);
                        viewContainer.removeView(viewList.get(0));
                        viewList.remove(0);
                    }
                    viewContainer.addView(videoView,0);
                    viewList.add(0,videoView);
                } else if (currentRole.equals("assistant")) {
                    videoView.setStuName(mActivity.getString(R.string.assistant));

                    if ((type & 0x1) != 0 ) {
                        videoView.setVedioImage(true);
                    }
                    videoView.setTeacher(true);
                    videoView.setAssistant(true);
                    videoView.setTeacherBg();
                    // The assistant goes to slot 1 after a teacher tile, otherwise to slot 0; an
                    // empty list simply appends it.
                    if (viewList.size()==0){
                        viewContainer.addView(videoView);
                        viewList.add(videoView);
                    }else {
                        if (viewList.get(0).isTeacher){
                            //第一个元素是老师. 放到第二位(以下两值一样)
                            viewContainer.addView(videoView,1);
                            viewList.add(1,videoView);
                        }else {
                            //第一个元素不是老师,放到第一位
                            viewContainer.addView(videoView,0);
                            viewList.add(0,videoView);
                        }
                    }

                    // Only the assistant tile is hidden when the video bit 0x4 is clear; the
                    // speaker tile stays visible.
                    if ((type & 4) == 0){
                        videoView.setVisibility(View.GONE);
                    }
                }
            } else {
                // 学生
                if ((type & 0x4) != 0) {
                    // 显示
                    if (isSelf) {
                        videoView.changeThemeColor(color);
                        // 当前用户
                        videoView.setSelf(true);

                        // The audio bit drives both the mute flag and the enable flag, so the two
                        // never disagree for the local student.
                        if ((type & 0x1) == 0) {
                            mRtcEngine.muteLocalAudioStream(true);
                            mRtcEngine.enableLocalAudio(false);
                        } else {
                            mRtcEngine.muteLocalAudioStream(false);
                            mRtcEngine.enableLocalAudio(true);
                        }

                        mRtcEngine.muteLocalVideoStream(false);
                        mRtcEngine.enableLocalVideo(true);
                    }
                    videoView.changeThemeColor(color);
                    viewContainer.addView(videoView);
                    videoView.setVisibility(View.VISIBLE);
                    viewList.add(videoView);
                } else {
                    if (isSelf) {
                        videoView.changeThemeColor(color);
                        // 当前用户
                        videoView.setSelf(true);

                        if ((type & 0x1) == 0) {
                            mRtcEngine.muteLocalAudioStream(true);
                            mRtcEngine.enableLocalAudio(false);
                        } else {
                            mRtcEngine.muteLocalAudioStream(false);
                            mRtcEngine.enableLocalAudio(true);
                        }
                        mRtcEngine.muteLocalVideoStream(true);
                        mRtcEngine.enableLocalVideo(false);
                    }
                    videoView.changeThemeColor(color);
                    viewContainer.addView(videoView);
                    videoView.setVisibility(View.GONE);
                    viewList.add(videoView);
                }
            }


            // In mode 2 the collapse image appears once any tile exists, even if that tile is
            // hidden.
            if (fun_index == 2){
                if (hideVideoImage.getVisibility() == View.GONE && viewList.size()>0){
                    hideVideoImage.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e){
            Log.e("异常",e.toString());
        }

    }

    /**
     * A remote tile switches to the high stream (type 0). The tile leaves the strip container and
     * its surface moves into a new full-screen view sized to the area left of the strip.
     */
    public void fullSceenVideo(VideoView videoView){
        if (videoView.getId() != localViewUid){
            mRtcEngine.setRemoteVideoStreamType(videoView.getId(),0);
        }
        hasFullScreen = true;
        // 全屏
        // 从容器中移除
        viewContainer.removeView(videoView);
        rlFullScreen.setVisibility(View.VISIBLE);
        fullScreenVideo = new FullScreenVideoView(mActivity, this);
        fullScreenVideo.setTeacher(videoView.isTeacher);
        fullScreenVideo.setSelf(videoView.isSelf);
        fullScreenVideo.addSurfaceView(videoView.mSurfaceView);
        fullScreenVideo.setBg(color);
        fullScreenVideo.setVideoView(videoView);
        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(scrollMarginLeft,RelativeLayout.LayoutParams.MATCH_PARENT);
        rlFullScreen.addView(fullScreenVideo,rlParams);

    }

    /**
     * Undoes fullSceenVideo. A remote tile returns to the low stream (type 1), and the full-screen
     * area is emptied and hidden. isMute decides whether the restored tile is hidden or shown.
     */
    public void resetScreenVideo(VideoView videoView,boolean isMute){
        if (videoView.getId() != localViewUid){
            mRtcEngine.setRemoteVideoStreamType(videoView.getId(),1);
        }
        hasFullScreen = false;
        rlFullScreen.removeAllViews();
        fullScreenVideo = null;
        rlFullScreen.setVisibility(View.GONE);
        videoView.setVisibility(isMute ? View.GONE : View.VISIBLE);
        // A speaker tile goes back to slot 0. Any other tile goes back to the index stored in its
        // position field and gets its medal count again.
        if (videoView.isTeacher && !videoView.isAssistant){
            //是老师放在0位置(放在老师的位置)
            viewContainer.addView(videoView,0);
        }else {
            //不是老师,放在videoView对应的位置
            if (scoreMap.containsKey(videoView.getId())){
                int score = scoreMap.get(videoView.getId());
                videoView.showMedalCount(score);
            }
            viewContainer.addView(videoView,videoView.position);
        }
        videoView.setImageMirror();
        videoView.changeThemeColor(color);
        // viewList uses the tile's position even for a speaker placed at container index 0.
        viewList.add(videoView.position,videoView);
    }

    /**
     * Keeps the collapse image in step with the tiles while the strip is expanded: it hides when
     * no tile is visible, including when the list is empty, and reappears once one is. When the
     * strip is collapsed, nothing changes.
     */
    private void isNeedHide(){
        //是否显示或隐藏小部件
        boolean hide = true;
        for (int i=0;i<viewList.size();i++){
            if (viewList.get(i).getVisibility() == View.VISIBLE){
                hide = false;
                break;
            }
        }

        if (hide && viewContainer.getVisibility() == View.VISIBLE){
            hideVideoImage.setVisibility(View.GONE);
        }

        if (!hide && viewContainer.getVisibility() == View.VISIBLE){
            if (hideVideoImage.getVisibility()==View.GONE){
                hideVideoImage.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Forwards a message to the page.
     */
    @JavascriptInterface
    public void sendLiveClassMessage(String name){
        // 转义后作为JS字符串字面量传入
        mWebView.webViewEvaluateJavascript("javascript:window.sendLiveClassMessage("+JSONObject.quote(name)+")",null);
    }

    /**
     * Builds a renderer for a remote uid and attaches it with the low stream requested. Both
     * branches make the same engine calls.
     */
    public void setRemoteVedio(final int uid) {
        final MyAgoraView mu = new MyAgoraView(mActivity) {
            @Override
            public long getEGLContextHandle() {
                Log.d("xxx", "getEGLContextHandle");
                return 0;
            }
        };
        mu.setZOrderOnTop(false);
        mu.setBufferType(MediaIO.BufferType.BYTE_ARRAY);
        mu.setPixelFormat(MediaIO.PixelFormat.I420);
        mu.setMirror(false);


        if (mRtcEngine != null) {
            if (uid>10){
                mRtcEngine.setRemoteVideoStreamType(uid,1);
                mRtcEngine.setRemoteVideoRenderer(uid, mu);
            }else {
                // share
                mRtcEngine.setRemoteVideoStreamType(uid,1);
                mRtcEngine.setRemoteVideoRenderer(uid, mu);
            }
        }

        // A uid above 10 gets a tile after a worker thread waits 1500 ms and then asks the page
        // for that user's record; a uid of 10 or less fills the screen-share area instead.
        if (uid>10){
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        sleep(1500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    getUserInfo(uid, new UserInfoCallBack() {
                        @Override
                        public void callBack(int uid, String loginName, String name, int type, String identity) {
                            getUserInfoByMediaId(uid,name,type,identity,false,mu,loginName);
                        }
                    });
                }
            }.start();
        }else {
            fullScreenShareVideo(mu);
        }

    }

    /**
     * Fills the area left of the strip, 10dp narrower than scrollMarginLeft; it runs on the UI
     * thread because onUserJoined posts setRemoteVedio there.
     */
    private void fullScreenShareVideo(SurfaceView surfaceView){
        RelativeLayout.LayoutParams gl = new RelativeLayout.LayoutParams(scrollMarginLeft - Res.dp2px(mActivity,10),RelativeLayout.LayoutParams.MATCH_PARENT);
        rl_screen_share.setVisibility(View.VISIBLE);
        rl_screen_share.addView(surfaceView,gl);

    }

    //agora 远程连接处理
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {

        // Turns the local microphone and camera off, removes the local tile from both lists, and
        // updates the collapse image.
        @Override
        public void onConnectionInterrupted() {
            super.onConnectionInterrupted();
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mRtcEngine.muteLocalAudioStream(true);
                    mRtcEngine.muteLocalVideoStream(true);
                    mRtcEngine.enableLocalAudio(false);
                    mRtcEngine.enableLocalVideo(false);
                    for (int i = 0 ;i< viewList.size();i++){
                        if (viewList.get(i).getId() == localViewUid){
                            viewContainer.removeView(viewList.get(i));
                            viewList.remove(i);
                        }
                    }
                    isNeedHide();
                }
            });
        }

        // Left empty; remote tiles come from onUserJoined instead.
        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {

        }

        // A uid above 10 loses its tile; a uid of 10 or less empties and hides the screen-share
        // area, matching the split in setRemoteVedio.
        @Override
        public void onUserOffline(final int uid, int reason) {
            Log.d("zh", "onUserOffline: "+uid);
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (uid>10) {
                        for (int i = 0 ;i< viewList.size();i++){
                            if (viewList.get(i).getId() == uid){
                                Log.e("实时课堂","删除");
                                viewContainer.removeView(viewList.get(i));
                                viewList.remove(i);
                            }
                        }
                        isNeedHide();
                    }else {
                        rl_screen_share.removeAllViews();
                        rl_screen_share.setVisibility(View.GONE);
                    }

                }
            });

        }

        // If the uid is in full screen, only the full-screen view is updated; otherwise the audio
        // icon of each matching strip tile follows the muted flag.
        @Override
        public void onUserMuteAudio(final int uid, final boolean muted) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("实时课堂","123");
                    if (fullScreenVideo!=null && fullScreenVideo.videoView.getId() == uid){
                        if (muted){
                            fullScreenVideo.muteAudio();
                        }else {
                            fullScreenVideo.openAudio();
                        }
                    } else {
                        for (int i = 0 ;i< viewList.size();i++){
                            final VideoView videoView = viewList.get(i);
                            if (videoView.getId() == uid){
                                if (muted){
                                    //否则是声音关闭
                                    videoView.setVedioImage(false);
                                }else {
                                    //声音打开
                                    videoView.setVedioImage(true);
                                }
                            }
                        }
                    }
                }
            });

        }

        // The muted argument is only logged. After 1500 ms, the page's current type bits decide
        // visibility: bit 0x4 clear resets a full-screen tile for that uid or hides its strip
        // tile, and bit 0x4 set shows the strip tile.
        @Override
        public void onUserMuteVideo(final int uid, final boolean muted) {
            Log.e("实时课堂","onUserMuteVideo");
            Log.d("zh", "onUserMuteVideo: "+uid);

            new Thread(){
                @Override
                public void run() {
                    super.run();
                    try {
                        sleep(1500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    getUserInfo(uid, new UserInfoCallBack() {
                        @Override
                        public void callBack(int uid, String loginName, String name, int type, String identity) {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d("zh", "onUserMuteVideo: "+uid+" muted:"+muted+" type:"+type);
                                    final boolean flag = (type  & 0x4) > 0 ;
                                    if (fullScreenVideo!=null && fullScreenVideo.videoView.getId() == uid && !flag){
                                        fullScreenVideo.resetVideo(true);
                                    }else {
                                        for (int i = 0 ;i< viewList.size();i++){
                                            final VideoView videoView = viewList.get(i);
                                            if (videoView.getId() == uid){
                                                if (!flag){
                                                    Log.e("实时课堂","隐藏");
                                                    videoView.setVisibility(View.GONE);
                                                }else {
                                                    videoView.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        }
                                        isNeedHide();
                                    }
                                }
                            });
                        }
                    });
                }
            }.start();

        }

        // Posted to the UI thread because setRemoteVedio creates views.
        @Override
        public void onUserJoined(final int uid, int elapsed) {
            Log.d("zh", "onUserJoined: "+uid);

            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setRemoteVedio(uid);
                }
            });
        }

        // Passes only the receive quality into the page, for whichever uid the engine reports.
        @Override
        public void onNetworkQuality(int uid, int txQuality, final int rxQuality) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mWebView.webViewEvaluateJavascript(String.format("window.updateNetQuality(%d)", rxQuality),null);
                }
            });

        }

        // Reached after close calls leaveChannel; it ends the hosting activity.
        @Override
        public void onLeaveChannel(RtcStats stats) {
            super.onLeaveChannel(stats);
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d("zh", "onLeaveChannel: ");
                    mActivity.finish();
                }
            });
        }
    };

    /**
     * 更新分数
     * json: [[[uid, score], [uid, score] ...]]
     */
    @JavascriptInterface
    public void updateUserScore(String jsonStr){
        // Input such as [[[101,3],[102,5]]] leaves scoreMap as {101:3, 102:5} and updates any
        // matching tiles. The (int) casts need Integer values; any exception ends the loop
        // silently, and entries already posted still apply.
        try {
            JSONArray initializeJSONArray = new JSONArray(jsonStr);
            JSONArray initializeArray = (JSONArray) initializeJSONArray.get(0);
            int length = initializeArray.length();
            if (length!=0){
                for (int i=0;i<length;i++){
                    JSONArray jsonArray = (JSONArray) initializeArray.get(i);
                    final int uid = (int) jsonArray.get(0);

                    final int score = (int) jsonArray.get(1);
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            scoreMap.put(uid,score);
                            for (final VideoView videoView : viewList){
                                if (videoView.getId() == uid){
                                    videoView.showMedalCount(score);
                                }
                            }
                        }
                    });
                }
            }

        } catch (Exception e) {
        }

    }

    @JavascriptInterface
    public void updateThemeMode(String jsonStr){
        // The first element must equal "#F5F8FA" exactly for color 1; any other string gives 2.
        // The new color is applied to every strip tile and to the full-screen view.
        try {
            JSONArray themeArray = new JSONArray(jsonStr);
            String themeColor = themeArray.get(0).toString();
            if (themeColor.equals("#F5F8FA")){
                color = 1;
            }else {
                color = 2;
            }
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (viewList.size()!=0){
                        for (VideoView videoView : viewList){
                            videoView.changeThemeColor(color);
                        }
                    }
                    if (fullScreenVideo!=null){
                        fullScreenVideo.setBg(color);
                    }
                }
            });
        } catch (Exception error) {
        }

    }


    @JavascriptInterface
    public void setupAgoreSDK(String params) {
        Log.e("sdk","setupAgoreSDK: "+params);
        // The first element is itself a JSON array, or its text, holding the channel data. An
        // optional third element sets fun_index before the strip is shown. The engine setup then
        // runs on the UI thread.
        try {
            JSONArray jsonArray = new JSONArray(params);
            vedioInfo = new JSONArray(jsonArray.opt(0).toString());
            if (jsonArray.length() >= 3){
                fun_index = Integer.parseInt(jsonArray.opt(2).toString());
            }
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (2 == fun_index){
                            scrollView.setVisibility(View.VISIBLE);
                        }
                        // App id from index 5, uid from index 2 (which must be an Integer),
                        // channel from index 4 and token from index 3.
                        initVedioEngine(vedioInfo.get(5).toString(),(int)vedioInfo.get(2),vedioInfo.get(4).toString(),vedioInfo.get(3).toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @JavascriptInterface
    public void voiceStatusChanged(String params) {
        Log.d("zh", "voiceStatusChanged: "+params);
        // Expects text like "[true]": substring gives "true]" and the split gives "true". Any
        // other text parses as false.
        String s = params.substring(1);
        final String[] s1 = s.split("]");
        final String isOpenVoice = s1[0];

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final boolean isOpen = Boolean.parseBoolean(isOpenVoice);

                // 如果有全屏的视频view，直接在全屏做判断
                // 判断当前的uid是不是全屏的语音
                if (fullScreenVideo!=null && fullScreenVideo.videoView.getId() == localViewUid){
                    if (isOpen){
                        fullScreenVideo.openAudio();
                    }else {
                        fullScreenVideo.muteAudio();
                    }
                }else {
                    for (int i = 0 ;i< viewList.size();i++){
                        if (viewList.get(i).getId() == localViewUid){
                            VideoView videoView = viewList.get(i);
                            if (isOpen){
                                //调用声音
                                videoView.setVedioImage(true);
                                mRtcEngine.muteLocalAudioStream(false);
                                mRtcEngine.enableLocalAudio(true);
                            }else {
                                //关闭声音
                                videoView.setVedioImage(false);
                                mRtcEngine.muteLocalAudioStream(true);
                                mRtcEngine.enableLocalAudio(false);
                            }
                        }
                    }
                }
            }
        });

    }

    @JavascriptInterface
    public void cameraStatusChanged(String params) {
        Log.d("zh", "cameraStatusChanged: "+params);
        mActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {

                // Same bracket parsing as voiceStatusChanged; initVedioEngine calls this with
                // "[false]" to switch the camera off.
                String s = params.substring(1);
                String[] s1 = s.split("]");
                String isOpenCamera = s1[0];
                boolean isOpen = Boolean.parseBoolean(isOpenCamera);

                // 如果有全屏的视频view，且摄像头关闭，直接重置全屏
                if (fullScreenVideo!=null && fullScreenVideo.videoView.getId() == localViewUid && !isOpen){
                    fullScreenVideo.resetVideo(true);
                }else {
                    for (int i = 0 ;i< viewList.size();i++){
                        if (viewList.get(i).getId() == localViewUid){
                            if (isOpen){
                                //打开摄像头
                                mRtcEngine.muteLocalVideoStream(false);
                                mRtcEngine.enableLocalVideo(true);
                                viewList.get(i).setVisibility(View.VISIBLE);

                            }else {
                                //关闭摄像头
                                mRtcEngine.muteLocalVideoStream(true);
                                mRtcEngine.enableLocalVideo(false);
                                viewList.get(i).setVisibility(View.GONE);
                            }
                        }
                    }
                }

                // Runs after either branch, so the collapse image reflects the new tile
                // visibility.
                isNeedHide();
            }
        });


    }

    /**
     * The two images work as a pair: expanding shows the strip and the collapse image, and
     * collapsing hides the strip and shows only the expand image.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.show_video_image) {
            viewContainer.setVisibility(View.VISIBLE);
            hideVideoImage.setVisibility(View.VISIBLE);
            showVideoImage.setVisibility(View.GONE);
        } else if (id == R.id.hide_video_image) {
            viewContainer.setVisibility(View.GONE);
            showVideoImage.setVisibility(View.VISIBLE);
            hideVideoImage.setVisibility(View.GONE);
        }
    }


    /**
     * Both video toggles do nothing until setup has created the engine.
     */
    public void enableVideo(){
        if (mRtcEngine!=null){
            mRtcEngine.enableVideo();
        }
    }

    public void disableVideo(){
        if (mRtcEngine!=null){
            mRtcEngine.disableVideo();
        }
    }

    /**
     * The engine flips the camera whatever the index is. When the flip returns 0, the page is told
     * that the front camera (index 1) or the back camera (index 2) is in use; any other index
     * reports nothing.
     */
    @JavascriptInterface
    public void switchCamera(String params) {
        Log.e("切换",params);

        try {
            JSONArray jsonArray = new JSONArray(params);
            final int index = jsonArray.getInt(0);
            if (mRtcEngine!=null){
                int i = mRtcEngine.switchCamera();
                if (i == 0){
                    if (index == 1){
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mWebView.webViewEvaluateJavascript("javascript:window.gotCameras("+cameraStatus(true,false)+")",null);
                            }
                        });
                    }else if (index ==2){
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mWebView.webViewEvaluateJavascript("javascript:window.gotCameras("+cameraStatus(false,true)+")",null);
                            }
                        });
                    }

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the two-entry camera list for the page's gotCameras. Example: cameraStatus(true,
     * false) yields the front entry with id "1" and isUse true, then the back entry with id "2"
     * and isUse false.
     */
    private JSONArray cameraStatus(boolean isFront,boolean isBack){
        JSONArray jsonArray = new JSONArray();
        try {
            JSONObject object1 = new JSONObject();
            object1.put("name", mActivity.getResources().getString(R.string.front_camera));
            object1.put("id","1");
            object1.put("isUse",isFront);

            JSONObject object2 = new JSONObject();
            object2.put("name",mActivity.getResources().getString(R.string.back_camera));
            object2.put("id","2");
            object2.put("isUse",isBack);
            jsonArray.put(0,object1);
            jsonArray.put(1,object2);
        } catch (JSONException e) {
            e.toString();
        }
        return jsonArray;

    }

    /**
     * 替换同一登录名的view
     * @param videoView 替换后的视图
     */
    private void delete(VideoView videoView) {

        // Replaces the tile that has the same login name. A matching full-screen tile is reset
        // first.
        if (fullScreenVideo.videoView != null){
            if (fullScreenVideo.videoView.loginName.equals(videoView.loginName)){
                //重置全屏
                fullScreenVideo.resetVideo(false);
            }
        }

        // Scans every tile and keeps the index of the last one whose login name matches.
        Iterator<VideoView> iterator = viewList.iterator();
        int index = -1;
        VideoView vv = null;
        while (iterator.hasNext()) {
            vv = iterator.next();
            if (vv.loginName.equals(videoView.loginName)) {
                index = viewList.indexOf(vv);
            }
        }
        // The new tile takes that slot in viewList and is inserted at the same index in the
        // container.
        viewList.set(index, videoView);
        viewContainer.removeView(vv);
        viewContainer.addView(videoView, index);
    }



    /**
     * 帮助静态类
     */
    static class Res {
        /**
         * Rounds to the nearest pixel by adding 0.5 before truncating. Example: 45dp at density
         * 2.75 gives 123.75 + 0.5 = 124.25, which becomes 124.
         */
        static int dp2px(Context context, float dpValue) {
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        }

        /**
         * Returns {width, height} in pixels from the default display's metrics.
         */
        static int[] getScreenWH(Activity mActivity){
            WindowManager wm = mActivity.getWindowManager();
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            //获取宽度
            int width = outMetrics.widthPixels;
            //获取高度
            int height = outMetrics.heightPixels;

            int res[] = {width,height};
            return res;
        }
    }


    /**
     * Lets the host own the WebView, so this manager only asks it to destroy itself, expose the
     * bridge object, run script and add the overlay. Callers pass a null callback when they need
     * no result.
     */
    public interface WebViewInterface{
        void webViewDestroy();
        void webViewAddJavascriptInterface(Object object,String string);
        void webViewEvaluateJavascript(String javascript,final ValueCallback<String> callBack);
        void webViewAddView(final View view);
    }

}
