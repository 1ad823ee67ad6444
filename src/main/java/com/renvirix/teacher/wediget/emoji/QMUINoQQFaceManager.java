package com.renvirix.teacher.wediget.emoji;

import com.qmuiteam.qmui.qqface.IQMUIQQFaceManager;

/**
 * Face manager of the chat texts: faces travel and show as their emoji characters, so no "[name]"
 * tag is turned into a picture and the text is shown as written.
 */
public class QMUINoQQFaceManager implements IQMUIQQFaceManager {
    @Override
    public int getFaceRes(String name) {
        return 0;
    }
}
