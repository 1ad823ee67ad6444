/*
 * Shows one of two fixed texts with its matching title, picked by the int extra "type" that
 * loadActivity sends, and closes on back.
 */
package com.renvirix.teacher.view.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvirix.teacher.R;
import com.renvirix.teacher.base.BaseActivity;
import com.renvirix.teacher.databinding.ActivityUserAgreementContentBinding;
import com.renvirix.teacher.listener.PerfectClickListener;

/**
 * 用户协议 / 隐私政策 page: 0 is the user agreement, 1 the privacy policy.
 */
@Route(path = "/login/UserAgreementContentActivity")
public class UserAgreementContentActivity extends BaseActivity<ActivityUserAgreementContentBinding> {
    /**
     * TITLES and CONTENTS are read with the same index, so both arrays must keep the same order
     * and length.
     */
    private static final String[] TITLES = {"用户协议", "隐私政策"};
    private static final String[] CONTENTS = {
            "本应用为教师提供登录、查看课程、学生签到、批改作业、录入成绩和班级消息等服务。\n"
                    + "请妥善保管您的账号和密码，因您保管不善造成的损失由您自行承担。\n"
                    + "您不得利用本应用发布违法或侵犯他人权益的内容。",
            "我们只收集提供服务所需的信息：您的手机号、教师资料、课程与作业数据。\n"
                    + "使用相机、相册和麦克风时产生的图片与录音，仅用于作业批改和班级消息。\n"
                    + "我们不会向第三方出售您的个人信息。"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement_content);
        // A missing extra gives 0, the user agreement. type must be 0 or 1 because it indexes both
        // arrays directly.
        int type = getIntent().getIntExtra("type", 0);
        bindingView.llTitle.tvTitle.setText(TITLES[type]);
        bindingView.tvContent.setText(CONTENTS[type]);
        bindingView.llTitle.tvBack.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    /**
     * The type is sent as an int extra under the key "type", which onCreate reads.
     */
    public static void loadActivity(int type) {
        ARouter.getInstance().build("/login/UserAgreementContentActivity").withInt("type", type).navigation();
    }
}
