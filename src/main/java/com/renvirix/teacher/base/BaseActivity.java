package com.renvirix.teacher.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.renvirix.teacher.utils.ActivityManagerUtils;
import com.renvirix.teacher.utils.StatusBarUtil;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Activity whose content is a data-binding layout: setContentView(layout) fills bindingView and
 * then applies setStatusBarColor. Registers itself with ActivityManagerUtils while alive, and
 * releases the subscriptions added with addSubscription when destroyed.
 */
public class BaseActivity<SV extends ViewDataBinding> extends AppCompatActivity {
    protected SV bindingView;
    private CompositeSubscription mCompositeSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManagerUtils.getInstance().pushActivity(this);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        ViewGroup parent = findViewById(android.R.id.content);
        bindingView = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, parent, false);
        super.setContentView(bindingView.getRoot());
        setStatusBarColor();
    }

    /**
     * Colours the status bar in the app's blue; screens with their own bar override this.
     */
    protected void setStatusBarColor() {
        StatusBarUtil.setColor(this, Color.parseColor("#209EE4"));
    }

    public void addSubscription(Subscription s) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(s);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
        ActivityManagerUtils.getInstance().removeActivity(this);
    }
}
