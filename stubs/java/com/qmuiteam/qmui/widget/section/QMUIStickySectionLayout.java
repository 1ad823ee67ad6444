// Stand-in for QMUI's QMUIStickySectionLayout (QMUI is not served): a RecyclerView whose current section header can stay at the top.
package com.qmuiteam.qmui.widget.section;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class QMUIStickySectionLayout extends FrameLayout {
    private final RecyclerView mRecyclerView;
    private final FrameLayout mStickyContainer;
    private RecyclerView.ViewHolder mStickyHolder;

    public QMUIStickySectionLayout(Context context) {
        this(context, null);
    }

    public QMUIStickySectionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mStickyContainer = new FrameLayout(context);
        mStickyContainer.setVisibility(GONE);
        addView(mStickyContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /** sticky: the header of the first visible row's section is kept at the top. */
    public <H extends QMUISection.Model<H>, T extends QMUISection.Model<T>, VH extends QMUIStickySectionAdapter.ViewHolder>
    void setAdapter(final QMUIStickySectionAdapter<H, T, VH> adapter, boolean sticky) {
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.clearOnScrollListeners();
        mStickyContainer.removeAllViews();
        mStickyContainer.setVisibility(GONE);
        mStickyHolder = null;
        if (!sticky) return;
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                updateSticky(adapter);
            }
        });
    }

    private <VH extends QMUIStickySectionAdapter.ViewHolder> void updateSticky(QMUIStickySectionAdapter<?, ?, VH> adapter) {
        View first = mRecyclerView.getChildAt(0);
        int headerPos = first == null ? -1 : adapter.findHeaderPosition(mRecyclerView.getChildAdapterPosition(first));
        if (headerPos < 0) {
            mStickyContainer.setVisibility(GONE);
            return;
        }
        if (mStickyHolder == null) {
            mStickyHolder = adapter.onCreateViewHolder(mStickyContainer, QMUIStickySectionAdapter.TYPE_HEADER);
            mStickyContainer.addView(mStickyHolder.itemView);
        }
        @SuppressWarnings("unchecked") VH holder = (VH) mStickyHolder;
        adapter.onBindViewHolder(holder, headerPos);
        mStickyContainer.setVisibility(VISIBLE);
        int height = mStickyContainer.getHeight();
        View next = mRecyclerView.findChildViewUnder(1, height);
        int nextPos = next == null ? -1 : mRecyclerView.getChildAdapterPosition(next);
        boolean pushed = nextPos > headerPos && adapter.getItemViewType(nextPos) == QMUIStickySectionAdapter.TYPE_HEADER;
        mStickyContainer.setTranslationY(pushed ? Math.min(0, next.getTop() - height) : 0);
    }
}
