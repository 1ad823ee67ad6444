// Stand-in for StickyDecoration's PowerfulStickyDecoration (StickyDecoration is not served): draws each group's header view above its first row and keeps the current group's header stuck at the top.
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import com.gavin.com.library.listener.PowerGroupListener;

public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {
    private final PowerGroupListener listener;
    private int groupHeight;
    private int divideHeight;
    private boolean cacheEnable;
    private final SparseArray<View> cache = new SparseArray<>();

    private PowerfulStickyDecoration(PowerGroupListener listener) {
        this.listener = listener;
    }

    private String name(int position) {
        return position < 0 ? null : listener.getGroupName(position);
    }

    private boolean isFirstInGroup(int position) {
        String n = name(position);
        return position == 0 || (n != null && !n.equals(name(position - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if (pos == RecyclerView.NO_POSITION || name(pos) == null) return;
        outRect.top = isFirstInGroup(pos) ? groupHeight : divideHeight;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int width = parent.getWidth() - parent.getPaddingRight() - left;
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos == RecyclerView.NO_POSITION || name(pos) == null) continue;
            if (i == 0) {
                // The first visible row's group header sticks to the top until the next group pushes it up.
                int bottom = Math.max(parent.getPaddingTop() + groupHeight, child.getTop());
                if (pos + 1 < count && isFirstInGroup(pos + 1)) bottom = Math.min(bottom, child.getBottom());
                drawHeader(c, groupStart(pos), left, bottom - groupHeight, width);
            } else if (isFirstInGroup(pos)) {
                drawHeader(c, pos, left, child.getTop() - groupHeight, width);
            }
        }
    }

    private int groupStart(int position) {
        while (position > 0 && !isFirstInGroup(position)) position--;
        return position;
    }

    private void drawHeader(Canvas c, int groupStart, int left, int top, int width) {
        View header = cacheEnable ? cache.get(groupStart) : null;
        if (header == null) {
            header = listener.getGroupView(groupStart);
            if (header == null) return;
            if (cacheEnable) cache.put(groupStart, header);
        }
        if (header.getWidth() != width || header.getHeight() != groupHeight) {
            header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));
            header.layout(0, 0, width, groupHeight);
        }
        c.save();
        c.translate(left, top);
        header.draw(c);
        c.restore();
    }

    public static class Builder {
        private final PowerfulStickyDecoration decoration;

        private Builder(PowerGroupListener listener) {
            decoration = new PowerfulStickyDecoration(listener);
        }

        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        public Builder setGroupHeight(int height) {
            decoration.groupHeight = height;
            return this;
        }

        public Builder setDivideHeight(int height) {
            decoration.divideHeight = height;
            return this;
        }

        public Builder setCacheEnable(boolean enable) {
            decoration.cacheEnable = enable;
            return this;
        }

        public PowerfulStickyDecoration build() {
            return decoration;
        }
    }
}
