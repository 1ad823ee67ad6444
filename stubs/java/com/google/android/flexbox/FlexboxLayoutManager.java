// Stand-in for flexbox's FlexboxLayoutManager (flexbox is not served): lays RecyclerView items out in rows that wrap, scrolling vertically.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    private int flexWrap = FlexWrap.WRAP;
    private int alignItems = AlignItems.STRETCH;
    private int scroll;
    private int contentHeight;

    public FlexboxLayoutManager(Context context) {
    }

    /** This stand-in lays out rows (FlexDirection.ROW) only. */
    public void setFlexDirection(int flexDirection) {
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    /** This stand-in packs items at the start of each line (JustifyContent.FLEX_START) only. */
    public void setJustifyContent(int justifyContent) {
    }

    public void setAlignItems(int alignItems) {
        this.alignItems = alignItems;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int right = getWidth() - getPaddingRight();
        int y = getPaddingTop();
        int x = getPaddingLeft();
        List<View> line = new ArrayList<>();
        // Every item is bound, attached and laid out on each pass, whether visible or not. The
        // library lays out only the items in view and recycles the rest.
        for (int i = 0; i < state.getItemCount(); i++) {
            View v = recycler.getViewForPosition(i);
            addView(v);
            measureChildWithMargins(v, 0, 0);
            int w = outerWidth(v);
            // With any other wrap value, all items go on one line at their measured widths and run
            // past the right edge. The library instead shrinks them by their flex shrink.
            if (flexWrap == FlexWrap.WRAP && !line.isEmpty() && x + w > right) {
                y += layoutLine(line, y);
                line.clear();
                x = getPaddingLeft();
            }
            line.add(v);
            x += w;
        }
        y += layoutLine(line, y);
        contentHeight = y + getPaddingBottom();
        int max = Math.max(0, contentHeight - getHeight());
        int s = Math.min(scroll, max);
        scroll = 0;
        if (s > 0) scrollVerticallyBy(s, recycler, state);
    }

    private int layoutLine(List<View> line, int top) {
        int height = 0;
        for (View v : line) height = Math.max(height, outerHeight(v));
        int x = getPaddingLeft();
        for (View v : line) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
            if (alignItems == AlignItems.STRETCH && outerHeight(v) < height) {
                int decor = getDecoratedMeasuredHeight(v) - v.getMeasuredHeight();
                v.measure(View.MeasureSpec.makeMeasureSpec(v.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height - decor - lp.topMargin - lp.bottomMargin, View.MeasureSpec.EXACTLY));
            }
            int w = outerWidth(v);
            layoutDecoratedWithMargins(v, x, top, x + w, top + outerHeight(v));
            x += w;
        }
        return height;
    }

    private int outerWidth(View v) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
        return getDecoratedMeasuredWidth(v) + lp.leftMargin + lp.rightMargin;
    }

    private int outerHeight(View v) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
        return getDecoratedMeasuredHeight(v) + lp.topMargin + lp.bottomMargin;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int d = Math.max(-scroll, Math.min(dy, Math.max(0, contentHeight - getHeight()) - scroll));
        scroll += d;
        offsetChildrenVertical(-d);
        return d;
    }
}
