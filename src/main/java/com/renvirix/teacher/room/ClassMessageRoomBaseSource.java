/*
 * Wraps a DAO of ClassMessageRoomBean rows so each DAO call runs as a task on the diskIO()
 * executor of AppExecutors, and most reads hand their result to a callback through the
 * mainThread() executor. A lazily created singleton holds the DAO and executors that every method
 * shares. loadListForHttp drives a sync. When no rooms are stored for the saved teacherId, it
 * fetches the group room list and then the member chat list from the chat service and stores both.
 * Otherwise, for each stored room it looks up a boundary message id through Injection.get() and
 * requests offline and history messages from that id, then inserts them back. Exceptions inside
 * each task are only logged through DebugUtil.
 */
package com.renvirix.teacher.room;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import com.renvirix.teacher.http.HttpClient;
import com.renvirix.teacher.http.handle.AbstractLoginSubscriber;
import com.renvirix.teacher.http.rx.RxBus;
import com.renvirix.teacher.http.utils.LogUtils;
import com.renvirix.teacher.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/***
 * 默认执行线程为diskIO
 */
public class ClassMessageRoomBaseSource {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private volatile static ClassMessageRoomBaseSource INSTANCE = null;
    private ClassMessageRoomBeanDao mUserDao;
    private AppExecutors mAppExecutors;

    /**
     * The constructor is public, so instances other than the singleton can also be built with any
     * DAO and executors.
     */
    public ClassMessageRoomBaseSource(ClassMessageRoomBeanDao userDao, AppExecutors appExecutors) {
        mUserDao = userDao;
        mAppExecutors = appExecutors;
    }

