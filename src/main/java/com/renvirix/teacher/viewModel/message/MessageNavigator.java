/*
 * Callback interfaces for the message ViewModels. ClassListNavigator and MembersRoomList receive
 * ClassMessageModel's two room lists, and MembersList receives MemberModel's group members.
 */
package com.renvirix.teacher.viewModel.message;

import com.renvirix.teacher.entity.MemberBean;
import com.renvirix.teacher.room.ClassMessageRoomBean;

import java.util.List;

public interface MessageNavigator {
    public interface ClassListNavigator {
        void getListSuccess(List<ClassMessageRoomBean> classManagerBeans);
        void getListFailure(int code, String msg);
    }

    public interface MembersList{
        void getMembersSuccess(List<MemberBean> members);
        void getMembersFailure(int code, String msg);
    }

    /**
     * Has the same element type as ClassListNavigator, but is driven by getUserList rather than
     * getClassMessageList.
     */
    public interface MembersRoomList{
        void getMembersRoomListSuccess(List<ClassMessageRoomBean> classMessageRoomBeans);
        void getMembersRoomListFailure(int code, String msg);
    }
}
