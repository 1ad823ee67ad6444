/*
 * Runs a background Android Service that keeps a WebSocket link open for the logged-in teacher,
 * stores each incoming chat or system message locally and alerts the user. onCreate subscribes to
 * two RxBus codes that stop or restart the link, then starts InitSocketThread, which calls
 * createLink to build a WsManager from values kept in SPUtils. Once the socket opens,
 * heartBeatRunnable sends a JSON heartbeat every 15 seconds on mHandler, and a failure schedules
 * startConnect on reConnectHandle 5 seconds later. onMessage routes text frames to systemMsg,
 * chatMsg or heartMsg; chatMsg saves the message, creates or updates its conversation row,
 * notifies and posts RxBus events. When the "isExist" flag is true, no new link, heartbeat or
 * reconnect is started.
 */
package com.renvirix.teacher.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvirix.teacher.R;
import com.renvirix.teacher.app.SysApp;
import com.renvirix.teacher.entity.MainData;
import com.renvirix.teacher.http.rx.RxBus;
import com.renvirix.teacher.http.socket.BaseWsStatusListener;
import com.renvirix.teacher.http.socket.WsManager;
import com.renvirix.teacher.http.utils.LogUtils;
import com.renvirix.teacher.room.ClassMessageRoomBean;
import com.renvirix.teacher.room.Injection;
import com.renvirix.teacher.room.MessageBean;
import com.renvirix.teacher.room.SingleRoomCallback;
import com.renvirix.teacher.utils.BaseTools;
import com.renvirix.teacher.utils.SPUtils;
import com.renvirix.teacher.utils.TimeUtil;
import com.renvirix.teacher.view.message.SystemMsgModel;
import com.renvirix.teacher.view.message.db.DataSystemMsgAdapter;
import com.renvirix.teacher.wediget.emoji.ChatTextHandle;
import com.renvirix.teacher.wediget.emoji.QMUINoQQFaceManager;
import com.qmuiteam.qmui.qqface.QMUIQQFaceCompiler;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import okio.ByteString;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SocketService extends Service {


    /**
     * The RxBus listeners are registered before the first InitSocketThread starts, and createLink
     * then runs on that thread rather than on the main thread that calls onCreate.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        initRxBus();
        new InitSocketThread().start();
    }


    /**
     * wm, params and view belong to the floating banner built in createFloatView; view is null
     * whenever no banner is attached.
     */
    private WindowManager wm;
    private WindowManager.LayoutParams params;
    private View view;
    /**
     * Stays true until the first addView; every later createFloatView call uses updateViewLayout
     * instead.
     */
    private boolean showWm = true;

    private CompositeSubscription mCompositeSubscription;

    /**
     * Creates the composite lazily on first use; every subscription added here is released
     * together in onDestroy.
     */
    public void addSubscription(Subscription s) {
        if (this.mCompositeSubscription == null) {
            this.mCompositeSubscription = new CompositeSubscription();
        }
        this.mCompositeSubscription.add(s);
    }


    QMUIRadiusImageView ivAvatar;
    TextView tvName, tvNoon;
    QMUIQQFaceView tvNewMessage;

    /**
     * Builds a floating banner for a conversation row. An existing banner is removed at once and a
     * new layout is inflated, so the four widget fields always point into the current view.
     */
    private void createFloatView(ClassMessageRoomBean bean) {
        if (view == null) {
            view = LayoutInflater.from(this).inflate(R.layout.notification_message, null);
            tvNoon = view.findViewById(R.id.tv_noon);
            ivAvatar = view.findViewById(R.id.iv_avatar);
            tvName = view.findViewById(R.id.tv_name);
            tvNewMessage = view.findViewById(R.id.tv_new_message);
        } else {
            wm.removeViewImmediate(view);
            view = LayoutInflater.from(this).inflate(R.layout.notification_message, null);
            tvNoon = view.findViewById(R.id.tv_noon);
            ivAvatar = view.findViewById(R.id.iv_avatar);
            tvName = view.findViewById(R.id.tv_name);
            tvNewMessage = view.findViewById(R.id.tv_new_message);
        }

        if (showWm) {
            wm.addView(view, params);
            showWm = false;
        } else {
            wm.updateViewLayout(view, params);
        }
        // String concatenation turns a null group name into the text "null" rather than throwing.
        tvName.setText("" + bean.getGroupName());
        tvNewMessage.setCompiler(QMUIQQFaceCompiler.getInstance(new QMUINoQQFaceManager()));
        // Group chats, chatType "G", show a period badge and the sender name before the text and
        // hide the avatar; other chat types hide the badge and load the group image.
        if ("G".equals(bean.getChatType())) {

            if (!BaseTools.stringIsEmpty(bean.getPeriod())) {
                // The badge shows only the first character of the period, and initNoon colours it
                // from the type TimeUtil.noonType returns for that period.
                tvNoon.setText(bean.getPeriod().substring(0, 1));
                initNoon(tvNoon, TimeUtil.noonType(bean.getPeriod()));
            } else {
                tvNoon.setVisibility(View.GONE);
            }
            if (!BaseTools.stringIsEmpty(bean.getLastMessage())) {
                // Group previews read as "userName:text", with the stored message escaped by
                // ChatTextHandle for display.
                tvNewMessage.setText(bean.getUserName() + ":" + ChatTextHandle.escapeToShow(bean.getLastMessage()));
            } else {
                tvNewMessage.setText("");
            }

            tvNoon.setVisibility(View.VISIBLE);
            ivAvatar.setVisibility(View.GONE);
        } else {
            if (!BaseTools.stringIsEmpty(bean.getLastMessage())) {
                tvNewMessage.setText(ChatTextHandle.escapeToShow(bean.getLastMessage()));
            } else {
                tvNewMessage.setText("");
            }

            tvNoon.setVisibility(View.GONE);
            // Glide shows the same holder drawable while loading and when the image fails.
            Glide.with(view.getContext()).asDrawable().apply(new RequestOptions().placeholder(R.drawable.img_logo_holder).error(R.drawable.img_logo_holder)).load(bean.getGroupImage()).into(ivAvatar);
            ivAvatar.setVisibility(View.VISIBLE);
        }

        // Any touch down or move removes the banner and sets view to null, so the next
        // createFloatView call takes the inflate branch instead of removing a view.
        view.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        wm.removeViewImmediate(view);
                        view = null;
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        wm.removeViewImmediate(view);
                        view = null;
                        break;
                    }
                    default:
                        break;
                }
                // Returning true consumes every touch event on the banner, including the ones that
                // do not remove it.
                return true;

            }
        });


    }

    /**
     * Types 0 and 1 get the same morning colours, 2 the afternoon style and 3 the evening style;
     * any other value leaves the badge's current colours and background unchanged.
     */
    private void initNoon(TextView tvNoon, int type) {
        switch (type) {
            case 0:
                //上午
                tvNoon.setTextColor(tvNoon.getContext().getResources().getColor(R.color.home_work_remark_blue));
                tvNoon.setBackgroundResource(R.drawable.shape_circle_moning);
                break;
            case 1:
                tvNoon.setTextColor(tvNoon.getContext().getResources().getColor(R.color.home_work_remark_blue));
                tvNoon.setBackgroundResource(R.drawable.shape_circle_moning);
                break;
            case 2:
                //下午
                tvNoon.setTextColor(tvNoon.getContext().getResources().getColor(R.color.text_color_green_c44));
                tvNoon.setBackgroundResource(R.drawable.shape_circle_afternoon);
                break;
            case 3:
                //晚上
                tvNoon.setTextColor(tvNoon.getContext().getResources().getColor(R.color.text_color_red_e6e));
                tvNoon.setBackgroundResource(R.drawable.shape_circle_evening);
                break;
        }
    }


    /**
     * Posts a system notification for a conversation row. Both the channel id and the notification
     * id are fixed, so each new message replaces the previous notification instead of adding
     * another.
     */
    private void initNotificationManager(ClassMessageRoomBean bean) {
        String channelId = "my_channel_01";
        String channelName = "方田老师端";
        Notification notification;
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Android O and later require a channel, created here with low importance; the pre-O
        // branch instead builds an ongoing, maximum-priority notification using all default sound,
        // vibration and light settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(mChannel);
            Notification.Builder builder = new Notification.Builder(this)
                    .setChannelId(channelId)
                    .setContentTitle(bean.getGroupName())
                    .setContentText(ChatTextHandle.escapeToShow(bean.getLastMessage()))
                    .setSmallIcon(R.mipmap.ic_launcher);
            notification = builder.build();
        } else {
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setContentTitle(bean.getGroupName())
                    .setContentText(ChatTextHandle.escapeToShow(bean.getLastMessage()))
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setOngoing(true)
                    .setChannelId(channelId)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setDefaults(Notification.DEFAULT_ALL);
            notification = notificationBuilder.build();
        }
        // Reusing the id 111123 for every call is what makes each notify replace the one already
        // shown.
        notificationManager.notify(111123, notification);
    }


    /**
     * Code 15 stops the socket only while it is connected and nothing here restarts it; code 16
     * always stops any existing manager and starts a fresh InitSocketThread, which builds a new
     * WsManager in createLink.
     */
    private void initRxBus() {
        Subscription rxSubscription = RxBus.getDefault().toObservable(15, String.class).subscribe(s -> {
            if (wsBaseManager != null && wsBaseManager.isWsConnected()) {
                wsBaseManager.stopConnect();
            }
        });

        Subscription rxSubscription2 = RxBus.getDefault().toObservable(16, String.class).subscribe(s -> {
            if (wsBaseManager != null) {
                wsBaseManager.stopConnect();
            }
            new InitSocketThread().start();
        });
        addSubscription(rxSubscription);
        addSubscription(rxSubscription2);
    }

    private String mRoomId;

    /**
     * Bound clients receive this binder and call getService to reach this exact service instance.
     */
    private final IBinder mIBinder = new SocketBinder();

    public class SocketBinder extends Binder {
        public SocketService getService() {
            return SocketService.this;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Keeps the "roomId" extra of the binding intent; an intent without that extra leaves
        // mRoomId null.
        mRoomId = intent.getStringExtra("roomId");
        return mIBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Keeps the default Service return value, START_STICKY, so the system may recreate the
        // service after killing it.
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public void onDestroy() {
        // Subscriptions are dropped first so a code 16 event cannot start a new connection thread
        // while teardown runs.
        if (this.mCompositeSubscription != null && this.mCompositeSubscription.hasSubscriptions()) {
            this.mCompositeSubscription.unsubscribe();
        }
        mHandler.removeCallbacks(heartBeatRunnable);
        // Passing null clears both the delayed reconnect runnable and any pending message 999 on
        // this handler.
        reConnectHandle.removeCallbacksAndMessages(null);
        if (wsBaseManager != null) {
            wsBaseManager.stopConnect();
        }
        super.onDestroy();
    }


    private WsManager wsBaseManager;
    /**
     * 15 * 1000 = 15000 ms; it is both the repost delay of heartBeatRunnable and the minimum gap
     * since sendTime before a heartbeat is sent.
     */
    private static final long HEART_BEAT_RATE = 15 * 1000;//每隔15秒进行一次对长连接的心跳检测
    private static final String WEBSOCKET_HOST_AND_PORT = "ws://203.0.113.10:9998/";  //服务器的接口地址
    /**
     * Joined with the device token as the last path segment of the socket URL.
     */
    private static final String PLATFROM = "android_T_";
    private String userID;
    private String deviceID;

    /**
     * Reads the teacher id, prepares the heartbeat text {"type":"H","uid":id} and, only when the
     * id is non-empty, builds and connects a WsManager. With an empty id no manager is created,
     * and wsBaseManager keeps whatever value it had.
     */
    private void createLink() {
        userID = SPUtils.getString("teacherId", "");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("type", "H");
        hashMap.put("uid", userID);
        heartStr = new org.json.JSONObject(hashMap).toString();
        if (!BaseTools.stringIsEmpty(userID)) {
            deviceID = SPUtils.getString("device_token", "");
            // For teacher id 42 the URL ends in "42/android_T_" followed by the stored device
            // token; OkHttp also sends its own protocol pings every 15 seconds, apart from the app
            // heartbeat.
            wsBaseManager = new WsManager.Builder(getBaseContext())
                    .client(
                            new OkHttpClient().newBuilder()
                                    .pingInterval(15, TimeUnit.SECONDS)
                                    .retryOnConnectionFailure(true)
                                    .build())
                    .needReconnect(true)
                    .wsUrl(WEBSOCKET_HOST_AND_PORT + userID + "/" + PLATFROM + deviceID)
                    .build();
            LogUtils.i("心跳URL：" + WEBSOCKET_HOST_AND_PORT + userID + "/" + PLATFROM + deviceID);
            // The listener is attached before startConnect so the callbacks of this connection
            // reach mWsStatusListener.
            wsBaseManager.setWsStatusListener(mWsStatusListener);
            wsBaseManager.startConnect();
        }

    }

    /**
     * Runs createLink on a new thread each time it is started, unless the "isExist" flag is set;
     * it is started from onCreate, from code 16 and after a failed heartbeat.
     */
    class InitSocketThread extends Thread {
        @Override
        public void run() {
            super.run();
            if (!SPUtils.getBoolean("isExist", false)) {
                createLink();
            }
        }
    }

    /**
     * A no-argument Handler binds to the looper of the thread that constructs the service, so
     * heartbeats run on that thread's queue.
     */
    private Handler mHandler = new Handler();
    /**
     * Starting at 0 makes the first elapsed-time check pass, so the first heartbeat tick always
     * sends.
     */
    private long sendTime = 0L;
    private String heartStr;
    // 发送心跳包
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            // Example: onFailure at 100000 ms sets sendTime; a tick at 110000 ms sees 10000 <
            // 15000 and skips sending, and the tick at 125000 ms sends.
            if (System.currentTimeMillis() - sendTime >= HEART_BEAT_RATE) {
                // If the send fails, pending heartbeats are removed, the current socket is
                // cancelled and a new InitSocketThread builds a fresh manager.
                boolean isSuccess = wsBaseManager.sendMessage(heartStr);
                if (!isSuccess) {
                    mHandler.removeCallbacks(heartBeatRunnable);
                    if (wsBaseManager != null && wsBaseManager.getWebSocket() != null) {
                        wsBaseManager.getWebSocket().cancel();
                    }
                    new InitSocketThread().start();
                }

                // sendTime is updated after every send attempt, whether it succeeded or not.
                sendTime = System.currentTimeMillis();
                LogUtils.i("----> 心跳机制的空消息：  " + sendTime);
            }
            // The runnable always reposts itself, so the loop keeps going until removeCallbacks
            // runs after this post.
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };

    private BaseWsStatusListener mWsStatusListener = new BaseWsStatusListener() {
        @Override
        public void onOpen(Response response) {
            super.onOpen(response);
            LogUtils.i("onOpen" + response);
            //WebSocket连接成功后，每隔15秒发一次心跳检测连接
            if (!SPUtils.getBoolean("isExist", false)) {
                // The first heartbeat goes out one full interval, 15 seconds, after the socket
                // opens.
                mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
            }

        }

        @Override
        public void onMessage(String text) {
            super.onMessage(text);
            LogUtils.i("onMessage(text)" + text);
            // fastjson parses the frame; a null result stops handling before any routing.
            JSONObject jsonObject = JSONObject.parseObject(text);
            if (jsonObject == null) {
                return;
            }
            // A frame whose text contains "chatType" is a message: chatType "S" goes to systemMsg,
            // any other value to chatMsg, and frames without it go to heartMsg.
            if (BaseTools.stringIsEmpty(text) || text.contains("chatType")) {
                //消息
                if ("S".equals(jsonObject.getString("chatType"))) {
                    //系统消息
                    systemMsg(jsonObject);
                } else {
                    chatMsg(jsonObject);
                }
            } else {
                heartMsg(jsonObject, text);
            }

        }

        @Override
        public void onMessage(ByteString bytes) {
            super.onMessage(bytes);
            LogUtils.i("onMessage(bytes)" + bytes);
        }

        @Override
        public void onClosing(int code, String reason) {
            super.onClosing(code, reason);
            LogUtils.i("onClosing()");
        }

        @Override
        public void onClosed(int code, String reason) {
            super.onClosed(code, reason);
            LogUtils.i("onClosed()" + code + reason);
            // A closed socket stops the heartbeat loop; a new one starts only after a later
            // onOpen.
            mHandler.removeCallbacks(heartBeatRunnable);
        }

        @Override
        public void onFailure(Throwable t, Response response) {
            super.onFailure(t, response);
            LogUtils.i("onFailure()" + response);
            if (!SPUtils.getBoolean("isExist", false)) {
                // After 5000 ms message 999 is sent to reConnectHandle, which calls startConnect
                // on the current manager; setting sendTime now also makes the heartbeat skip
                // sending for the next 15 seconds.
                reConnectHandle.postDelayed(() -> {
                    reConnectHandle.sendEmptyMessage(999);
                }, 5000);
                sendTime = System.currentTimeMillis();

            }

        }
    };


    /**
     * Only logs frames whose "type" is "H"; other non-chat frames are parsed and then dropped.
     */
    private void heartMsg(JSONObject jsonObject, String text) {
        String type = jsonObject.getString("type");
        if (!BaseTools.stringIsEmpty(type) && "H".equals(type)) {
            LogUtils.i("心跳消息：" + text);
        }

    }


    /**
     * Turns a chat frame into a MessageBean, saves it, then looks up the conversation row: group
     * chats by tos, other chats by tos and froms. A missing row is created and inserted, a found
     * row is updated, and either path notifies and posts event 7.
     */
    private void chatMsg(JSONObject obj) {
        MessageBean messageBean = new MessageBean();
        messageBean.setFroms(obj.getString("froms"));
        messageBean.setId(obj.getString("id"));
        messageBean.setTos(obj.getString("tos"));
        messageBean.setChatType(obj.getString("chatType"));
        messageBean.setToName(obj.getString("toName"));
        messageBean.setUserImage(obj.getString("userImage"));
        messageBean.setUserName(obj.getString("userName"));
        messageBean.setCreateTime(obj.getString("createTime"));
        // The "content" field holds a JSON string of its own, parsed a second time for type, text,
        // media URLs and sizes.
        JSONObject content = JSONObject.parseObject(obj.getString("content"));
        messageBean.setMsgType(content.getString("msgType"));
        messageBean.setContent(content.getString("content"));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            // createTime is read as "yyyy-MM-dd HH:mm:ss" in the device time zone and stored as
            // epoch milliseconds; on a ParseException createDate stays unset and the message is
            // still saved.
            long ts = simpleDateFormat.parse(messageBean.getCreateTime()).getTime();
            messageBean.setCreateDate(ts);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The literal text "(null)" or a missing value gives 0 for voiceSecond, and the same rule
        // gives 0F for imageWidth and imageHeight below.
        if (!"(null)".equals(content.getString("voiceSecond")) && content.getInteger("voiceSecond") != null) {
            messageBean.setVoiceSecond(content.getInteger("voiceSecond"));
        } else {
            messageBean.setVoiceSecond(0);
        }
        messageBean.setImgUrl(content.getString("imgUrl"));
        messageBean.setPlatform(content.getString("platform"));
        if (!"(null)".equals(content.getString("imageWidth")) && content.getFloat("imageWidth") != null) {
            messageBean.setImageWidth(content.getFloat("imageWidth"));
        } else {
            messageBean.setImageWidth(0F);
        }
        if (!"(null)".equals(content.getString("imageHeight")) && content.getFloat("imageHeight") != null) {
            messageBean.setImageHeight(content.getFloat("imageHeight"));
        } else {
            messageBean.setImageHeight(0F);
        }
        messageBean.setVoiceUrl(content.getString("voiceUrl"));
        messageBean.setLoading(0);
        // The message row is inserted before the conversation lookup, whatever that lookup finds.
        Injection.get().insertData(messageBean);
        LogUtils.i("froms: " + messageBean.getFroms() + "tos: " + messageBean.getTos());

        if ("G".equals(messageBean.getChatType())) {
            Injection.getRoom().getSingleBean(new SingleRoomCallback() {
                @Override
                public void onDataNotAvailable() {
                    LogUtils.i("未查询到数据");
                    ClassMessageRoomBean bean = new ClassMessageRoomBean();
                    bean.setGroupId(messageBean.getTos());
                    // A new group row takes its owner name and user id from the "mainData" JSON
                    // cached in SPUtils.
                    String data = SPUtils.getString("mainData", "");
                    MainData mainData = JSONObject.parseObject(data, MainData.class);
                    bean.setGroupOwner(mainData.getName());
                    bean.setChatType("G");
                    bean.setGroupName(messageBean.getToName());
                    bean.setFroms(messageBean.getFroms());
                    bean.setUserId(mainData.getId());
                    bean.setTos(messageBean.getTos());
                    bean.setIsDelete(0);
                    bean.setUserName(messageBean.getUserName());

                    //更新最后一条消息
                    if ("IMAGE".equals(messageBean.getMsgType())) {
                        // Image and audio messages store a fixed JSON preview marked type "1" as
                        // the last message, while other types store the raw content.
                        bean.setLastMessage("{\"content\":\"图片\",\"type\":\"1\"}");
                    } else if ("AUDIO".equals(messageBean.getMsgType())) {
                        bean.setLastMessage("{\"content\":\"语音\",\"type\":\"1\"}");
                    } else {
                        bean.setLastMessage(messageBean.getContent());
                    }
                    //更新未读消息
                    bean.setUnRead(bean.getUnRead() + 1);
                    //更新最后一条消息时间
                    bean.setLastMsgTime(messageBean.getCreateTime());
                    //更新最后一条消息发送人姓名
                    bean.setUserName(messageBean.getUserName());
                    //更新后一条消息id
                    bean.setLastAckMsgId(messageBean.getId());
                    // New group rows use the current time in milliseconds as createTime, while new
                    // one-to-one rows copy the message's createTime string.
                    bean.setCreateTime(String.valueOf(System.currentTimeMillis()));
                    // The notification is shown first, then the row is inserted and event 7 is
                    // posted with it.
                    initNotificationManager(bean);
                    Injection.getRoom().insertData(bean);
                    RxBus.getDefault().post(7, bean);
                }

                @Override
                public void getData(ClassMessageRoomBean bean) {
                    //更新最后一条消息
                    if ("IMAGE".equals(messageBean.getMsgType())) {
                        bean.setLastMessage("{\"content\":\"图片\",\"type\":\"1\"}");
                    } else if ("AUDIO".equals(messageBean.getMsgType())) {
                        bean.setLastMessage("{\"content\":\"语音\",\"type\":\"1\"}");
                    } else {
                        bean.setLastMessage(messageBean.getContent());
                    }
                    //更新未读消息
                    bean.setUnRead(bean.getUnRead() + 1);
                    //更新最后一条消息时间
                    bean.setLastMsgTime(messageBean.getCreateTime());
                    //更新最后一条消息发送人姓名
                    bean.setUserName(messageBean.getUserName());
                    //更新后一条消息id
                    bean.setLastAckMsgId(messageBean.getId());
                    bean.setIsDelete(0);
                    // The notification and event 7 happen only when updateData calls back with
                    // getData, using the bean it returns.
                    Injection.getRoom().updateData(bean, new SingleRoomCallback() {
                        @Override
                        public void onDataNotAvailable() {
                            LogUtils.i("未查询到数据");
                        }

                        @Override
                        public void getData(ClassMessageRoomBean bean) {
                            initNotificationManager(bean);
                            RxBus.getDefault().post(7, bean);
                        }
                    });

                }
            }, messageBean.getTos());//标记未读消息
        } else {
            // One-to-one rows use the sender id as group id and show the sender's name and image.
            Injection.getRoom().getSingleBean(new SingleRoomCallback() {
                @Override
                public void onDataNotAvailable() {
                    ClassMessageRoomBean bean = new ClassMessageRoomBean();
                    String data = SPUtils.getString("mainData", "");
                    MainData mainData = JSONObject.parseObject(data, MainData.class);
                    bean.setGroupId(messageBean.getFroms());
                    bean.setGroupOwner(messageBean.getUserName());
                    bean.setChatType("U");
                    // A "U" room shows the sender's name and image through fromName and fromImage.
                    bean.setFromName(messageBean.getUserName());
                    bean.setFromImage(messageBean.getUserImage());
                    bean.setFroms(messageBean.getFroms());
                    bean.setUserId(mainData.getId());
                    bean.setLastAckMsgId(messageBean.getId());
                    bean.setIsDelete(0);
                    bean.setUnRead(bean.getUnRead() + 1);
                    //更新最后一条消息
                    if ("IMAGE".equals(messageBean.getMsgType())) {
                        bean.setLastMessage("{\"content\":\"图片\",\"type\":\"1\"}");
                    } else if ("AUDIO".equals(messageBean.getMsgType())) {
                        bean.setLastMessage("{\"content\":\"语音\",\"type\":\"1\"}");
                    } else {
                        bean.setLastMessage(messageBean.getContent());
                    }
                    bean.setTos(messageBean.getTos());
                    bean.setUserName(messageBean.getUserName());
                    bean.setLastMsgTime(messageBean.getCreateTime());
                    bean.setCreateTime(messageBean.getCreateTime());
                    initNotificationManager(bean);
                    Injection.getRoom().insertData(bean);
                    RxBus.getDefault().post(7, bean);
                    LogUtils.i("未查询到数据");
                }

                @Override
                public void getData(ClassMessageRoomBean bean) {
                    //更新最后一条消息
                    if ("IMAGE".equals(messageBean.getMsgType())) {
                        bean.setLastMessage("{\"content\":\"图片\",\"type\":\"1\"}");
                    } else if ("AUDIO".equals(messageBean.getMsgType())) {
                        bean.setLastMessage("{\"content\":\"语音\",\"type\":\"1\"}");
                    } else {
                        bean.setLastMessage(messageBean.getContent());
                    }
                    // Rows saved without a user id get the current teacherId before the update.
                    if (BaseTools.stringIsEmpty(bean.getUserId())) {
                        bean.setUserId(SPUtils.getString("teacherId", ""));
                    }
                    //更新未读消息
                    bean.setUnRead(bean.getUnRead() + 1);
                    //更新最后一条消息发送人姓名
                    bean.setUserName(messageBean.getUserName());
                    //更新最后一条消息时间
                    bean.setLastMsgTime(messageBean.getCreateTime());
                    //更新后一条消息id
                    bean.setLastAckMsgId(messageBean.getId());
                    bean.setIsDelete(0);
                    Injection.getRoom().updateData(bean, new SingleRoomCallback() {
                        @Override
                        public void onDataNotAvailable() {
                            LogUtils.i("未查询到数据");
                        }

                        @Override
                        public void getData(ClassMessageRoomBean bean) {
                            initNotificationManager(bean);
                            RxBus.getDefault().post(7, bean);
                        }
                    });
                }
            }, messageBean.getTos(), messageBean.getFroms());//标记未读消息
        }
        // Event 10 carries the saved message and is posted after the lookup has been started, in
        // both the group and the one-to-one path.
        RxBus.getDefault().post(10, messageBean);
    }


    private DataSystemMsgAdapter dataSystemMsgAdapter;

    /**
     * Copies a system frame's fields into a one-item list and inserts it through
     * DataSystemMsgAdapter; only a successful insert posts event 8 with the value 1.
     */
    private void systemMsg(JSONObject obj) {
        List<SystemMsgModel.SystemMsgM> models = new ArrayList<>();
        SystemMsgModel.SystemMsgM messageBean = new SystemMsgModel.SystemMsgM();
        messageBean.froms = obj.getString("froms");
        messageBean.id = obj.getString("id");
        messageBean.tos = obj.getString("tos");
        messageBean.chatType = obj.getString("chatType");
        messageBean.content = obj.getString("content");
        messageBean.createTime = obj.getString("createTime");
        messageBean.updateTime = obj.getString("updateTime");
        messageBean.createUser = obj.getString("createUser");
        messageBean.updateUser = obj.getString("updateUser");
        messageBean.dataStatus = obj.getString("dataStatus");
        messageBean.msgType = obj.getString("msgType");
        messageBean.status = obj.getString("status");
        models.add(messageBean);
        // The adapter is created once, with the application's base context, and reused for later
        // system messages.
        if (dataSystemMsgAdapter == null) {
            dataSystemMsgAdapter = new DataSystemMsgAdapter(SysApp.getInstance().getBaseContext());
        }
        boolean flag = dataSystemMsgAdapter.insertBySql(models);
        if (flag) {
            LogUtils.e("插入成功");
            RxBus.getDefault().post(8, 1);
        } else {
            LogUtils.e("插入失败");
        }
    }


    /**
     * Ignores the message code and restarts the existing wsBaseManager instead of building a new
     * one; it only receives message 999 from the failure callback.
     */
    private Handler reConnectHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            wsBaseManager.startConnect();
        }
    };


}
