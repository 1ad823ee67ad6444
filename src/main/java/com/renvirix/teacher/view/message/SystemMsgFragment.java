/*
 * Shows the current teacher's system messages from a local database and refreshes them from the
 * server. When the fragment is prepared and visible, loadData reads the stored rows into
 * mDataList, attaches SystemMsgAdapter and starts an automatic refresh. getDataByNet then requests
 * messages using the top row's id, inserts the reply through DataSystemMsgAdapter and reloads the
 * list from the database. An RxBus subscription reloads the list on demand, and a right swipe menu
 * deletes a row from both the database and the list.
 */
package com.renvirix.teacher.view.message;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvirix.teacher.R;
import com.renvirix.teacher.base.BaseFragment;
import com.renvirix.teacher.databinding.FgmSystemmsgBinding;
import com.renvirix.teacher.http.okUpload.InterfaceHttpCallBack;
import com.renvirix.teacher.http.rx.RxBus;
import com.renvirix.teacher.http.utils.LogUtils;
import com.renvirix.teacher.utils.SPUtils;
import com.renvirix.teacher.view.message.db.DataSystemMsgAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SystemMsgFragment extends BaseFragment<FgmSystemmsgBinding> {

    private boolean mIsFirst = true;

    //是否加载完成
    private boolean mIsPrepared;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    /**
     * Created once, in loadData or in the network callback, whichever runs first; both paths
     * attach it to recyclerView.
     */
    private SystemMsgAdapter myAdapter;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.classheaderView)
    ClassicsHeader classheaderView;
    @BindView(R.id.classfooterView)
    ClassicsFooter classfooterView;
    @BindView(R.id.img_nodata)
    ImageView imgNodate;
    //存放列表信息
    private List<SystemMsgModel.SystemMsgM> mDataList;
    /**
     * Created on the first pass through loadData. Every later read of mDataList comes from its
     * findAll, keyed by the teacherId stored in SPUtils.
     */
    private DataSystemMsgAdapter dataSystemMsgAdapter;
    private Subscription mBusSubscription;

    //创建Fragment实例
    public static SystemMsgFragment newInstance(String fragment, String name) {
        SystemMsgFragment fragmentone = new SystemMsgFragment();
        Bundle bdl = new Bundle();
        bdl.putString("text", fragment);
        bdl.putString("type", name);
        fragmentone.setArguments(bdl);
        return fragmentone;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views must be bound before loadData, which uses recyclerView, mRefreshLayout and
        // imgNodate, so mIsPrepared is set only after they exist.
        ButterKnife.bind(this, mFragmentView);
        mIsPrepared = true;

        initBus();
        //加载数据
        loadData();
    }

    /**
     * 加载页面数据方法
     */
    @Override
    protected void loadData() {
        // Lazy load: runs only after onActivityCreated and while mIsVisible, a flag from
        // BaseFragment, is true. A call made before both conditions hold does nothing.
        if (mIsPrepared && mIsVisible && mIsFirst) {
            // One-time setup keyed on the database helper. Load more is turned off,
            // pull-to-refresh calls getDataByNet, and the swipe menu creator and divider are set
            // before the adapter is attached below.
            if (dataSystemMsgAdapter == null) {
                dataSystemMsgAdapter = new DataSystemMsgAdapter(getActivity());
                //取消加载更多
                mRefreshLayout.setEnableLoadMore(false);
                //下拉刷新
                bindingView.refreshLayout.setOnRefreshListener(refreshLayout -> {
                    getDataByNet();
                });
                recyclerView.setSwipeMenuCreator(swipeMenuCreator);
                //线
                initMainRecyclerView();
                //设置布局管理器
                LinearLayoutManager manager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(manager);
                recyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
            }


            //加载db数据
            mDataList = dataSystemMsgAdapter.findAll(SPUtils.getString("teacherId", ""));
            // This only hides the empty image; the delete handler is the only place that shows it
            // again.
            if (mDataList.size() > 0) {
                imgNodate.setVisibility(View.GONE);
            }
            //配置适配器
            if (myAdapter == null) {

                myAdapter = new SystemMsgAdapter(getActivity(), msgInterface);
                recyclerView.setAdapter(myAdapter);
                mRefreshLayout.autoRefresh();

            }
            myAdapter.setList(mDataList);
            myAdapter.notifyDataSetChanged();

        }
    }

    public void getDataByNet() {
        String lastmsgid = "";

        // lastmsgid is the server id of the newest row (findAll sorts newest first), or "" when the
        // list is empty.
        if (mDataList.size() != 0) {
            lastmsgid = mDataList.get(0).id;
        }
        String teacherId = SPUtils.getString("teacherId", "");
        SystemMessageHttp.systemMsg(teacherId, lastmsgid, new InterfaceHttpCallBack() {
            @Override
            public void success(Object object) {
                if (object != null) {
                    SystemMsgModel systemMsgModel = (SystemMsgModel) object;
                    // A non-empty data list hides the empty image; a model with an empty list
                    // still goes to insertBySql.
                    if(systemMsgModel!=null && systemMsgModel.data!=null){
                        if (systemMsgModel.data.size() > 0) {
                            imgNodate.setVisibility(View.GONE);
                        }

                        if (myAdapter == null) {

                            myAdapter = new SystemMsgAdapter(getActivity(), msgInterface);
                            recyclerView.setAdapter(myAdapter);
                        }

                        // The list is reloaded from the database only when insertBySql reports
                        // true. On false, the displayed rows stay as they were.
                        boolean inserted = dataSystemMsgAdapter.insertBySql(systemMsgModel.data);
                        if (inserted) {
                            LogUtils.e("插入成功");
                            //加载db数据
                            mDataList.clear();
                            mDataList = dataSystemMsgAdapter.findAll(SPUtils.getString("teacherId", ""));

                            myAdapter.setList(mDataList);

                            myAdapter.notifyDataSetChanged();
                        } else {
                            LogUtils.e("插入失败");
                        }
                    }
                }
                // Both states are checked, so whichever indicator started this request,
                // pull-to-refresh or load more, is stopped. The error path below does the same
                // without touching the list.
                if (mRefreshLayout.getState() == RefreshState.Loading) {
                    mRefreshLayout.finishLoadMore();
                }
                if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                    mRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void error(String error) {
                if (mRefreshLayout.getState() == RefreshState.Loading) {
                    mRefreshLayout.finishLoadMore();
                }
                if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                    mRefreshLayout.finishRefresh();
                }
            }
        });

    }

    @Override
    public int setContent() {
        return R.layout.fgm_systemmsg;
    }

    @Override
    public void onDestroyView() {
        // Stops bus events, whose onNext touches the adapter, once the view is gone. The guard
        // leaves a null or already finished subscription alone.
        if (mBusSubscription != null && !mBusSubscription.isUnsubscribed()) {
            mBusSubscription.unsubscribe();
        }
        super.onDestroyView();
    }


    /**
     * 侧滑菜单点击：删除消息
     */
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) { // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            // Only the right menu holds the delete item, so only a right swipe deletes.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                //数据库删除
                dataSystemMsgAdapter.remove(mDataList.get(position)._id);
                mDataList.remove(position);
                myAdapter.setList(mDataList);
                // Removing the last row shows the empty image again.
                if (mDataList.size() == 0) {
                    imgNodate.setVisibility(View.VISIBLE);
                }
            }
        }
    };
    /**
     * 创建侧滑删除菜单
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Each row gets one image button, 200 wide and as tall as the item, on its right side
            // only.
            int width = 200;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setImage(R.drawable.icon_chat_delete)
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(height);
            swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧侧菜单。
        }
    };
    public SystemMsgAdapter.MsgInterface msgInterface = new SystemMsgAdapter.MsgInterface() {
        @Override
        public void topay(SystemMsgModel.SystemMsgM systemMsgM) {

        }

        @Override
        public void reorder(SystemMsgModel.SystemMsgM systemMsgM) {

        }
    };

    /**
     * 订阅RxBus事件，收到后重新加载db数据
     */
    private void initBus() {
        // Takes Integer events from the default RxBus observable selected by 8. They are
        // subscribed on the io scheduler and delivered on the main thread, so onNext can update
        // the adapter.
        mBusSubscription = RxBus.getDefault().toObservable(8, Integer.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An Rx subscription ends after onError, so calling initBus again
                        // subscribes anew and replaces mBusSubscription.
                        initBus();

                    }

                    @Override
                    public void onNext(Integer x) {
                        // An event can arrive before the first loadData has created the list,
                        // helper and adapter; in that case it is ignored.
                        if (mDataList != null && dataSystemMsgAdapter != null && myAdapter != null) {

                            //加载db数据
                            mDataList.clear();
                            mDataList = dataSystemMsgAdapter.findAll(SPUtils.getString("teacherId", ""));

                            myAdapter.setList(mDataList);

                            myAdapter.notifyDataSetChanged();
                        }
                    }


                });
    }

    //线
    private void initMainRecyclerView() {
        // Runs only during the one-time setup, so the divider is added once.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(
                mActivity.getResources().getDrawable(R.drawable.recyclerview_divider_main));
        recyclerView.addItemDecoration(dividerItemDecoration);
    }
}
