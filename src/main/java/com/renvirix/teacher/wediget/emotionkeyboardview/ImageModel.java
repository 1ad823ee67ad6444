package com.renvirix.teacher.wediget.emotionkeyboardview;

import android.graphics.drawable.Drawable;

/** One tab of the emotion panel's bottom bar. */
public class ImageModel {
    public Drawable icon;
    public String flag;
    public boolean isSelected;
}
