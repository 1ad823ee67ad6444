/*
 * Lists the members of one chat group. onCreate sets the title from "groupName", builds a
 * five-column grid and asks MemberModel for the members of "groupId", registering this activity as
 * the model's callback. getMembersSuccess takes the first member of the reply as the owner and
 * fills the header with that member's avatar, name and phone, then replaces the grid's rows with
 * the whole list, owner included. A failure only shows the message as a toast.
 */
package com.renvirix.teacher.view.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvirix.teacher.R;
import com.renvirix.teacher.base.BaseActivity;
import com.renvirix.teacher.databinding.ActivityGroupMembersBinding;
import com.renvirix.teacher.entity.MemberBean;
import com.renvirix.teacher.listener.PerfectClickListener;
import com.renvirix.teacher.utils.ToastUtil;
import com.renvirix.teacher.view.adapter.MemberAdapter;
import com.renvirix.teacher.viewModel.message.MemberModel;
import com.renvirix.teacher.viewModel.message.MessageNavigator;

import java.util.List;

/**
 * Members of one chat group (group/group-users): the owner, listed first, on top with the phone,
 * and every member in a grid of avatars and names.
 */
@Route(path = "/message/GroupMemberActivity")
public class GroupMemberActivity extends BaseActivity<ActivityGroupMembersBinding> implements MessageNavigator.MembersList {
    /**
     * The grid's rows; getMembersSuccess clears and refills it on each reply.
     */
    private MemberAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_members);
        bindingView.llTitle.tvTitle.setText(getIntent().getStringExtra("groupName"));
        bindingView.llTitle.tvBack.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        mAdapter = new MemberAdapter();
        bindingView.rvMembers.setLayoutManager(new GridLayoutManager(this, 5));
        bindingView.rvMembers.setAdapter(mAdapter);
        MemberModel model = ViewModelProviders.of(this).get(MemberModel.class);
        // The callback is registered before getMembers so the reply has a receiver.
        model.setMembersList(this);
        model.getMembers(getIntent().getStringExtra("groupId"));
    }

    /**
     * Both values travel as string extras that onCreate reads back by the same keys.
     */
    public static void loadActivity(String groupId, String groupName) {
        ARouter.getInstance().build("/message/GroupMemberActivity")
                .withString("groupId", groupId)
                .withString("groupName", groupName)
                .navigation();
    }

    @Override
    public void getMembersSuccess(List<MemberBean> members) {
        // An empty reply leaves the owner header as it was, but the grid below is still cleared.
        if (!members.isEmpty()) {
            MemberBean lord = members.get(0);
            Glide.with(this).asDrawable().load(lord.getUserImage())
                    .apply(new RequestOptions().placeholder(R.drawable.img_logo_holder).error(R.drawable.img_logo_holder))
                    .into(bindingView.ivLord);
            bindingView.tvName.setText(lord.getUserName());
            bindingView.tvPhone.setText(lord.getPhone());
        }
        // Clear and then addAll replaces the rows, so a repeated reply does not duplicate members.
        mAdapter.getData().clear();
        mAdapter.addAll(members);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMembersFailure(int code, String msg) {
        ToastUtil.showToast(msg);
    }
}
