// Stand-in for QMUI's QMUIDefaultStickySectionAdapter (QMUI is not served): a section adapter with the plain holder type.
package com.qmuiteam.qmui.widget.section;

public abstract class QMUIDefaultStickySectionAdapter<H extends QMUISection.Model<H>, T extends QMUISection.Model<T>>
        extends QMUIStickySectionAdapter<H, T, QMUIStickySectionAdapter.ViewHolder> {
}
