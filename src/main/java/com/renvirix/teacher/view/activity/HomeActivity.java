package com.renvirix.teacher.view.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvirix.teacher.R;
import com.renvirix.teacher.base.BaseActivity;
import com.renvirix.teacher.databinding.HomeActivityBinding;
import com.renvirix.teacher.entity.TabEntity;
import com.renvirix.teacher.http.rx.RxBus;
import com.renvirix.teacher.room.ClassMessageRoomBean;
import com.renvirix.teacher.room.Injection;
import com.renvirix.teacher.service.SocketService;
import com.renvirix.teacher.utils.ActivityManagerUtils;
import com.renvirix.teacher.utils.SPUtils;
import com.renvirix.teacher.utils.ToastUtil;
import com.renvirix.teacher.view.fragment.ClassManagerFragment;
import com.renvirix.teacher.view.fragment.HomeFragment;
import com.renvirix.teacher.view.fragment.MessageFragment;
import com.renvirix.teacher.view.fragment.MineFragment;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;

/**
 * 主页: four tabs (首页, 班级, 消息, 我的). Each tab's fragment is added on its first selection and
 * then shown or hidden, so BaseFragment's onHiddenChanged drives its lazy loading.
 */
@Route(path = "/home/HomeActivity")
public class HomeActivity extends BaseActivity<HomeActivityBinding> {
    private final String[] mTitles = {"首页", "班级", "消息", "我的"};
    private final int[] mIconSelect = {R.drawable.icon_morning, R.drawable.icon_noon, R.drawable.icon_afternoon, R.drawable.icon_night};
    private final int[] mIconUnSelect = {R.drawable.icon_morning_gray, R.drawable.icon_noon_gray, R.drawable.icon_afternoon_gray, R.drawable.icon_night_gray};
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private Fragment current;
    private long firstPressedTime = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        // The bundle holds "data" = MainData, the arguments the home, class and mine tabs read.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        fragments.add(withArgs(new HomeFragment(), bundle));
        fragments.add(withArgs(new ClassManagerFragment(), bundle));
        fragments.add(new MessageFragment());
        fragments.add(withArgs(new MineFragment(), bundle));
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            tabEntities.add(new TabEntity(mTitles[i], mIconSelect[i], mIconUnSelect[i]));
        }
        bindingView.tabLayout.setTabData(tabEntities);
        bindingView.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showFragment(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        showFragment(0);
        // The chat socket runs beside the app; the rooms and their messages are synced once; the
        // message tab shows the total unread count, again whenever a room changes (event 7).
        Intent socket = new Intent(this, SocketService.class).putExtra("roomId", SPUtils.getString("teacherId", ""));
        startService(socket);
        bindService(socket, mSocket, BIND_AUTO_CREATE);
        Injection.getRoom().loadListForHttp();
        addSubscription(RxBus.getDefault().toObservable(7, ClassMessageRoomBean.class).subscribe(room -> showUnRead()));
        showUnRead();
    }

    private final ServiceConnection mSocket = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    private void showUnRead() {
        Injection.getRoom().getAllUnRead(n -> {
            if (n > 0) bindingView.tabLayout.showMsg(2, n);
            else bindingView.tabLayout.hideMsg(2);
            return n;
        }, SPUtils.getString("teacherId", ""));
    }

    @Override
    protected void onDestroy() {
        unbindService(mSocket);
        super.onDestroy();
    }

    private static Fragment withArgs(Fragment fragment, Bundle bundle) {
        fragment.setArguments(new Bundle(bundle));
        return fragment;
    }

    private void showFragment(int position) {
        Fragment fragment = fragments.get(position);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_content, fragment);
        }
        transaction.commitAllowingStateLoss();
        current = fragment;
    }

    /**
     * 双击退出
     */
    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - firstPressedTime < 2000) {
            ActivityManagerUtils.getInstance().popAllActivity();
            System.exit(0);
            RichText.recycle();
        } else {
            ToastUtil.showToast("再按一次退出");
            firstPressedTime = System.currentTimeMillis();
        }
    }

    public static void loadActivity(Bundle bundle) {
        ARouter.getInstance().build("/home/HomeActivity").withBundle("bundle", bundle).navigation();
    }
}
