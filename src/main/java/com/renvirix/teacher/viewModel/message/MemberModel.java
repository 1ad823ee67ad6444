/*
 * Fetches the members of one chat group by its id from the chat service on the io scheduler. On
 * the main thread it passes the MemberBean list, or the failure code and message, to the
 * MembersList set through setMembersList.
 */
package com.renvirix.teacher.viewModel.message;

import android.arch.lifecycle.ViewModel;

import com.renvirix.teacher.entity.MemberBean;
import com.renvirix.teacher.http.HttpClient;
import com.renvirix.teacher.http.handle.AbstractLoginSubscriber;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MemberModel extends ViewModel {
    private MessageNavigator.MembersList mMembersList;

    public void setMembersList(MessageNavigator.MembersList mMembersList) {
        this.mMembersList = mMembersList;
    }

    public void getMembers(String groupId){
        HttpClient.Builder.getChatService().getGroupMembers(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbstractLoginSubscriber<List<MemberBean>>() {
                    @Override
                    public void success(List<MemberBean> memberBeans, int code) {
                        // Requires setMembersList to have been called before the response arrives,
                        // because this line dereferences mMembersList.
                        mMembersList.getMembersSuccess(memberBeans);
                    }

                    @Override
                    public void failure(int code, String msg) {
                        mMembersList.getMembersFailure(code, msg);
                    }
                });
    }
}
