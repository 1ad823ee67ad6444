/*
 * Model for a QMUI sectioned-list header, identified only by its text. Two headers with equal
 * text, or both with null text, count as the same item. isSameContent always returns true, so a
 * matching header is never reported as changed in content.
 */
package com.renvirix.teacher.view.widget;

import com.qmuiteam.qmui.widget.section.QMUISection;

/**
 * Header of a class-list section; its text (the "yearClassType" group) is its identity.
 */
public class SectionHeader implements QMUISection.Model<SectionHeader> {
    private final String text;

    public SectionHeader(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public SectionHeader cloneForDiff() {
        return new SectionHeader(text);
    }

    @Override
    public boolean isSameItem(SectionHeader other) {
        return text == null ? other.text == null : text.equals(other.text);
    }

    @Override
    public boolean isSameContent(SectionHeader other) {
        return true;
    }
}
