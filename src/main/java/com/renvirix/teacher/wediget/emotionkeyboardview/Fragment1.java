package com.renvirix.teacher.wediget.emotionkeyboardview;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A page for a face set the app does not have yet: shows its name, given under "Interge".
 */
public class Fragment1 extends BaseEmotionFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        if (getArguments() != null) tv.setText(getArguments().getString("Interge"));
        return tv;
    }
}
