package com.renvirix.teacher.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvirix.teacher.R;
import com.renvirix.teacher.base.BaseActivity;
import com.renvirix.teacher.databinding.ActivitySignInBinding;

/**
 * A lesson's students with their sign-in and sign-out state; the bundle carries "lesson" (TodayStatusBean.LessonsBean).
 */
@Route(path = "/home/SignInActivity")
public class SignInActivity extends BaseActivity<ActivitySignInBinding> {

    @Autowired
    Bundle bundle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_sign_in);
    }

    public static void loadActivity(Bundle bundle) {
        ARouter.getInstance().build("/home/SignInActivity")
                .withBundle("bundle", bundle)
                .navigation();
    }
}
