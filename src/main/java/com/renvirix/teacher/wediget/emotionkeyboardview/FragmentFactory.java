package com.renvirix.teacher.wediget.emotionkeyboardview;

import android.support.v4.app.Fragment;

/**
 * Makes the page of a face set for the emotion panel.
 */
public class FragmentFactory {
    /** The classic faces, the one face set the app has. */
    public static final int EMOTION_CLASSIC_TYPE = 1;
    private static FragmentFactory sInstance;

    public static synchronized FragmentFactory getSingleFactoryInstance() {
        if (sInstance == null) sInstance = new FragmentFactory();
        return sInstance;
    }

    public Fragment getFragment(int emotionType) {
        return emotionType == EMOTION_CLASSIC_TYPE
                ? BaseEmotionFragment.newInstance(EmotiomComplateFragment.class, null) : null;
    }
}
