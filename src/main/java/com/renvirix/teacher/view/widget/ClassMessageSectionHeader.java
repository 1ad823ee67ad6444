/*
 * Holds the title of one section in a QMUI sectioned list and tells the list's diffing how to
 * compare sections. Two headers count as the same item when their texts are equal, including both
 * being null. isSameContent always returns true, so a matching header is never treated as changed.
 */
package com.renvirix.teacher.view.widget;

import com.qmuiteam.qmui.widget.section.QMUISection;

@SuppressWarnings({"EqualsReplaceableByObjectsCall", "unused"})
public class ClassMessageSectionHeader implements QMUISection.Model<ClassMessageSectionHeader> {
    private final String text;

    public ClassMessageSectionHeader(String text) {
        this.text = text;
    }

    public String getText() {
        // Both branches return the stored value unchanged, so null comes back as null.
        if ("".equals(text)){
            return  "";
        }else {
            return text;
        }

    }

    @Override
    public ClassMessageSectionHeader cloneForDiff() {
        return new ClassMessageSectionHeader(getText());
    }

    @Override
    public boolean isSameItem(ClassMessageSectionHeader other) {
        return this.text == other.text || (this.text != null && this.text.equals(other.text));
    }

    @Override
    public boolean isSameContent(ClassMessageSectionHeader other) {
        return true;
    }
}
