// Stand-in for QMUI's IQMUIQQFaceManager (QMUI is not served): maps a face name to its drawable.
package com.qmuiteam.qmui.qqface;

public interface IQMUIQQFaceManager {
    /** Drawable resource of the face written as "[name]" in text, or 0 when there is none. */
    int getFaceRes(String name);
}
