// Stand-in for QMUI's QMUISection (QMUI is not served): a header, its items and a fold state.
package com.qmuiteam.qmui.widget.section;

import java.util.ArrayList;
import java.util.List;

public class QMUISection<H extends QMUISection.Model<H>, T extends QMUISection.Model<T>> {

    public interface Model<T> {
        T cloneForDiff();

        boolean isSameItem(T other);

        boolean isSameContent(T other);
    }

    private final H mHeader;
    private final List<T> mItems;
    private boolean mFold;
    private boolean mExistAfterDataToLoad;

    public QMUISection(H header, List<T> items, boolean isFold) {
        mHeader = header;
        mItems = items == null ? new ArrayList<T>() : items;
        mFold = isFold;
    }

    public H getHeader() { return mHeader; }

    public T getItemAt(int index) { return mItems.get(index); }

    public boolean isFold() { return mFold; }

    public void setExistAfterDataToLoad(boolean existAfterDataToLoad) { mExistAfterDataToLoad = existAfterDataToLoad; }

    int getItemCount() { return mItems.size(); }

    void setFold(boolean fold) { mFold = fold; }

    boolean isExistAfterDataToLoad() { return mExistAfterDataToLoad; }
}
