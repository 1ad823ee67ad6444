/*
 * Shows a teacher's class chat rooms as a list grouped into sections by each room's getWeek value,
 * and opens a chat room when an entry is tapped. A refresh reads rooms from the local store with
 * the saved teacherId. A non-empty result is merged after resultList, grouped by sortRoom and
 * turned into sections by initData, while an empty result asks ClassMessageModel for the server
 * list. The model answers through getListSuccess, which writes each room into the local store, or
 * through getListFailure. An RxBus event rebuilds the sections from the local store, and loadData
 * runs the one-time setup only after onActivityCreated has created the model and registered the
 * refresh listener.
 */
package com.renvirix.teacher.view.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvirix.teacher.R;
import com.renvirix.teacher.base.BaseFragment;
import com.renvirix.teacher.databinding.FragmentMessageClassBinding;
import com.renvirix.teacher.http.rx.RxBus;
import com.renvirix.teacher.room.ClassMessageRoomBean;
import com.renvirix.teacher.room.Injection;
import com.renvirix.teacher.room.MsgDataBase;
import com.renvirix.teacher.room.RoomListCallback;
import com.renvirix.teacher.utils.DensityUtil;
import com.renvirix.teacher.utils.SPUtils;
import com.renvirix.teacher.utils.ToastUtil;
import com.renvirix.teacher.view.activity.ChatRoomActivity;
import com.renvirix.teacher.view.adapter.ClassChatRoomAdapter;
import com.renvirix.teacher.view.adapter.RoomListAdapter;
import com.renvirix.teacher.view.widget.ClassMessageSectionHeader;
import com.renvirix.teacher.viewModel.message.ClassMessageModel;
import com.renvirix.teacher.viewModel.message.MessageNavigator;
import com.renvirix.teacher.wediget.view.StickyItemDecoration;
import com.google.common.collect.Lists;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class ClassMessageFragment extends BaseFragment<FragmentMessageClassBinding>
        implements MessageNavigator.ClassListNavigator {
    private ClassMessageModel mMessageModel;
    /**
     * Set true at the end of onActivityCreated; loadData does nothing before that because the
     * model and the refresh listener must exist first.
     */
    private boolean mIsPrepared;
    /**
     * Cleared by the first refresh callback, whether or not data came back, after which loadData
     * no longer repeats the RxBus and adapter setup.
     */
    private boolean mIsFirst = true;
    /**
     * Its entries are placed ahead of the locally loaded rooms in every merge before grouping.
     */
    private List<ClassMessageRoomBean> resultList = new ArrayList<>();
    private ClassChatRoomAdapter mAdapter;
    private boolean isRequest = false;

    private RoomListAdapter mListAdapter;

    /**
     * Adds one delete item to the right-hand swipe menu of each row, 40 dp converted to pixels
     * wide and as tall as the row.
     */
    private SwipeMenuCreator mSwipeMenuCreator = (swipeLeftMenu, swipeRightMenu, viewType) -> {
        int width = DensityUtil.dip2px(40);
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        SwipeMenuItem deleteItem = new SwipeMenuItem(mActivity)
                .setImage(R.drawable.icon_chat_delete)
                .setWidth(width)
                .setHeight(height);
        swipeRightMenu.addMenuItem(deleteItem);
    };
    /**
     * Acts only for direction -1 and the first item of that menu: it removes the row from
     * mListAdapter's data and redraws the whole list, without touching the local store.
     */
    private OnItemMenuClickListener mItemMenuClickListener = (menuBridge, position) -> {
        int direction = menuBridge.getDirection();
        int menuPosition = menuBridge.getPosition();
        if (direction == -1) {
            if (menuPosition == 0) {
                mListAdapter.getData().remove(position);
                mListAdapter.notifyDataSetChanged();
            }
        }

    };

    public ClassMessageFragment() {
    }

    public static ClassMessageFragment newInstance() {
        return new ClassMessageFragment();
    }

    @Override
    public int setContent() {
        return R.layout.fragment_message_class;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The ViewModel is scoped to this fragment, and registering the fragment as navigator
        // routes the model's results to getListSuccess and getListFailure.
        mMessageModel = ViewModelProviders.of(this).get(ClassMessageModel.class);
        mMessageModel.setNavigator(this);
        mIsPrepared = true;
        // The refresh listener is set before loadData calls autoRefresh, so the first automatic
        // refresh already has its handler.
        listener();
        loadData();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Setup runs only when the view is ready, the fragment is visible (mIsVisible comes from
        // the base class) and no refresh result has arrived yet.
        if (!mIsPrepared || !mIsVisible || !mIsFirst) return;
        initRxBus();
        initAdapter();
        // Starts the refresh handled in listener(), which loads the first data.
        bindingView.refreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void listener() {
        bindingView.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Reads rooms from the local store for the saved teacherId, using an empty string when
            // none is saved; the 0 is passed through unchanged.
            Injection.getRoom().getList(SPUtils.getString("teacherId",""), 0, new RoomListCallback() {
                @Override
                public void onDataNotAvailable() {
                    // Clears mIsFirst even when the store has nothing, so loadData's one-time
                    // setup is not repeated.
                    if (mIsFirst) {
                        mIsFirst = false;
                    }
                }

                @Override
                public void getData(List<ClassMessageRoomBean> beans) {
                    bindingView.refreshLayout.finishRefresh();
                    // A non-empty local result is shown directly: resultList goes first, local
                    // rows follow, then sortRoom groups them by week before initData builds
                    // sections.
                    if (beans.size() != 0) {
                        List<ClassMessageRoomBean> list = new ArrayList<>(resultList);
                        list.addAll(list.size(), beans);
                        initData(sortRoom(list));
                    } else {
                        // Nothing is stored locally, so the server list is requested; the answer
                        // comes back through getListSuccess or getListFailure.
                        isRequest = true;
                        mMessageModel.getClassMessageList(SPUtils.getString("teacherId", ""));
                    }
                    if (mIsFirst) {
                        mIsFirst = false;
                    }
                }
            });
        });
    }

    @Override
    public void getListSuccess(List<ClassMessageRoomBean> list) {
        bindingView.refreshLayout.finishRefresh();
        // An empty server list swaps the recycler for the empty view, whose button repeats the
        // same request.
        if (list.size()==0) {
            bindingView.rvClassMessage.setVisibility(View.GONE);
            bindingView.qmuiEmpty.setVisibility(View.VISIBLE);
            bindingView.qmuiEmpty.show(false, "暂无数据", null,
                    "点击重试", v -> mMessageModel.getClassMessageList(SPUtils.getString("teacherId", "")));
        } else {
            bindingView.rvClassMessage.setVisibility(View.VISIBLE);
            bindingView.qmuiEmpty.setVisibility(View.GONE);
            // Each room is inserted one at a time into the local store; this method does not
            // rebuild sections, so the rooms appear only after a later read from the store, such
            // as a refresh or the RxBus event.
            for (int i = 0; i < list.size(); i++) {
                Injection.getRoom().insertData(list.get(i));
            }
        }


    }

    /**
     * Builds one section per distinct week in first-seen order: title skips consecutive repeats
     * and strList catches a week that comes back later, so weeks A, A, B, A give sections A and B,
     * and createSection then puts all three A rooms into A.
     */
    private void initData(List<ClassMessageRoomBean> list) {
        ArrayList<QMUISection<ClassMessageSectionHeader, ClassMessageRoomBean>> newList = new ArrayList<>();
        String title = "";
        ArrayList<String> strList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (!title.equals(list.get(i).getWeek())) {
                title = list.get(i).getWeek();
                if (!strList.contains(list.get(i).getWeek())) {
                    strList.add(list.get(i).getWeek());
                    newList.add(createSection(title, false,list));
                }
            }
        }
        // Posted to the list view so the adapter update runs on the main thread after the current
        // callback returns, whichever thread delivered the data.
        bindingView.rvClassMessage.post(() -> mAdapter.setDataWithoutDiff(newList, false));
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        // Overrides the default child params so rows without their own layout params fill the
        // width and wrap their height.
        return new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
    }


    /**
     * Scans the whole list for rooms whose week equals headerText and keeps their incoming order,
     * which sortRoom has already set; the work grows with rooms times weeks.
     */
    private QMUISection<ClassMessageSectionHeader, ClassMessageRoomBean> createSection(String headerText, boolean isFold, List<ClassMessageRoomBean> list) {
        ClassMessageSectionHeader header = new ClassMessageSectionHeader(headerText);
        ArrayList<ClassMessageRoomBean> contents1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (headerText.equals(list.get(i).getWeek())) {
                contents1.add(list.get(i));
            }
        }
        QMUISection<ClassMessageSectionHeader, ClassMessageRoomBean> section = new QMUISection<ClassMessageSectionHeader, ClassMessageRoomBean>(header, contents1, isFold);
        section.setExistAfterDataToLoad(false);
        return section;
    }

    @Override
    public void getListFailure(int code, String msg) {
        // Shows the server message, stops the refresh and offers the same request again from the
        // empty view.
        ToastUtil.showToast(msg);
        bindingView.refreshLayout.finishRefresh();
        bindingView.rvClassMessage.setVisibility(View.GONE);
        bindingView.qmuiEmpty.setVisibility(View.VISIBLE);
        bindingView.qmuiEmpty.show(false, "加载失败", null,
                "点击重试", v -> mMessageModel.getClassMessageList(SPUtils.getString("teacherId", "")));
    }

    private void initAdapter() {
        // Guarded so repeated loadData calls do not stack click listeners or replace the layout
        // manager.
        if (mAdapter == null) {
            mAdapter = createAdapter();
            mAdapter.setOnItemChildClickListener((type, bean, position) -> {
                // The unread count is cleared and written back before the chat opens, so the
                // stored row no longer counts as unread; the room is passed to ChatRoomActivity as
                // a Serializable under the key data.
                bean.setUnRead(0);
                Injection.getRoom().updateData(bean);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", bean);
                ChatRoomActivity.loadActivity(bundle);
            });
            bindingView.rvClassMessage.setLayoutManager(createLayoutManager());
            bindingView.rvClassMessage.setAdapter(mAdapter, true);
        }
    }

    private void initRoomAdapter() {
        if (mListAdapter == null) {
            mListAdapter = new RoomListAdapter();
            bindingView.rvMessage.setOnItemMenuClickListener(mItemMenuClickListener);
            bindingView.rvMessage.setSwipeMenuCreator(mSwipeMenuCreator);
            bindingView.rvMessage.setAdapter(mListAdapter);
            mListAdapter.setOnItemChildClickListener((type, classMessageRoomBean, position) -> {
                classMessageRoomBean.setUnRead(0);
                Injection.getRoom().updateData(classMessageRoomBean);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", classMessageRoomBean);
                ChatRoomActivity.loadActivity(bundle);
            });
        } else {
            mListAdapter.getData().clear();
        }

        MsgDataBase.getInstance().classDao()
                .findAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::sortRoom);
    }


    private ClassChatRoomAdapter createAdapter() {
        return new ClassChatRoomAdapter();
    }

    //获取集合并且分组
    private List<ClassMessageRoomBean> sortRoom(List<ClassMessageRoomBean> roomBeans) {
        // Buckets rooms by week: a new bucket starts with its first room, and the contains check,
        // which relies on the beans' equals, stops that room or any equal duplicate from being
        // added twice.
        Map<String, List<ClassMessageRoomBean>> listMap = new HashMap<>();
        for (int i = 0; i < roomBeans.size(); i++) {
            if (!listMap.containsKey(roomBeans.get(i).getWeek())) {
                List<ClassMessageRoomBean> ls = new ArrayList<>();
                ls.add(roomBeans.get(i));
                listMap.put(roomBeans.get(i).getWeek(), ls);
            }
            List<ClassMessageRoomBean> mapList = listMap.get(roomBeans.get(i).getWeek());
            if (!mapList.contains(roomBeans.get(i))) {
                mapList.add(roomBeans.get(i));
            }

        }
        List<ClassMessageRoomBean> result = Lists.newArrayList();
        // Buckets come out in HashMap iteration order, so each week's rooms stay together but the
        // weeks follow no defined order; inside a week larger getComparePeriod values come first,
        // so periods 3, 9, 5 become 9, 5, 3.
        for (Map.Entry<String, List<ClassMessageRoomBean>> entry : listMap.entrySet()) {
            Collections.sort(entry.getValue(), (o1, o2) -> o2.getComparePeriod().compareTo(o1.getComparePeriod()));
            result.addAll(entry.getValue());
        }
        return result;
    }

    private void setResult(List<ClassMessageRoomBean> result) {
        mListAdapter.addAll(result);
        View viewTop = LayoutInflater.from(getActivity()).inflate(R.layout.recycler_item_decoration, null);
        StickyItemDecoration stickyItemDecoration = new StickyItemDecoration<>(mActivity, viewTop
                , new StickyItemDecoration.StickyItemDecorationCallback<ClassMessageRoomBean>() {

            @Override
            public void setGroupList(List groupList, List positionList, Map groupMap) {
                groupList.addAll(result);

                String title = "";
                int groupStart = -1;
                for (int i = 0; i < result.size(); i++) {
                    if (i == 0) {
                        groupStart = i;
                        title = result.get(i).getWeek();
                    } else {
                        if (!title.equals(result.get(i).getWeek())) {
                            title = result.get(i).getWeek();
                            groupStart = i;
                        }
                    }
                    if (groupMap.get(groupStart) == null) {
                        groupMap.put(groupStart, result.get(i));
                        positionList.add(groupStart);
                    }
                }
            }

            @Override
            public void drawGroupView(View decorationView, ClassMessageRoomBean item) {
                TextView textView = viewTop.findViewById(R.id.tv_class_type);
                textView.setGravity(Gravity.RIGHT);
                textView.setText(item.getWeek());
            }
        });
        bindingView.rvMessage.addItemDecoration(stickyItemDecoration);
    }

    private void initRxBus() {
        // Listens for bus events with code 7 carrying a ClassMessageRoomBean; the payload itself
        // is not read, it only triggers a fresh read of the local store.
        Subscription subscription = RxBus.getDefault().toObservable(7,
                ClassMessageRoomBean.class)
                .subscribe(classMessageRoomBean -> {
                    // Events that arrive before initAdapter has run are ignored, because initData
                    // posts its update to mAdapter.
                    if (mAdapter != null) {
                        Injection.getRoom().getList(SPUtils.getString("teacherId", ""), 0, new RoomListCallback() {
                            @Override
                            public void onDataNotAvailable() {
                                if (mIsFirst) {
                                    mIsFirst = false;
                                }
                            }

                            @Override
                            public void getData(List<ClassMessageRoomBean> beans) {
                                List<ClassMessageRoomBean> list = new ArrayList<>(resultList);
                                list.addAll(list.size(), beans);
                                // Same merge-and-group path as the refresh, but the refresh layout
                                // is left alone.
                                initData(sortRoom(list));
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
        // Handed to the base class through addSubscription rather than kept in a field here.
        addSubscription(subscription);
    }
}