    /**
     * Checks once without the lock and once inside it, so only the first caller builds the
     * instance. The arguments are used only on that first creation, and later calls return the
     * existing object even when they pass a different DAO or executor.
     */
    public static ClassMessageRoomBaseSource getInstance(@NonNull AppExecutors appExecutor, @NonNull ClassMessageRoomBeanDao tasksDao) {
        if (INSTANCE == null) {
            synchronized (ClassMessageRoomBaseSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ClassMessageRoomBaseSource(tasksDao, appExecutor);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Runs the no-argument findSingleBean() on diskIO(), then posts the outcome to mainThread():
     * onDataNotAvailable when the result is null, getData otherwise.
     */
    public void getSingleBean(final UserDataCallback callback, String uuid) {
        Runnable runnable = (() -> {
            try {
                ClassMessageRoomBean user = mUserDao.findSingleBean();
                // The query result is captured in the lambda, so only the callback, not the DB
                // work, runs on the mainThread() executor.
                mAppExecutors.mainThread().execute(() -> {
                    if (user == null) {
                        callback.onDataNotAvailable();
                    } else {
                        callback.getData(user);
                    }
                });
            } catch (Exception e) {
                // A failing query is only logged, so neither callback method runs and a caller
                // waiting for a reply gets nothing.
                DebugUtil.error(e.getMessage());
            }
        });
        mAppExecutors.diskIO().execute(runnable);
    }

    /**
     * Looks up the single room for a froms/tos pair through findSingleBean(froms, tos), with the
     * same null-versus-found dispatch as the other lookups.
     */
    public void getSingleBean(final SingleRoomCallback callback, String froms, String tos) {
        Runnable runnable = (() -> {
            try {
                ClassMessageRoomBean user = mUserDao.findSingleBean(froms, tos);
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
        });
        mAppExecutors.diskIO().execute(runnable);
    }

    /**
     * Same query and dispatch as getSingleBean(callback, froms, tos): the result also goes through
     * the mainThread() executor.
     */
    public void getIOThreadSingleBean(final SingleRoomCallback callback, String froms, String tos) {
        Runnable runnable = (() -> {
            try {
                ClassMessageRoomBean user = mUserDao.findSingleBean(froms, tos);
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
        });
        mAppExecutors.diskIO().execute(runnable);
    }

    /**
     * Looks the room up by group id through findSingleGroupBean rather than by the sender and
     * receiver pair.
     */
    public void getSingleBean(final SingleRoomCallback callback, String groupId) {
        Runnable runnable = (() -> {
            try {
                ClassMessageRoomBean user = mUserDao.findSingleGroupBean(groupId);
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
        });
        mAppExecutors.diskIO().execute(runnable);
    }

    /**
     * Same no-argument query as the UserDataCallback overload, reported to a UserStatusCallback
     * instead.
     */
    public void getSingleBean(final UserStatusCallback callback, String uuid) {
        Runnable runnable = (() -> {
            try {
                ClassMessageRoomBean user = mUserDao.findSingleBean();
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
        });
        mAppExecutors.diskIO().execute(runnable);
    }

    /**
     * Replaces the whole table with one bean: every row is deleted first, then the bean is
     * inserted. Swapping the two steps would wipe the new row as well.
     */
    public void addData(@NonNull final ClassMessageRoomBean user) {
        Runnable runnable = (() -> {
            try {
                // The int returned by deleteAll is only logged. If deleteAll throws, the insert is
                // skipped and the old rows stay.
                int success = mUserDao.deleteAll();
                DebugUtil.error("------success: " + success);
                mUserDao.addClassMessageRoomBean(user);
            } catch (Exception e) {
                DebugUtil.error(e.getMessage());
            }
        });
        mAppExecutors.diskIO().execute(runnable);
    }

    /**
     * Marks the froms/tos room with the given isDelete flag and passes 0 in the slot where
     * insertNoExistModifyExist passes the stored unread count.
     */
    public void deleteData(@NonNull final ClassMessageRoomBean user, int isDelete) {
        Runnable runnable = (() -> {
            try {
                mUserDao.logicDelete(user.getFroms(), user.getTos(), isDelete, 0);
            } catch (Exception e) {
                DebugUtil.error(e.getMessage());
            }
        });
        mAppExecutors.diskIO().execute(runnable);
    }

    /**
     * Sets the unread value of the froms/tos room to 0. The isDelete argument plays no part in the
     * DAO call.
     */
    public void updateUnRead(@NonNull final ClassMessageRoomBean user, int isDelete) {
        Runnable runnable = (() -> {
            try {
                mUserDao.updateUnRead(user.getFroms(), user.getTos(), 0);
            } catch (Exception e) {
                DebugUtil.error(e.getMessage());
            }
        });
        mAppExecutors.diskIO().execute(runnable);
    }

    /**
     * The RxBus event with code 7 is posted from the disk-IO task and only after the insert
     * returns without throwing.
     */
    public void insertData(@NonNull final ClassMessageRoomBean user) {
        Runnable runnable = (() -> {
            try {
                mUserDao.addClassMessageRoomBean(user);
                RxBus.getDefault().post(7, user);
            } catch (Exception e) {
                DebugUtil.error(e.getMessage());
            }
        });
        mAppExecutors.diskIO().execute(runnable);
    }

    /**
     * Before inserting each bean of chat type "U", copies its id into groupId, sets userId to the
     * saved teacherId, sets groupOwner to createUser, and sets groupImage to fromImage. It picks
     * groupName from the other party.
     */
    public void insertRoomListData(@NonNull final List<ClassMessageRoomBean> user, RoomListCallback callback) {
        Runnable runnable = (() -> {
            try {
                for (int i = 0; i < user.size(); i++) {
                    ClassMessageRoomBean bean = user.get(i);
                    // A bean with a null chat type throws here. The catch then ends the whole
                    // loop, so the later beans are not inserted and the callback does not run.
                    if (bean.getChatType().equals("U")) {
                        bean.setGroupId(bean.getId());
                        bean.setUserId(SPUtils.getString("teacherId", ""));
                        bean.setGroupOwner(bean.getCreateUser());
                        bean.setChatType("U");
                        // Example: with teacherId "t1", a bean with tos "t1" is named after
                        // fromName, and a bean with tos "s9" is named after tosName.
                        if (bean.getTos().equals(SPUtils.getString("teacherId", ""))) {
                            bean.setGroupName(bean.getFromName());
                        } else {
                            bean.setGroupName(bean.getTosName());
                        }
                        bean.setGroupImage(bean.getFromImage());
                    }
                    mUserDao.addClassMessageRoomBean(bean);
                }
                // The callback receives the same list, now mutated, and runs on the disk-IO
                // thread, not through mainThread().
                if (callback != null)
                    callback.getData(user);
            } catch (Exception e) {
                DebugUtil.error(e.getMessage());
            }
        });
        mAppExecutors.diskIO().execute(runnable);
    }

    /**
     * For each bean, an existing room matching froms, tos and groupId is only re-marked with
     * isDelete 0 while keeping its stored unread count. A new room is normalized and inserted,
     * then its messages are fetched.
     */
    public void insertNoExistModifyExist(@NonNull final List<ClassMessageRoomBean> user, RoomListCallback callback) {
        Runnable runnable = (() -> {
            try {
                for (int i = 0; i < user.size(); i++) {
                    ClassMessageRoomBean bean = user.get(i);
                    // The lookup uses the incoming groupId before any normalization, because a "U"
                    // bean gets its groupId from id only on the insert branch.
                    ClassMessageRoomBean findBean = mUserDao.findExistRoomBean(bean.getFroms(), bean.getTos(), bean.getGroupId());
                    if (findBean != null) {
                        // Passes the found row's own froms, tos and unread count, so only its
                        // delete flag is reset.
                        mUserDao.logicDelete(findBean.getFroms(), findBean.getTos(), 0, findBean.getUnRead());
                    } else {
                        if (bean.getChatType().equals("U")) {
                            bean.setGroupId(bean.getId());
                            bean.setUserId(SPUtils.getString("teacherId", ""));
                            bean.setGroupOwner(bean.getCreateUser());
                            bean.setChatType("U");
                            if (bean.getTos().equals(SPUtils.getString("teacherId", ""))) {
                                bean.setGroupName(bean.getFromName());
                            } else {
                                bean.setGroupName(bean.getTosName());
                            }
                            bean.setGroupImage(bean.getFromImage());
                        }
                        mUserDao.addClassMessageRoomBean(bean);
                        // user.get(i) is the same object as bean, so this tests the chat type
                        // after normalization, which stays "U".
                        if (user.get(i).getChatType().equals("U")) {
                            // Member rooms start with isNoDataForFirst false, while group rooms
                            // below pass true.
                            getMemberFirstAckId(bean, false, false);
                        } else if (bean.getChatType().equals("G")) {
                            getGroupLastAckId(bean, false, true);
                        }

                    }
                }
                if (callback != null)
                    callback.getData(user);
            } catch (Exception e) {
                DebugUtil.error(e.getMessage());
            }
        });
        mAppExecutors.diskIO().execute(runnable);
    }

    /**
     * Same normalization as insertRoomListData, but after each insert it also starts the message
     * fetch for that room and forwards isNoDataForFirst to it.
     */
    public void insertRoomData(@NonNull final List<ClassMessageRoomBean> user, boolean isNoDataForFirst, RoomListCallback callback) {
        Runnable runnable = (() -> {
            try {
                for (int i = 0; i < user.size(); i++) {
                    ClassMessageRoomBean bean = user.get(i);
                    if (bean.getChatType().equals("U")) {
                        bean.setGroupId(bean.getId());
                        if (bean.getTos().equals(SPUtils.getString("teacherId", "")))
                            bean.setGroupName(bean.getFromName());
                        else {
                            bean.setGroupName(bean.getTosName());
                        }
                        bean.setUserId(SPUtils.getString("teacherId", ""));
                        bean.setGroupOwner(bean.getCreateUser());
                        bean.setChatType("U");
                        bean.setGroupImage(bean.getFromImage());

                    }
                    // The insert happens before the fetch, so the room row exists when the fetched
                    // messages are stored, although the fetch itself finishes asynchronously.
                    mUserDao.addClassMessageRoomBean(bean);
                    if (user.get(i).getChatType().equals("U")) {
                        getMemberFirstAckId(bean, false, isNoDataForFirst);
                    } else if (bean.getChatType().equals("G")) {
                        getGroupLastAckId(bean, false, isNoDataForFirst);
                    }

                }
                if (callback != null)
                    callback.getData(user);
            } catch (Exception e) {
                DebugUtil.error(e.getMessage());
            }
        });
        mAppExecutors.diskIO().execute(runnable);
    }

    /**
     * Inserts the bean, then on mainThread() calls the callback and posts the bean to RxBus with
     * code 4. Neither runs if the insert throws.
     */
    public void insertData(@NonNull final ClassMessageRoomBean user, SingleRoomCallback callback) {
        Runnable runnable = (() -> {
            try {
                mUserDao.addClassMessageRoomBean(user);
                mAppExecutors.mainThread().execute(() -> {
                    callback.getData(user);
                    RxBus.getDefault().post(4, user);
                });
            } catch (Exception e) {
                DebugUtil.error(e.getMessage());
            }
        });
        mAppExecutors.diskIO().execute(runnable);
    }

    /**
     * Saves through addClassMessageRoomBean, the same DAO call the inserts use, not
     * updateClassMessageRoomBean, then reports the bean on mainThread().
     */
    public void updateData(@NonNull final ClassMessageRoomBean user, SingleRoomCallback callback) {
        Runnable saveRunnable = (() -> {
            try {
                mUserDao.addClassMessageRoomBean(user);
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
        });
        mAppExecutors.diskIO().execute(saveRunnable);
    }

    /**
     * Same save as updateData(user, callback), but the callback is queued as another diskIO() task
     * instead of going to mainThread().
     */
    public void updateIOThreadData(@NonNull final ClassMessageRoomBean user, SingleRoomCallback callback) {
        Runnable saveRunnable = (() -> {
            try {
                mUserDao.addClassMessageRoomBean(user);
                mAppExecutors.diskIO().execute(() -> {
                    if (user == null) {
                        callback.onDataNotAvailable();
                    } else {
                        callback.getData(user);
                    }
                });
            } catch (Exception e) {
                DebugUtil.error(e.getMessage());
            }
        });
        mAppExecutors.diskIO().execute(saveRunnable);
    }

    /**
     * Uses updateClassMessageRoomBean and reports nothing back, so callers cannot tell whether the
     * update ran.
     */
    public void updateData(@NonNull final ClassMessageRoomBean user) {
        Runnable saveRunnable = (() -> {
            try {
                mUserDao.updateClassMessageRoomBean(user);
            } catch (Exception e) {
                DebugUtil.error(e.getMessage());
            }
        });
        mAppExecutors.diskIO().execute(saveRunnable);
    }

    /**
     * 删除所有数据
     */
    public void deleteAllData() {
        // Fire-and-forget. The delete happens later on diskIO(), so an immediate read queued
        // afterwards on the same executor may see either state depending on how that executor
        // orders tasks.
        Runnable runnable = (() -> {
            try {
                mUserDao.deleteAll();
            } catch (Exception e) {
                DebugUtil.error(e.getMessage());
            }
        });
        mAppExecutors.diskIO().execute(runnable);
    }

    /**
     * Performs exactly the same deleteAll as deleteAllData.
     */
    public void clearToken() {
        Runnable runnable = (() -> {
            try {
                mUserDao.deleteAll();
            } catch (Exception e) {
                DebugUtil.error(e.getMessage());
            }
        });
        mAppExecutors.diskIO().execute(runnable);
    }

    /**
     * 查询房间内的所有数据，结果未被使用
     */
    @SuppressLint("CheckResult")
    public void getAll(String roomId) {
        // Uses RxJava 2 schedulers, unlike the network calls below, which use the RxJava 1 rx.*
        // schedulers. The dropped Disposable is what the CheckResult suppression silences.
        MsgDataBase.getInstance().waitDao().findAll(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(users -> {
                });
    }

    /**
     * Only a null list reaches onDataNotAvailable. An empty list is passed to getData.
     */
    public void getList(final RoomListCallback callback) {
        Runnable runnable = (() -> {
            try {
                List<ClassMessageRoomBean> users = mUserDao.findAllData();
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
        });
        mAppExecutors.diskIO().execute(runnable);
    }

    /**
     * Filters rows through selectNoDeleteAllData by user id and delete flag, with the same
     * null-versus-list dispatch as getList(callback).
     */
    public void getList(String userId, int isDelete, final RoomListCallback callback) {
        Runnable runnable = (() -> {
            try {
                List<ClassMessageRoomBean> users = mUserDao.selectNoDeleteAllData(userId, isDelete);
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
        });
        mAppExecutors.diskIO().execute(runnable);
    }

    public void getAllData(String roomId) {
        Runnable runnable = (() -> {
            try {
                mAppExecutors.mainThread().execute(() -> {
                });
            } catch (Exception e) {
                DebugUtil.error(e.getMessage());
            }
        });
        mAppExecutors.diskIO().execute(runnable);
    }

    public void loadListForHttp() {
        Runnable runnable = (() -> {
            try {
                // Reads the rooms stored for the teacherId saved in SPUtils, which is an empty
                // string when none is saved.
                List<ClassMessageRoomBean> users = mUserDao.selectAllData(SPUtils.getString("teacherId", ""));
                if (users.size() == 0) {
                    // With nothing stored locally, this pulls the room lists from the server and
                    // passes isNoDataForFirst as true into the message fetches that follow.
                    getClassMessageList(SPUtils.getString("teacherId", ""), true);
                } else {
                    for (int i = 0; i < users.size(); i++) {
                        // The "G".equals and "U".equals form is null-safe, so rooms with a null or
                        // other chat type are skipped without throwing.
                        if ("G".equals(users.get(i).getChatType())) {
                            // Each group room gets a history request with isHistory true and an
                            // offline request with isHistory false. Both are asynchronous, so
                            // their results may arrive in either order.
                            getGroupFinalAckId(users.get(i), true, false);
                            getGroupLastAckId(users.get(i), false, false);
                        } else if ("U".equals(users.get(i).getChatType())) {
                            // Member rooms get the same pair of requests: offline from
                            // findMemberLastAckId, and history from findMemberFinalBean.
                            getMemberFirstAckId(users.get(i), false, false);
                            getMemberFinalAckId(users.get(i), true, false);
                        }
                    }
                }

            } catch (Exception e) {
                DebugUtil.error(e.getMessage());
            }
        });
        mAppExecutors.diskIO().execute(runnable);
    }

    /**
     * 获取群组和个人列表
     */
    private void getClassMessageList(String teacherId, boolean isNoDataForFirst) {

        // Both subscribeOn and observeOn use the RxJava 1 io scheduler, so success runs off the
        // main thread before insertRoomData queues its own diskIO() task.
        HttpClient.Builder.getChatService().getGroupsRoom(teacherId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribe(new AbstractLoginSubscriber<List<ClassMessageRoomBean>>() {
                    @Override
                    public void success(List<ClassMessageRoomBean> data, int code) {
                        LogUtils.i("从网络取到的列表数据" + data.size());
                        // The member list is requested only from inside this insert's callback, so
                        // it starts after every group room has been stored without an exception.
                        Injection.getRoom().insertRoomData(data, isNoDataForFirst, new RoomListCallback() {
                            @Override
                            public void onDataNotAvailable() {

                            }

                            @Override
                            public void getData(List<ClassMessageRoomBean> content) {
                                getUserList(isNoDataForFirst);
                            }
                        });
                    }

                    @Override
                    public void failure(int code, String msg) {
                        // On failure the member list is never requested, so a first load with no
                        // stored rooms gets no member rooms either.
                        LogUtils.i(msg);
                    }
                });
    }

    /**
     * 获取个人聊天列表
     */
    private void getUserList(boolean isNoDataForFirst) {
        // Results are observed on the Android main thread, and insertRoomData then moves the DB
        // work back to diskIO().
        HttpClient.Builder.getChatService().getMemberChatList(SPUtils.getString("teacherId", ""))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AbstractLoginSubscriber<List<ClassMessageRoomBean>>() {
                    @Override
                    public void success(List<ClassMessageRoomBean> data, int code) {
                        Injection.getRoom().insertRoomData(data, isNoDataForFirst, new RoomListCallback() {
                            @Override
                            public void onDataNotAvailable() {

                            }

                            @Override
                            public void getData(List<ClassMessageRoomBean> content) {
                                LogUtils.i("第一次插入数据：" + content.size() + "条");
                            }
                        });

                    }

                    // A failure here is ignored silently, without even a log line.
                    @Override
                    public void failure(int code, String msg) {

                    }
                });

    }

    /**
     * 获取群，一个回话最后一个最新的ID,并实现功能逻辑
     */
    public void getGroupFinalAckId(ClassMessageRoomBean roomBean, boolean isHistory, boolean isNoDataForFirst) {
        // Looks up the boundary message of the group through findGroupFinalBean. When none is
        // found, it requests history with an empty lastAckMsgId instead of an id.
        Injection.get().findGroupFinalBean(new UserDataDetailCallback() {
            @Override
            public MessageBean onDataNotAvailable() {
                LogUtils.i("没有查询到数据");
                toHttpLoadHistoryGroup(roomBean.getGroupId(), "", isHistory, isNoDataForFirst);
                // Both callback methods return null. The MessageBean return type carries nothing
                // back to the lookup.
                return null;
            }

            @Override
            public MessageBean getData(MessageBean bean) {
                LogUtils.i(roomBean.getGroupId() + "  群组最后ID" + bean.getId() + "内容:" + bean.getContent());
                toHttpLoadHistoryGroup(roomBean.getGroupId(), bean.getId(), isHistory, isNoDataForFirst);
                return null;
            }

        }, roomBean.getGroupId());

    }

    /**
     * Requests group history after lastAckMsgId and stores the result through insertDataNoRx,
     * passing isHistory and isNoDataForFirst along.
     */
    private void toHttpLoadHistoryGroup(String groupId, String lastAckMsgId, boolean isHistory, boolean isNoDataForFirst) {
        HttpClient.Builder.getChatService().toGroupHistory(groupId, lastAckMsgId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AbstractLoginSubscriber<List<MessageBean>>() {
                    @Override
                    public void success(List<MessageBean> data, int code) {
                        // An empty history list is skipped here, whereas the offline loaders below
                        // insert whatever list arrives.
                        if (data.size() > 0)
                            Injection.get().insertDataNoRx(data, isHistory, isNoDataForFirst);
                    }

                    @Override
                    public void failure(int code, String msg) {
                        LogUtils.i(msg);
                    }
                });
    }

    /**
     * 获取群,一个回话最后一个最后的ID
     */
    private void getGroupLastAckId(ClassMessageRoomBean roomBean, boolean isHistory, boolean isNoDataForFirst) {
        // Uses findGroupFirstBean to choose the id from which the offline group messages are
        // requested, or an empty id when the group has none stored.
        Injection.get().findGroupFirstBean(new UserDataDetailCallback() {
            @Override
            public MessageBean onDataNotAvailable() {
                LogUtils.i("没有查询到数据");
                toHttpLoadGroupData(roomBean.getGroupId(), "", isHistory, isNoDataForFirst);
                return null;
            }

            @Override
            public MessageBean getData(MessageBean bean) {
                toHttpLoadGroupData(roomBean.getGroupId(), bean.getId(), isHistory, isNoDataForFirst);
                return null;
            }

        }, roomBean.getGroupId());


    }

    /**
     * Requests offline group messages after lastAckMsgId and stores them through insertDataNoRx
     * even when the list is empty.
     */
    private void toHttpLoadGroupData(String groupId, String lastAckMsgId, boolean isHistory, boolean isNoDataForFirst) {
        HttpClient.Builder.getChatService().toGroupOffLine(groupId, lastAckMsgId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AbstractLoginSubscriber<List<MessageBean>>() {
                    @Override
                    public void success(List<MessageBean> data, int code) {
                        LogUtils.i("群组离线：" + data.size());
                        Injection.get().insertDataNoRx(data, isHistory, isNoDataForFirst);
                    }

                    @Override
                    public void failure(int code, String msg) {
                        LogUtils.i(msg);
                    }
                });
    }

    /**
     * 获取个人,一个回话第一个最后的ID
     */
    private void getMemberFirstAckId(ClassMessageRoomBean roomBean, boolean isHistory, boolean isNoDataForFirst) {
        // Logs the whole room bean before the lookup.
        LogUtils.i(roomBean.toString());
        // This lookup takes the whole room bean, while findMemberFinalBean below takes only froms
        // and tos.
        Injection.get().findMemberLastAckId(new UserDataDetailCallback() {
            @Override
            public MessageBean onDataNotAvailable() {
                LogUtils.i("没有查询到数据");
                toHttpLoadMemberData(roomBean.getFroms(), roomBean.getTos(), "", isHistory, isNoDataForFirst);
                return null;
            }

            @Override
            public MessageBean getData(MessageBean bean) {
                LogUtils.i("个人离线:" + bean.toString());
                toHttpLoadMemberData(roomBean.getFroms(), roomBean.getTos(), bean.getId(), isHistory, isNoDataForFirst);
                return null;
            }

        }, roomBean);
    }

    /**
     * Member messages are stored through insertData, not insertDataNoRx, which the group loaders
     * use.
     */
    private void toHttpLoadMemberData(String froms, String tos, String lastAckMsgId, boolean isHistory, boolean isNoDataForFirst) {
        HttpClient.Builder.getChatService().toMemberOffLine(froms, tos, lastAckMsgId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AbstractLoginSubscriber<List<MessageBean>>() {
                    @Override
                    public void success(List<MessageBean> data, int code) {
                        Injection.get().insertData(data, isHistory, isNoDataForFirst);
                    }

                    @Override
                    public void failure(int code, String msg) {
                        LogUtils.i(msg);
                    }
                });
    }

    //***************拿个人  最后一个ID******************
    public void getMemberFinalAckId(ClassMessageRoomBean roomBean, boolean isHistory, boolean isNoDataForFirst) {
        // Finds the member boundary message by froms/tos and requests history from it, or with an
        // empty id when none is stored.
        Injection.get().findMemberFinalBean(new UserDataDetailCallback() {
            @Override
            public MessageBean onDataNotAvailable() {
                LogUtils.i("没有查询到数据");
                toHttpLoadHistoryMember(roomBean.getFroms(), roomBean.getTos(), "", isHistory, isNoDataForFirst);
                return null;
            }

            @Override
            public MessageBean getData(MessageBean bean) {
                toHttpLoadHistoryMember(roomBean.getFroms(), roomBean.getTos(), bean.getId(), isHistory, isNoDataForFirst);
                return null;
            }

        }, roomBean.getFroms(), roomBean.getTos());


    }

    //个人历史接口
    private void toHttpLoadHistoryMember(String froms, String tos, String lastAckMsgId, boolean isHistory, boolean isNoDataForFirst) {
        // History for a member conversation, stored through the same insertData path as the
        // offline messages.
        HttpClient.Builder.getChatService().toMemberHistory(froms, tos, lastAckMsgId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AbstractLoginSubscriber<List<MessageBean>>() {
                    @Override
                    public void success(List<MessageBean> data, int code) {
                        LogUtils.i("个人历史：" + data.size());
                        Injection.get().insertData(data, isHistory, isNoDataForFirst);
                    }

                    @Override
                    public void failure(int code, String msg) {
                        LogUtils.i(msg);
                    }
                });
    }

    /**
     * 获得所有未阅读的数量
     */
    public void getAllUnRead(@NonNull final UnReadCallback callback, String froms) {
        // The count from getAllUnReadNew(froms) is delivered through mainThread(), and on a DB
        // error the callback never runs.
        Runnable runnable = (() -> {
            try {
                int count = mUserDao.getAllUnReadNew(froms);
                mAppExecutors.mainThread().execute(() -> callback.getUnRead(count));
            } catch (Exception e) {
                DebugUtil.error(e.getMessage());
            }
        });
        mAppExecutors.diskIO().execute(runnable);
    }


}
