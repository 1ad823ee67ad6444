package com.renvirix.teacher.entity;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * A school area of the branch school, as the campus filter lists it.
 */
public class BranchSchoolBean implements IPickerViewData {
    private String id;
    private String text;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String getPickerViewText() {
        return text;
    }
}
