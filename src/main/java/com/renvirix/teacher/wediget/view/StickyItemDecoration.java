/*
 * Draws a group header above the first item of each group in a vertical LinearLayoutManager list,
 * and pins the header of the group at the viewport top, pushing it up as the next group's header
 * arrives. On the first getItemOffsets call, the callback fills the group start positions and a
 * map from position to data. getItemOffsets then uses these to reserve header height above each
 * group start. onDraw paints an inline header in that gap, and onDrawOver paints the pinned one;
 * both rebind and remeasure the single shared decoration view before each draw. Other orientations
 * and layout managers get no offsets or headers.
 */
package com.renvirix.teacher.wediget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.renvirix.teacher.http.utils.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StickyItemDecoration<T> extends RecyclerView.ItemDecoration {
    private Context mContext;
    /**
     * Measured height of the decoration view, set by verticalMeasureView; it stays 0 until the
     * first getItemOffsets call measures it.
     */
    private int mDecorationHeight;
    private List<T> mTList = new ArrayList<>();

    /**
     * Group start adapter positions filled by the callback, then copied once into mGroupPosition.
     */
    private List<Integer> mList = new ArrayList<>();
    //Key是position,Value是数据
    private Map<Object, Object> mObjectMap = new HashMap<>();
    private int positionIndex;
    private View mDecorationView;
    /**
     * Cleared after the one-time group setup in verticalOffsets.
     */
    private boolean isFirst = true;
    /**
     * Sorted in place by every searchDecorationPositionIndex call, so the indices it returns refer
     * to ascending order.
     */
    private int[] mGroupPosition;
    private StickyItemDecorationCallback mStickyItemDecorationCallback;
    /**
     * Keys into the per-frame positionMap built in verticalDrawOver.
     */
    private static String CURRENT = "curr";
    private static String CURRENT_TOP = "curr_top";

    private static String PREVIOUS = "pre";
    private static String PREVIOUS_TOP = "pre_top";

    private static String NEXT = "next";
    private static String NEXT_TOP = "next_top";

    /**
     * setGroupList receives the empty lists and map to fill: group start positions, and each start
     * position mapped to its header data. drawGroupView binds that data into the decoration view
     * before each draw.
     */
    public interface StickyItemDecorationCallback<T> {
        public void setGroupList(List<T> tList, List<Integer> list, Map<Object, Object> map);

        public void drawGroupView(View decorationView, T data);

    }

    /**
     * 使用之前必须解释知道在哪个位置
     *
     * @param context                   上下文
     * @param decorationView            顶部的需要显示的布局
     * @param stickyItemDecorationCallback 分组数据回调
     */
    public StickyItemDecoration(Context context, View decorationView, StickyItemDecorationCallback stickyItemDecorationCallback) {
        this.mContext = context;
        this.mDecorationView = decorationView;
        this.mStickyItemDecorationCallback = stickyItemDecorationCallback;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //父类设置偏移量,top，bottom，left，right
        super.getItemOffsets(outRect, view, parent, state);
        // getLayout returns -1 for managers that are not a LinearLayoutManager, so those get no
        // offsets.
        if (getLayout(parent) != -1) {
            if (getLayout(parent) == LinearLayoutManager.VERTICAL) {
                verticalOffsets(outRect, view, parent, state);
            } else if (getLayout(parent) == LinearLayoutManager.HORIZONTAL) {
                // Todo 水平布局的偏移量
            }
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (getLayout(parent) != -1) {
            if (getLayout(parent) == LinearLayoutManager.VERTICAL) {
                verticalDarw(c, parent, state);
            } else if (getLayout(parent) == LinearLayoutManager.HORIZONTAL) {
                // Todo 水平布局的顶部粘性布局
            }
        }

    }

    private void verticalDarw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        View child;
        int position;
        for (int i = 0; i < childCount; i++) {
            child = parent.getChildAt(i);
            position = parent.getChildAdapterPosition(child);
            // Only group start positions have map entries; other children get no inline header.
            if (mObjectMap.get(position) == null) {
                continue;
            }
            final float left = child.getLeft();
            final float top = child.getTop();
            c.save();
            // Shifts the canvas so the header fills the gap reserved by getItemOffsets directly
            // above the child; save and restore keep the shift from reaching later children.
            c.translate(left, top - mDecorationHeight);
            // The one decoration view is shared by all groups, so it is rebound and remeasured for
            // each header.
            mStickyItemDecorationCallback.drawGroupView(mDecorationView, mObjectMap.get(position));
            verticalMeasureView(mDecorationView, parent);
            mDecorationView.draw(c);
            c.restore();//回到上一次保存的状态

        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (getLayout(parent) != -1) {
            if (getLayout(parent) == LinearLayoutManager.VERTICAL) {
                verticalDrawOver(c, parent, state);
            } else if (getLayout(parent) == LinearLayoutManager.HORIZONTAL) {
                // Todo 水平布局的粘性布局
            }
        }
    }

    private void verticalDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        // Records at most the first two visible group starts in child order, CURRENT and NEXT,
        // each with its index in mGroupPosition and its child top.
        Map<Object, Object> positionMap = new HashMap<>();
        View child;
        int position;
        for (int i = 0; i < childCount; i++) {
            child = parent.getChildAt(i);
            position = parent.getChildAdapterPosition(child);
            final float top = child.getTop();
            if (mObjectMap.get(position) == null) {
                continue;
            }
            positionIndex = searchDecorationPositionIndex(mGroupPosition, position);
            if (positionMap.get(CURRENT) == null) {
                positionMap.put(CURRENT, positionIndex);
                positionMap.put(CURRENT_TOP, top);
            } else if (positionMap.get(NEXT) == null) {
                positionMap.put(NEXT, positionIndex);
                positionMap.put(NEXT_TOP, top);
            }
        }
        c.save();
        if (positionMap.get(CURRENT) != null) {
            int curr = (int) positionMap.get(CURRENT);
            float currTop = (float) positionMap.get(CURRENT_TOP);
            float startY = 0;
            // The current group's inline header reaches the viewport top, so that group is the
            // pinned one and startY stays 0.
            if (currTop - mDecorationHeight <= 0) {

            } else {
                //上一个分组的位置
                positionMap.put(PREVIOUS, curr - 1);
                //currTop-高度<高度  代表着要顶到顶部了
                if ((currTop - mDecorationHeight) < mDecorationHeight) {
                    //把当前的顶部，有多少数量要偏移上去
                    startY = currTop - 2*mDecorationHeight;
                } else {
                    //正常直接纠正
                }
            }

            // A second header within one height of the top overrides startY the same way.
            if (positionMap.get(NEXT) != null){
                float nextTop = (float) positionMap.get(NEXT_TOP);
                if (nextTop - mDecorationHeight <mDecorationHeight){
                    startY = nextTop-mDecorationHeight*2;
                }
            }
            c.translate(0, startY);
            //绘制头布局
            if (positionMap.get(PREVIOUS) != null) {
                drawDecorationView(c, parent, (int) positionMap.get(PREVIOUS));
            }else {
                drawDecorationView(c, parent, (int) positionMap.get(CURRENT));
            }
            c.restore();
        } else if (childCount > 0) {
            // No group start is visible: pin the header of the group holding the first child.
            int index = searchDecorationPositionIndex(mGroupPosition,
                    parent.getChildAdapterPosition(parent.getChildAt(0)));
            // binarySearch misses return -(insertion point) - 1, so -index - 2 is the index of the
            // last group start before the first child. For example, starts [0, 5, 9] and child 7
            // give -3, then 3 - 2 = 1, which is position 5. A child before the first start yields
            // -1, and nothing is drawn.
            drawDecorationView(c, parent, -index - 2);
            c.restore();
        }
    }

    private void drawDecorationView(Canvas canvas, RecyclerView parent, int index) {
        // A negative index means no group precedes the position.
        if (index < 0) {
            return;
        }
        // Header data is looked up by the group's start position, not by its index.
        mStickyItemDecorationCallback.drawGroupView(mDecorationView, mObjectMap.get(mGroupPosition[index]));
        verticalMeasureView(mDecorationView, parent);
        mDecorationView.draw(canvas);
    }

    private void verticalOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isFirst) {
            // Measures first so that mDecorationHeight is known before any offset is set.
            verticalMeasureView(mDecorationView, parent);
            LogUtils.i(mTList.toString());
            LogUtils.i(mList.toString());
            mStickyItemDecorationCallback.setGroupList(mTList,mList,mObjectMap);
            // Copied into an int array so Arrays.sort and Arrays.binarySearch can work on it.
            mGroupPosition = new int[mList.size()];
            for (int i = 0; i < mList.size(); i++) {
                mGroupPosition[i] = mList.get(i);
            }
            isFirst = false;
        }
        int position = parent.getChildAdapterPosition(view);
        // Reserves one header height above each group start; onDraw paints into this space.
        if (mObjectMap.get(position) != null) {
            outRect.top = mDecorationHeight;
        }
    }

    private void horizontalOffsets(Rect outRect, View view, RecyclerView parent) {
        if (isFirst) {
        }
    }

    private void horizontalMeasure(View decorationView, RecyclerView parent) {
        if (decorationView.getLayoutParams() == null) {
            decorationView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * 测量自己的View，需要自己来调用
     *
     * @param decorationView 需要显示的View
     * @param parent         RecyclerView
     */
    private void verticalMeasureView(final View decorationView, RecyclerView parent) {
        if (decorationView.getLayoutParams() == null) {
            decorationView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int widthSpec = View.MeasureSpec.
                makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
                //EXACTLY意味着所需大小加上边缘装饰由getChildMeasureSpec()返回。
        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(), decorationView.getLayoutParams().width);

        int childHeight = 0;
        // A fixed height from the layout params is used exactly; otherwise the view takes its
        // content height.
        if (decorationView.getLayoutParams().height > 0) {
            //大于0
            childHeight = View.MeasureSpec.makeMeasureSpec(decorationView.getLayoutParams().height, View.MeasureSpec.EXACTLY);
        } else {
            //不大于0
            childHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        decorationView.measure(childWidth, childHeight);
        // Layout at 0,0 gives the view a size for draw and getHeight; where it appears is set only
        // by canvas translation.
        decorationView.layout(0, 0, decorationView.getMeasuredWidth(), decorationView.getMeasuredHeight());
        mDecorationHeight = decorationView.getHeight();
    }

    private int getLayout(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int layout = -1;
        if (layoutManager instanceof LinearLayoutManager) {
            layout = ((LinearLayoutManager) layoutManager).getOrientation();
        }
        return layout;
    }

    //利用二分查找该位置是否是粘性布局
    private int searchDecorationPositionIndex(int[] mGroupPosition, int startPosition) {
        int index = -1;
        // Sorts in place because binarySearch needs ascending order. It returns the index on a hit
        // and otherwise a negative value encoding the insertion point.
        Arrays.sort(mGroupPosition);
        index = Arrays.binarySearch(mGroupPosition, startPosition);
        return index;
    }

}
