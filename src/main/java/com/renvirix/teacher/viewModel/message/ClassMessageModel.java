/*
 * Loads two lists of ClassMessageRoomBean from the chat service: the group rooms of a given
 * teacher and the member chat rooms of the stored teacher id. Each request runs on the io
 * scheduler and reports on the main thread to its own navigator. setNavigator and
 * setRoomListNavigator must therefore be called before the matching response arrives.
 */
package com.renvirix.teacher.viewModel.message;

import android.arch.lifecycle.ViewModel;

import com.renvirix.teacher.http.HttpClient;
import com.renvirix.teacher.http.handle.AbstractLoginSubscriber;
import com.renvirix.teacher.room.ClassMessageRoomBean;
import com.renvirix.teacher.utils.SPUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassMessageModel extends ViewModel {

    private MessageNavigator.ClassListNavigator mNavigator;

    private MessageNavigator.MembersRoomList mRoomListNavigator;

    public void setNavigator(MessageNavigator.ClassListNavigator navigator) {
        this.mNavigator = navigator;
    }

    public void setRoomListNavigator(MessageNavigator.MembersRoomList mRoomListNavigator) {
        this.mRoomListNavigator = mRoomListNavigator;
    }

    /**
     * Unlike getUserList, takes the teacher id from the caller.
     */
    public void getClassMessageList(String teacherId){
        HttpClient.Builder.getChatService().getGroupsRoom(teacherId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbstractLoginSubscriber<List<ClassMessageRoomBean>>() {
                    @Override
                    public void success(List<ClassMessageRoomBean> data, int code) {
                        mNavigator.getListSuccess(data);
                    }

                    @Override
                    public void failure(int code, String msg) {
                        mNavigator.getListFailure(code, msg);
                    }
                });
    }

    public void getUserList(){
        // Reads the teacher id through SPUtils.getString under the key "teacherId" each time this
        // runs, passing "" as the second argument.
        HttpClient.Builder.getChatService().getMemberChatList(SPUtils.getString("teacherId",""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbstractLoginSubscriber<List<ClassMessageRoomBean>>() {
                    @Override
                    public void success(List<ClassMessageRoomBean> data, int code) {
                        mRoomListNavigator.getMembersRoomListSuccess(data);
                    }

                    @Override
                    public void failure(int code, String msg) {
                        // Uses the room-list navigator, not mNavigator, so results from the two
                        // requests never reach the same callback.
                        mRoomListNavigator.getMembersRoomListFailure(code,msg);
                    }
                });
    }
}
