/*
 * Shows a teacher's class chat rooms grouped under sticky week headers, kept in step with a local
 * Room cache. A refresh asks the view model for the class list; getListSuccess caches it and
 * requests the member rooms; getMembersRoomListSuccess caches those and posts RxBus event 7. The
 * event 7 subscriber reads the cached rooms for the stored teacherId and shows either the empty
 * view or the rows rebuilt by sortRoom. Swipe deletion and request failures also post event 7,
 * event 17 starts a new network refresh, and onResume re-reads the cache once the first load has
 * finished.
 */
package com.renvirix.teacher.view.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvirix.teacher.R;
import com.renvirix.teacher.base.BaseFragment;
import com.renvirix.teacher.databinding.FragmentMessageClassNewBinding;
import com.renvirix.teacher.http.rx.RxBus;
import com.renvirix.teacher.http.utils.LogUtils;
import com.renvirix.teacher.room.ClassMessageRoomBean;
import com.renvirix.teacher.room.Injection;
import com.renvirix.teacher.room.RoomListCallback;
import com.renvirix.teacher.utils.DensityUtil;
import com.renvirix.teacher.utils.SPUtils;
import com.renvirix.teacher.utils.ToastUtil;
import com.renvirix.teacher.view.activity.ChatRoomActivity;
import com.renvirix.teacher.view.adapter.RoomListAdapter;
import com.renvirix.teacher.viewModel.message.ClassMessageModel;
import com.renvirix.teacher.viewModel.message.MessageNavigator;
import com.gavin.com.library.PowerfulStickyDecoration;
import com.gavin.com.library.listener.PowerGroupListener;
import com.google.common.collect.Lists;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class NewClassMessageFragment extends BaseFragment<FragmentMessageClassNewBinding> implements MessageNavigator.ClassListNavigator,MessageNavigator.MembersRoomList {

    /**
     * Stays true until the first cache read from the event 7 subscriber or onResume completes;
     * while true, loadData can still run the one-time setup and onResume skips its cache read.
     */
    private boolean mIsFirst = true;
    /**
     * Set in onActivityCreated so loadData knows the view model and refresh listener exist before
     * it wires the list; mIsVisible comes from BaseFragment.
     */
    private boolean mIsPrepared;
    private ClassMessageModel mMessageModel;
    private RoomListAdapter mListAdapter;
    private List<ClassMessageRoomBean> resultList = new ArrayList<>();
    private PowerfulStickyDecoration mDecoration;
    /**
     * Holds the header view last inflated by the sticky decoration's group listener.
     */
    private View view;
    private boolean isRequest = false;


    public static NewClassMessageFragment newInstance() {

        return new NewClassMessageFragment();
    }


    @Override
    public int setContent() {
        return R.layout.fragment_message_class_new;
    }




    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment registers itself for both the class-list and member-room callbacks before
        // any request can start, so results from the refresh listener set next have a receiver.
        mMessageModel = ViewModelProviders.of(this).get(ClassMessageModel.class);
        mMessageModel.setNavigator(this);
        mMessageModel.setRoomListNavigator(this);
        mIsPrepared = true;
        listener();
        loadData();
    }

    @Override
    protected void loadData() {
        super.loadData();
        if(mIsPrepared&&mIsVisible&&mIsFirst){
            initRxBus();//初始化RxBus
            initRoomAdapter();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped on the first resume because the initial load goes through initRoomAdapter; later
        // resumes redraw from the cache without a network request.
        if(!mIsFirst) {
            Injection.getRoom().getList(SPUtils.getString("teacherId", ""), 0, new RoomListCallback() {
                @Override
                public void onDataNotAvailable() {
                    if (mIsFirst) {
                        mIsFirst = false;
                    }
                }

                @Override
                public void getData(List<ClassMessageRoomBean> beans) {
                    // The returned list is unused; sortRoom writes the adapter directly.
                    sortRoom(beans);
                    if (mIsFirst) {
                        mIsFirst = false;
                    }
                }
            });
        }
    }

    private SwipeMenuCreator mSwipeMenuCreator = (swipeLeftMenu, swipeRightMenu, position) -> {
        // One delete button on the right of each row, 72dp wide and as tall as the row.
        int width = DensityUtil.dip2px(72);
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        SwipeMenuItem deleteItem = new SwipeMenuItem(mActivity)
                .setText("删除")
                .setBackgroundColor(Color.parseColor("#F03B3B"))
                .setTextColor(Color.WHITE)
                .setTextSize(DensityUtil.dip2px(mContext , 8))
                .setTextTypeface(Typeface.DEFAULT_BOLD)
                .setWidth(width)
                .setHeight(height);
        swipeRightMenu.addMenuItem(deleteItem);
    };
    private OnItemMenuClickListener mItemMenuClickListener = (menuBridge, position) -> {
        int direction = menuBridge.getDirection();
        int menuPosition = menuBridge.getPosition();
        //-1：右侧菜单
        if (direction == -1) {
            // Index 0 is the only item the creator adds, the delete button.
            if (menuPosition == 0) {
                LogUtils.i("位置："+position);
                // Closes the open menu before the row disappears, then deletes that row's cached
                // room and posts event 7 so the subscriber reloads the whole list from the cache
                // instead of editing the adapter here.
                bindingView.rvMessage.smoothCloseMenu();
                Injection.getRoom().deleteData(mListAdapter.getData().get(position),1);
                RxBus.getDefault().post(7,new ClassMessageRoomBean());
            }
        }

    };

    private void listener(){
        // Pull to refresh and autoRefresh both restart the chain at the class list for the
        // teacherId saved in SPUtils, or an empty id if none is saved.
        bindingView.refreshLayout.setOnRefreshListener(refreshLayout -> mMessageModel.getClassMessageList(SPUtils.getString("teacherId","")));
    }

    @Override
    public void getListSuccess(List<ClassMessageRoomBean> list) {
        // Member rooms are requested in both branches; a non-empty class list is cached first and
        // getUserList waits for the insert to report back, so the cache holds the classes before
        // event 7 reads it.
        if(list.size() == 0){
            //不缓存
            mMessageModel.getUserList();
        }else{
            //缓存数据
            Injection.getRoom().insertNoExistModifyExist(list, new RoomListCallback() {
                // If the insert reports no data nothing further is called, so getUserList does not
                // run for this refresh.
                @Override
                public void onDataNotAvailable() {
                }
                @Override
                public void getData(List<ClassMessageRoomBean> beans) {
                    mMessageModel.getUserList();
                }
            });
        }
    }

    @Override
    public void getListFailure(int code, String msg) {
        ToastUtil.showToast(msg);
        // Stops the spinner and swaps the list for a failure view whose retry button requests the
        // class list directly.
        bindingView.refreshLayout.finishRefresh();
        bindingView.rvMessage.setVisibility(View.GONE);
        bindingView.qmuiEmpty.setVisibility(View.VISIBLE);
        bindingView.qmuiEmpty.show(false,"加载失败",null,"点击重试",v-> mMessageModel.getClassMessageList(SPUtils.getString("teacherId","")));
    }

    private void initRoomAdapter(){
        // The adapter, layout manager, swipe menu and click listener are set up only once; a later
        // call just clears the old rows before refreshing.
        if(mListAdapter == null){
            mListAdapter = new RoomListAdapter();
            bindingView.rvMessage.setLayoutManager(new LinearLayoutManager(mActivity));
            bindingView.rvMessage.setOnItemMenuClickListener(mItemMenuClickListener);
            bindingView.rvMessage.setSwipeMenuCreator(mSwipeMenuCreator);
            bindingView.rvMessage.setAdapter(mListAdapter);
            mListAdapter.setOnItemChildClickListener((type, classMessageRoomBean, position) -> {
                //点击消息后，设置未读为0
                classMessageRoomBean.setUnRead(0);
                // The zero count is written to the cache so later reloads from event 7 or onResume
                // keep it, and the bean then goes to ChatRoomActivity under the key data.
                Injection.getRoom().updateData(classMessageRoomBean);
                mListAdapter.notifyDataSetChanged();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data",classMessageRoomBean);
                ChatRoomActivity.loadActivity(bundle);
            });
        }else{
            mListAdapter.getData().clear();
        }
        // Starts the network chain through the refresh listener.
        bindingView.refreshLayout.autoRefresh();
    }

    private List<ClassMessageRoomBean> sortRoom(List<ClassMessageRoomBean> roomBeans){
        // Groups rooms by week so each week's rows sit together, as the sticky headers need, sorts
        // each group by getComparePeriod from latest to earliest, and replaces the adapter rows.
        // Example: A(week1, 2), B(week2, 5), C(week1, 7) give groups week1 [C, A] and week2 [B],
        // appended in the map's iteration order.
        mListAdapter.getData().clear();
        Map<String, List<ClassMessageRoomBean>> listMap = new HashMap<>();
        for (int i = 0; i < roomBeans.size(); i++) {
            // The first room of a week seeds its group; the contains check below then skips it,
            // and also drops any later room equal to one already in that group.
            if (!listMap.containsKey(roomBeans.get(i).getWeek())) {
                List<ClassMessageRoomBean> ls = new ArrayList<>();
                ls.add(roomBeans.get(i));
                listMap.put(roomBeans.get(i).getWeek(), ls);
            }
            List<ClassMessageRoomBean> mapList = listMap.get(roomBeans.get(i).getWeek());
            if(!mapList.contains(roomBeans.get(i))){
                mapList.add(roomBeans.get(i));
            }
        }
        List<ClassMessageRoomBean> result = Lists.newArrayList();
        for (Map.Entry<String, List<ClassMessageRoomBean>> entry : listMap
                .entrySet()) {
            //按周分组，组内按时间从晚到早排序
            Collections.sort(entry.getValue(), (o1, o2) -> o2.getComparePeriod().compareTo(o1.getComparePeriod()));
            result.addAll(entry.getValue());
        }
        mListAdapter.addAll(result);
        // Rooms arriving after a failed load show the list again.
        if (!result.isEmpty()) {
            bindingView.rvMessage.setVisibility(View.VISIBLE);
            bindingView.qmuiEmpty.setVisibility(View.GONE);
        }
        // Headers are rebuilt after every reload because the group listener reads week names from
        // the adapter's current rows.
        setDecoration();
        return result;
    }


    private void setDecoration() {
        // Removes the previous decoration before adding the new one so week headers are not drawn
        // twice.
        if (mDecoration != null) {
            if (bindingView.rvMessage.getItemDecorationCount() != 0)
                bindingView.rvMessage.removeItemDecoration(mDecoration);
        }
        PowerGroupListener mGroupListener = new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                // Returns an empty group name when the adapter has no rows.
                if (mListAdapter.getData() != null && mListAdapter.getData().size() != 0) {
                    return mListAdapter.getData().get(position).getWeek();
                }else {
                    return "";
                }
            }

            @Override
            public View getGroupView(int position) {
                //获取自定定义的组View
                view = getLayoutInflater().inflate(R.layout.recycler_item_decoration, null, false);
                ((TextView)view.findViewById(R.id.tv_class_type)).setText(mListAdapter.getData().get(position).getWeek());
                return view;
            }
        };
        // Headers are 25dp tall with no divider line, and header caching is enabled.
        mDecoration = PowerfulStickyDecoration.Builder.init(mGroupListener)
                .setGroupHeight(DensityUtil.dip2px( 25))
                .setDivideHeight(0)
                .setCacheEnable(true)
                .build();
        bindingView.rvMessage.addItemDecoration(mDecoration);
        mListAdapter.notifyDataSetChanged();
    }


    private void initRxBus(){
        // Event 7 means the cache may have changed or a request ended: it re-reads the cached
        // rooms and shows either the empty view or the sorted list. The null check ignores events
        // that arrive before initRoomAdapter has created the adapter.
        Subscription op = RxBus.getDefault().toObservable(7, ClassMessageRoomBean.class)
                .subscribe(classMessageRoomBean -> {
            if(mListAdapter != null) {
                Injection.getRoom().getList(SPUtils.getString("teacherId", ""), 0, new RoomListCallback() {
                    @Override
                    public void onDataNotAvailable() {
                        // Clearing mIsFirst here ends the one-time setup, so onResume starts
                        // re-reading the cache afterwards.
                        if (mIsFirst) {
                            mIsFirst = false;
                        }
                        bindingView.rvMessage.setVisibility(View.GONE);
                        bindingView.qmuiEmpty.setVisibility(View.VISIBLE);
                        // The retry button restarts the network chain for the stored teacherId.
                        bindingView.qmuiEmpty.show(false, "暂无数据", null, "点击重试", v -> {
                            bindingView.refreshLayout.autoRefresh();
                            mMessageModel.getClassMessageList(SPUtils.getString("teacherId",""));
                        });
                    }

                    @Override
                    public void getData(List<ClassMessageRoomBean> beans) {
                        if (mIsFirst) {
                            mIsFirst = false;
                        }
                        if (beans.size() == 0) {
                            bindingView.rvMessage.setVisibility(View.GONE);
                            bindingView.qmuiEmpty.setVisibility(View.VISIBLE);
                            bindingView.qmuiEmpty.show(false, "暂无数据", null, "点击重试", v -> {
                                bindingView.refreshLayout.autoRefresh();
                                mMessageModel.getClassMessageList(SPUtils.getString("teacherId",""));
                            });
                        } else {
                            sortRoom(beans);
                        }

                    }
                });
            }
        });


        //收到通知后重新刷新列表
        Subscription op1 = RxBus.getDefault().toObservable(17, ClassMessageRoomBean.class)
                .subscribe(classMessageRoomBean -> {
                    // Event 17 reloads from the network rather than the cache, and is ignored
                    // until the adapter exists.
                    if(mListAdapter != null){
                        bindingView.refreshLayout.autoRefresh();
                    }
                });
        addSubscription(op);
        addSubscription(op1);
    }


    @Override
    public void getMembersRoomListSuccess(List<ClassMessageRoomBean> lists) {
        // The spinner stops as soon as member rooms arrive; event 7 is posted at once for an empty
        // list, or only after the insert finishes otherwise, so the reload sees the new rooms.
        bindingView.refreshLayout.finishRefresh();
        if(lists.size() == 0){
            RxBus.getDefault().post(7,new ClassMessageRoomBean());
        }else{
            bindingView.rvMessage.setVisibility(View.VISIBLE);
            bindingView.qmuiEmpty.setVisibility(View.GONE);
            //缓存数据
            Injection.getRoom().insertNoExistModifyExist(lists, new RoomListCallback() {
                @Override
                public void onDataNotAvailable() {
                }
                @Override
                public void getData(List<ClassMessageRoomBean> beans) {
                    RxBus.getDefault().post(7,new ClassMessageRoomBean());
                }
            });
        }
    }

    @Override
    public void getMembersRoomListFailure(int code, String msg) {
        bindingView.refreshLayout.finishRefresh();
        // A failed member request still posts event 7, so whatever is already cached is shown, or
        // the empty view appears if nothing is.
        RxBus.getDefault().post(7,new ClassMessageRoomBean());
    }
}
