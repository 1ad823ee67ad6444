package com.renvirix.teacher.room;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.renvirix.teacher.entity.MainData;
import com.renvirix.teacher.http.rx.RxBus;
import com.renvirix.teacher.http.utils.LogUtils;
import com.renvirix.teacher.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class MessageBaseSource {

    private static volatile MessageBaseSource INSTANCE;

    private MessageBeanDao mUserDao;

    private ClassMessageRoomBeanDao mRoomBeanDao;

    private AppExecutors mAppExecutors;

    public MessageBaseSource(MessageBeanDao tasksDao, AppExecutors appExecutors) {
        this.mUserDao = tasksDao;
        this.mAppExecutors = appExecutors;
    }

    public static MessageBaseSource getInstance(@NonNull AppExecutors appExecutors, @NonNull MessageBeanDao tasksDao) {
        if (INSTANCE == null) {
            synchronized (MessageBaseSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MessageBaseSource(tasksDao, appExecutors);
                }
            }
        }
        return INSTANCE;
    }

    public void getSingleBean(final UserDataCallback callback, String roomId) {
        Runnable runnable = () -> {
            try {
                final MessageBean user = mUserDao.findSingleBean();
                mUserDao.findMessageBeans(roomId);
                mAppExecutors.mainThread().execute(() -> {
                    if (user == null) {
                        callback.onDataNotAvailable();
                    } else {
                        callback.getData(user);
                    }
                });
            } catch (Exception e) {
                DebugUtil.error(e.getMessage());
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    public void getSingleBean(final UserStatusCallback callback, String roomId) {
        Runnable runnable = () -> {
            final MessageBean user;
            try {
                user = mUserDao.findSingleBean();
                mUserDao.findMessageBeans(roomId);
                mAppExecutors.mainThread().execute(() -> {
                    if (user == null) {
                        callback.onDataNotAvailable();
                    } else {
                        callback.getData(user);
                    }
                });
            } catch (Exception e) {
                DebugUtil.error(e.getMessage());
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    public void insertData(@NonNull MessageBean user) {
        Runnable runnable = () -> {
            try {
                mUserDao.addMessageBean(user);
                LogUtils.i("插入成功");
                RxBus.getDefault().post(4, 1);
            } catch (Exception e) {
                DebugUtil.error(e.getMessage());
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    public void insertData(@NonNull MessageBean user, UserDataDetailCallback callback) {
        Runnable runnable = () -> {
            try {
                mUserDao.insertMessageBean(user);
                LogUtils.i("插入成功");
                callback.getData(user);
                RxBus.getDefault().post(4, 1);
            } catch (Exception e) {
                DebugUtil.error(e.getMessage());
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    public void insertData(@NonNull List<MessageBean> users, boolean isHistory, boolean isNoDataForFirst) {
        Runnable runnable = () -> {
            try {
                recursiveRoom(users, isHistory, 0, isNoDataForFirst);
            } catch (Exception e) {
                DebugUtil.error(e.getMessage());
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    // Stores the messages one by one; the next one is handled once the room entry has been updated.
    private void recursiveRoom(@NonNull List<MessageBean> users, boolean isHistory, int i, boolean isNoDataForFirst) {
        if (i == users.size()) {
            return;
        }
        LogUtils.i("个人私聊消息：" + users.size());
        MessageBean bean = users.get(i);
        JSONObject obj = JSONObject.parseObject(bean.getContent());
        bean.setMsgType(obj.getString("msgType"));
        bean.setContent(obj.getString("content"));
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            bean.setCreateDate(sdf.parse(bean.getCreateTime()).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (!"(null)".equals(obj.getString("voiceSecond"))&&obj.getInteger("voiceSecond")!=null){
            bean.setVoiceSecond(obj.getInteger("voiceSecond"));
        }else {
            bean.setVoiceSecond(0);
        }
        bean.setImgUrl(obj.getString("imgUrl"));
        bean.setPlatform(obj.getString("platform"));
        if (!"(null)".equals(obj.getString("imageWidth")) && obj.getFloat("imageWidth")!=null){
            bean.setImageWidth(obj.getFloat("imageWidth"));
        }else {
            bean.setImageWidth(0F);
        }
        if (!"(null)".equals(obj.getString("imageHeight")) && obj.getFloat("imageHeight")!=null){
            bean.setImageHeight(obj.getFloat("imageHeight"));
        }else {
            bean.setImageHeight(0F);
        }
        bean.setVoiceUrl(obj.getString("voiceUrl"));
        bean.setLoading(0);
        mUserDao.deleteSingleData(bean.getId());
        mUserDao.addMessageBean(bean);

        if (!isHistory){
            Injection.getRoom().getSingleBean(new SingleRoomCallback() {
                @Override
                public void onDataNotAvailable() {
                    LogUtils.i("未查询到数据");
                    if ("U".equals(bean.getChatType())){
                        ClassMessageRoomBean roomBean = new ClassMessageRoomBean();
                        roomBean.setGroupId(bean.getTos());
                        String mainDataStr = SPUtils.getString("mainData", "");
                        MainData mainData = JSONObject.parseObject(mainDataStr, MainData.class);
                        roomBean.setGroupOwner(mainData.getName());
                        roomBean.setChatType("U");
                        roomBean.setGroupName(bean.getUserName());
                        roomBean.setGroupImage(bean.getUserImage());
                        roomBean.setFroms(bean.getFroms());
                        roomBean.setLastAckMsgId(bean.getId());
                        if (!isNoDataForFirst){
                            roomBean.setUnRead(roomBean.getUnRead() + 1);
                        }
                        if ("IMAGE".equals(bean.getMsgType())){
                            roomBean.setLastMessage("{\"content\":\"图片\",\"type\":\"1\"}");
                        }else if ("AUDIO".equals(bean.getMsgType())){
                            roomBean.setLastMessage("{\"content\":\"语音\",\"type\":\"1\"}");
                        }else{
                            roomBean.setLastMessage(bean.getContent());
                        }
                        roomBean.setIsDelete(0);
                        roomBean.setTos(bean.getTos());
                        roomBean.setUserName(bean.getUserName());
                        roomBean.setLastMsgTime(bean.getCreateTime());
                        roomBean.setCreateTime(bean.getCreateTime());
                        Injection.getRoom().insertData(roomBean);
                        if (!isNoDataForFirst){
                            RxBus.getDefault().post(7, roomBean);
                        }
                    }
                }

                @Override
                public void getData(ClassMessageRoomBean roomBean) {
                    if (i == users.size()-1){
                        if ("IMAGE".equals(bean.getMsgType())){
                            roomBean.setLastMessage("{\"content\":\"图片\",\"type\":\"1\"}");
                        }else if ("AUDIO".equals(bean.getMsgType())){
                            roomBean.setLastMessage("{\"content\":\"语音\",\"type\":\"1\"}");
                        }else{
                            roomBean.setLastMessage(bean.getContent());
                        }
                        roomBean.setLastMsgTime(bean.getCreateTime());
                        roomBean.setUserName(bean.getUserName());
                        roomBean.setLastAckMsgId(bean.getId());
                    }
                    if (!isNoDataForFirst){
                        roomBean.setUnRead(roomBean.getUnRead() + 1);
                    }
                    roomBean.setIsDelete(0);
                    Injection.getRoom().updateIOThreadData(roomBean,new SingleRoomCallback() {
                        @Override
                        public void onDataNotAvailable() {
                            LogUtils.i("未查询到数据");
                        }

                        @Override
                        public void getData(ClassMessageRoomBean bean) {
                            if (i == users.size()-1 && !isNoDataForFirst){
                                RxBus.getDefault().post(7, bean);
                            }
                            recursiveRoom(users, isHistory, i+1, isNoDataForFirst);
                        }
                    });
                }
            },bean.getFroms(), bean.getTos());
        } else {
            recursiveRoom(users, isHistory, i+1, isNoDataForFirst);
        }
    }

    public void insertDataNoRx(@NonNull MessageBean user) {
        Runnable runnable = () -> {
            try {
                float index = mUserDao.insertMessageBean(user);
                LogUtils.i("群组消息插入成功："+index);
            } catch (Exception e) {
                DebugUtil.error(e.getMessage());
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    public void insertDataNoRx(@NonNull List<MessageBean> users, boolean isHistory, boolean isNoDataForFirst) {
        Runnable runnable = () -> {
            try {
                recursiveRoomRx(users, isHistory, 0, isNoDataForFirst);
            } catch (Exception e) {
                DebugUtil.error(e.getMessage());
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    private void recursiveRoomRx(@NonNull List<MessageBean> users, boolean isHistory, int i, boolean isNoDataForFirst) {
        if (i == users.size()) {
            return;
        }
        MessageBean bean = users.get(i);
        JSONObject obj = JSONObject.parseObject(bean.getContent());
        bean.setMsgType(obj.getString("msgType"));
        bean.setContent(obj.getString("content"));
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            bean.setCreateDate(sdf.parse(bean.getCreateTime()).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (!"(null)".equals(obj.getString("voiceSecond"))&&obj.getInteger("voiceSecond")!=null){
            bean.setVoiceSecond(obj.getInteger("voiceSecond"));
        }else {
            bean.setVoiceSecond(0);
        }
        bean.setImgUrl(obj.getString("imgUrl"));
        bean.setImgUrl(obj.getString("imgUrl"));
        bean.setPlatform(obj.getString("platform"));
        if (!"(null)".equals(obj.getString("imageWidth")) && obj.getFloat("imageWidth")!=null){
            bean.setImageWidth(obj.getFloat("imageWidth"));
        }else {
            bean.setImageWidth(0F);
        }
        if (!"(null)".equals(obj.getString("imageHeight")) && obj.getFloat("imageHeight")!=null){
            bean.setImageHeight(obj.getFloat("imageHeight"));
        }else {
            bean.setImageHeight(0F);
        }
        bean.setVoiceUrl(obj.getString("voiceUrl"));
        bean.setLoading(0);
        mUserDao.deleteSingleData(bean.getId());
        mUserDao.addMessageBean(bean);
        if (!isHistory){
            LogUtils.i("--这是历史消息，应该不走才对");
            Injection.getRoom().getSingleBean(new SingleRoomCallback() {
                @Override
                public void onDataNotAvailable() {
                    LogUtils.i("未查询到数据");
                    if ("U".equals(bean.getChatType())){
                        ClassMessageRoomBean roomBean = new ClassMessageRoomBean();
                        roomBean.setGroupId(bean.getTos());
                        String mainDataStr = SPUtils.getString("mainData", "");
                        MainData mainData = JSONObject.parseObject(mainDataStr, MainData.class);
                        roomBean.setGroupOwner(mainData.getName());
                        roomBean.setChatType("U");
                        roomBean.setGroupName(bean.getUserName());
                        roomBean.setGroupImage(bean.getUserImage());
                        roomBean.setFroms(bean.getFroms());
                        roomBean.setLastAckMsgId(bean.getId());
                        if (!isNoDataForFirst){
                            roomBean.setUnRead(roomBean.getUnRead() + 1);
                        }
                        if ("IMAGE".equals(bean.getMsgType())){
                            roomBean.setLastMessage("{\"content\":\"图片\",\"type\":\"1\"}");
                        }else if ("AUDIO".equals(bean.getMsgType())){
                            roomBean.setLastMessage("{\"content\":\"语音\",\"type\":\"1\"}");
                        }else{
                            roomBean.setLastMessage(bean.getContent());
                        }
                        roomBean.setTos(bean.getTos());
                        roomBean.setUserName(bean.getUserName());
                        roomBean.setLastMsgTime(bean.getCreateTime());
                        roomBean.setCreateTime(bean.getCreateTime());
                        Injection.getRoom().insertData(roomBean);
                        if (!isNoDataForFirst){
                            RxBus.getDefault().post(7, roomBean);
                        }
                    }
                }

                @Override
                public void getData(ClassMessageRoomBean roomBean) {
                    if (i==users.size()-1){
                        if ("IMAGE".equals(bean.getMsgType())){
                            roomBean.setLastMessage("{\"content\":\"图片\",\"type\":\"1\"}");
                        }else if ("AUDIO".equals(bean.getMsgType())){
                            roomBean.setLastMessage("{\"content\":\"语音\",\"type\":\"1\"}");
                        }else{
                            roomBean.setLastMessage(bean.getContent());
                        }
                        roomBean.setIsDelete(0);
                        roomBean.setLastMsgTime(bean.getCreateTime());
                        roomBean.setUserName(bean.getUserName());
                        roomBean.setLastAckMsgId(bean.getId());
                    }
                    if (!isNoDataForFirst){
                        roomBean.setUnRead(roomBean.getUnRead() + 1);
                    }
                    Injection.getRoom().updateIOThreadData(roomBean,new SingleRoomCallback() {
                        @Override
                        public void onDataNotAvailable() {
                            LogUtils.i("未查询到数据");
                        }

                        @Override
                        public void getData(ClassMessageRoomBean bean) {
                            if (i == users.size()-1 && !isNoDataForFirst){
                                RxBus.getDefault().post(7, bean);
                            }
                            recursiveRoomRx(users,isHistory,i+1, isNoDataForFirst);
                        }
                    });
                }
            },bean.getTos());
        } else {
            recursiveRoomRx(users,isHistory,i+1, isNoDataForFirst);
        }
    }

    private void notifyRoomForGroup(MessageBean bean){
        Injection.getRoom().getSingleBean(new SingleRoomCallback() {
            @Override
            public void onDataNotAvailable() {
                LogUtils.i("未查询到数据");
                if ("U".equals(bean.getChatType())){
                    ClassMessageRoomBean roomBean = new ClassMessageRoomBean();
                    roomBean.setGroupId(bean.getTos());
                    String str = SPUtils.getString("mainData", "");
                    MainData data = JSONObject.parseObject(str, MainData.class);
                    roomBean.setGroupOwner(data.getName());
                    roomBean.setChatType("U");
                    roomBean.setGroupName(bean.getUserName());
                    roomBean.setGroupImage(bean.getUserImage());
                    roomBean.setFroms(bean.getFroms());
                    roomBean.setLastAckMsgId(bean.getId());
                    LogUtils.i(roomBean.getGroupId() + "unRead:"+roomBean.getUnRead());
                    roomBean.setUnRead(roomBean.getUnRead() + 1);
                    LogUtils.i(roomBean.getGroupId() + "unRead:"+roomBean.getUnRead());
                    if ("IMAGE".equals(bean.getMsgType())){
                        roomBean.setLastMessage("{\"content\":\"图片\",\"type\":\"1\"}");
                    }else if ("AUDIO".equals(bean.getMsgType())){
                        roomBean.setLastMessage("{\"content\":\"语音\",\"type\":\"1\"}");
                    }else{
                        roomBean.setLastMessage(bean.getContent());
                    }
                    roomBean.setTos(bean.getTos());
                    roomBean.setUserName(bean.getUserName());
                    roomBean.setLastMsgTime(bean.getCreateTime());
                    roomBean.setCreateTime(bean.getCreateTime());
                    Injection.getRoom().insertData(roomBean);
                    RxBus.getDefault().post(7, roomBean);
                }
            }

            @Override
            public void getData(ClassMessageRoomBean roomBean) {
                if ("IMAGE".equals(bean.getMsgType())){
                    roomBean.setLastMessage("{\"content\":\"图片\",\"type\":\"1\"}");
                }else if ("AUDIO".equals(bean.getMsgType())){
                    roomBean.setLastMessage("{\"content\":\"语音\",\"type\":\"1\"}");
                }else{
                    roomBean.setLastMessage(bean.getContent());
                }
                LogUtils.i(roomBean.getGroupId() + "----unRead:"+roomBean.getUnRead());
                roomBean.setUnRead(roomBean.getUnRead() + 1);
                LogUtils.i(roomBean.getGroupId() + "++++unRead:"+roomBean.getUnRead());
                roomBean.setLastMsgTime(bean.getCreateTime());
                roomBean.setUserName(bean.getUserName());
                roomBean.setLastAckMsgId(bean.getId());
                Injection.getRoom().updateData(roomBean,new SingleRoomCallback() {
                    @Override
                    public void onDataNotAvailable() {
                        LogUtils.i("未查询到数据");
                    }

                    @Override
                    public void getData(ClassMessageRoomBean bean) {
                        RxBus.getDefault().post(7, bean);
                    }
                });
            }
        },bean.getTos());
    }

    private void notifyRoomForMember(MessageBean bean){
        Injection.getRoom().getSingleBean(new SingleRoomCallback() {
            @Override
            public void onDataNotAvailable() {
                LogUtils.i("未查询到数据");
                if ("U".equals(bean.getChatType())){
                    ClassMessageRoomBean roomBean = new ClassMessageRoomBean();
                    roomBean.setGroupId(bean.getTos());
                    String str = SPUtils.getString("mainData", "");
                    MainData data = JSONObject.parseObject(str, MainData.class);
                    roomBean.setGroupOwner(data.getName());
                    roomBean.setChatType("U");
                    roomBean.setGroupName(bean.getUserName());
                    roomBean.setGroupImage(bean.getUserImage());
                    roomBean.setFroms(bean.getFroms());
                    roomBean.setLastAckMsgId(bean.getId());
                    LogUtils.i("----unRead:"+roomBean.getUnRead());
                    roomBean.setUnRead(roomBean.getUnRead() + 1);
                    LogUtils.i("++++unRead:"+roomBean.getUnRead());
                    if ("IMAGE".equals(bean.getMsgType())){
                        roomBean.setLastMessage("{\"content\":\"图片\",\"type\":\"1\"}");
                    }else if ("AUDIO".equals(bean.getMsgType())){
                        roomBean.setLastMessage("{\"content\":\"语音\",\"type\":\"1\"}");
                    }else{
                        roomBean.setLastMessage(bean.getContent());
                    }
                    roomBean.setTos(bean.getTos());
                    roomBean.setUserName(bean.getUserName());
                    roomBean.setLastMsgTime(bean.getCreateTime());
                    roomBean.setCreateTime(bean.getCreateTime());
                    Injection.getRoom().insertData(roomBean);
                    RxBus.getDefault().post(7, roomBean);
                }
            }

            @Override
            public void getData(ClassMessageRoomBean roomBean) {
                if ("IMAGE".equals(bean.getMsgType())){
                    roomBean.setLastMessage("{\"content\":\"图片\",\"type\":\"1\"}");
                }else if ("AUDIO".equals(bean.getMsgType())){
                    roomBean.setLastMessage("{\"content\":\"语音\",\"type\":\"1\"}");
                }else{
                    roomBean.setLastMessage(bean.getContent());
                }
                LogUtils.i(roomBean.getGroupId() + "----unRead:"+roomBean.getUnRead());
                roomBean.setUnRead(roomBean.getUnRead() + 1);
                LogUtils.i(roomBean.getGroupId() + "++++unRead:"+roomBean.getUnRead());
                roomBean.setLastMsgTime(bean.getCreateTime());
                roomBean.setUserName(bean.getUserName());
                roomBean.setLastAckMsgId(bean.getId());
                Injection.getRoom().updateData(roomBean,new SingleRoomCallback() {
                    @Override
                    public void onDataNotAvailable() {
                        LogUtils.i("未查询到数据");
                    }

                    @Override
                    public void getData(ClassMessageRoomBean bean) {
                        RxBus.getDefault().post(7, bean);
                    }
                });
            }
        },bean.getFroms(), bean.getTos());
    }

    public void insertRoomData(@NonNull ClassMessageRoomBean user) {
        Runnable runnable = () -> {
            try {
                mRoomBeanDao.addClassMessageRoomBean(user);
                RxBus.getDefault().post(4, 1);
            } catch (Exception e) {
                DebugUtil.error(e.getMessage());
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    public void updateData(@NonNull MessageBean user) {
        Runnable saveRunnable = () -> {
            try {
                int content = mUserDao.updateBean(user.getId(), user.getCreateTime(), user.getLocalCreateTime(), user.getFroms(), user.getLoading(),user.getCreateDate(),user.getImgUrl(),user.getVoiceUrl(),user.getImageWidth(),user.getImageHeight(),user.getVoiceSecond());
                LogUtils.i(user.getCreateDate() + "更新数据:" + content);
            } catch (Exception e) {
                DebugUtil.error(e.getMessage());
            }
        };
        mAppExecutors.diskIO().execute(saveRunnable);
    }

    public void deleteAllData() {
        Runnable runnable = () -> {
            try {
                mUserDao.deleteAll();
            } catch (Exception e) {
                DebugUtil.error(e.getMessage());
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    public void clearToken() {
        Runnable runnable = () -> {
            try {
                mUserDao.deleteAll();
            } catch (Exception e) {
                DebugUtil.error(e.getMessage());
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @SuppressLint("CheckResult")
    public void getAll(String roomId) {
        MsgDataBase.getInstance().waitDao().findAll(roomId).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe((List<MessageBean> users) -> {

        });
    }

    public void getList(MessageListCallback callback, long time, String groupId) {
        Runnable runnable = () -> {
            try {
                final List<MessageBean> users = mUserDao.getHistoryMsg(time,groupId);
                mAppExecutors.mainThread().execute(() -> {
                    if (users == null) {
                        callback.onDataNotAvailable();
                    } else {
                        callback.getData(users);
                    }
                });
            } catch (Exception e) {
                DebugUtil.error(e.getMessage());
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    public void getAllData(String roomId) {
        Runnable runnable = () -> {
            try {
                mUserDao.findMessageBeans(roomId);
                mAppExecutors.mainThread().execute(() -> {

                });
            } catch (Exception e) {
                DebugUtil.error(e.getMessage());
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    public void getFirstMessage(MessageListCallback callback,String groupId) {
        Runnable runnable = () -> {
            try {
                final List<MessageBean> users = mUserDao.getFirstMsg(groupId);
                mAppExecutors.mainThread().execute(() -> {
                    if (users == null || users.size() == 0) {
                        callback.onDataNotAvailable();
                    } else {
                        callback.getData(users);
                    }
                });
            } catch (Exception e) {
                DebugUtil.error(e.getMessage());
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    public void getFirstMemberMessage(MessageListCallback callback, String froms, String tos) {
        Runnable runnable = () -> {
            try {
                final List<MessageBean> users = mUserDao.findToMemberMsgFirst(froms, tos);
                mAppExecutors.mainThread().execute(() -> {
                    if (users == null || users.size() == 0) {
                        callback.onDataNotAvailable();
                    } else {
                        callback.getData(users);
                    }
                });
            } catch (Exception e) {
                DebugUtil.error(e.getMessage());
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    public void getHistoryMemberMsg(MessageListCallback callback, String froms, String tos, long creatTtime) {
        Runnable runnable = () -> {
            try {
                final List<MessageBean> users = mUserDao.findToMemberMsgHistory(froms, tos, creatTtime);
                mAppExecutors.mainThread().execute(() -> {
                    if (users == null) {
                        callback.onDataNotAvailable();
                    } else {
                        callback.getData(users);
                    }
                });
            } catch (Exception e) {
                DebugUtil.error(e.getMessage());
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    public void findSingleBean(UserDataCallback callback, String tos, String froms) {
        Runnable runnable = () -> {
            try {
                final List<MessageBean> user = mUserDao.findMessageBeans(froms,tos);
                mAppExecutors.mainThread().execute(() -> {
                    if (user == null) {
                        callback.onDataNotAvailable();
                    } else {
                        callback.getData(user);
                    }
                });
            } catch (Exception e) {
                DebugUtil.error(e.getMessage());
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    public void findGroupLastBean(UserDataDetailCallback callback) {
        Runnable runnable = () -> {
            try {
                final MessageBean user = mUserDao.findGroupLastBean();
                mAppExecutors.mainThread().execute(() -> {
                    if (user == null) {
                        callback.onDataNotAvailable();
                    } else {
                        callback.getData(user);
                    }
                });
            } catch (Exception e) {
                DebugUtil.error(e.getMessage());
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    public void findGroupFinalBean(UserDataDetailCallback callback, String groupId) {
        Runnable runnable = () -> {
            try {
                final MessageBean user = mUserDao.findGroupFirstBean(groupId);
                mAppExecutors.mainThread().execute(() -> {
                    if (user == null) {
                        callback.onDataNotAvailable();
                    } else {
                        callback.getData(user);
                    }
                });
            } catch (Exception e) {
                DebugUtil.error(e.getMessage());
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    public void findGroupFirstBean(UserDataDetailCallback callback, String groupId) {
        Runnable runnable = () -> {
            try {
                final MessageBean user = mUserDao.findGroupFirstBean(groupId);
                if (user == null) {
                    callback.onDataNotAvailable();
                } else {
                    callback.getData(user);
                }
            } catch (Exception e) {
                DebugUtil.error(e.getMessage());
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    public void findMemberLastAckId(UserDataDetailCallback callback, ClassMessageRoomBean bean) {
        Runnable runnable = () -> {
            try {
                final MessageBean user = mUserDao.findMemberLastAckBean(bean.getTos(), bean.getFroms());
                if (user == null) {
                    callback.onDataNotAvailable();
                } else {
                    callback.getData(user);
                }
            } catch (Exception e) {
                DebugUtil.error(e.getMessage());
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    public void findMemberFinalBean(UserDataDetailCallback callback, String froms, String tos) {
        Runnable runnable = () -> {
            try {
                final MessageBean user = mUserDao.findMemberFinalBean(froms, tos);
                mAppExecutors.mainThread().execute(() -> {
                    if (user == null) {
                        callback.onDataNotAvailable();
                    } else {
                        callback.getData(user);
                    }
                });
            } catch (Exception e) {
                DebugUtil.error(e.getMessage());
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    public void findMemberFirstBean(UserDataDetailCallback callback, String froms, String tos) {
        Runnable runnable = () -> {
            try {
                final MessageBean user = mUserDao.findMemberFirstBean(froms, tos);
                mAppExecutors.mainThread().execute(() -> {
                    if (user == null) {
                        callback.onDataNotAvailable();
                    } else {
                        callback.getData(user);
                    }
                });
            } catch (Exception e) {
                DebugUtil.error(e.getMessage());
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

}
