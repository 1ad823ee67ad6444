package com.renvirix.teacher.utils;

import com.qmuiteam.qmui.qqface.IQMUIQQFaceManager;
import com.qmuiteam.qmui.qqface.QQFace;
import com.renvirix.teacher.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat's emoji faces: 96 faces named by their emoji character (written "[name]" in text),
 * from U+1F600..U+1F64F and U+1F910..U+1F91F. The app has no face pictures, so every face shows
 * the icon_face drawable.
 */
public class QDQQFaceManager implements IQMUIQQFaceManager {
    private static final QDQQFaceManager INSTANCE = new QDQQFaceManager();
    private final List<QQFace> faces = new ArrayList<>();
    private final Map<String, Integer> resByName = new HashMap<>();

    private QDQQFaceManager() {
        addRange(0x1F600, 0x1F64F);
        addRange(0x1F910, 0x1F91F);
    }

    private void addRange(int first, int last) {
        for (int cp = first; cp <= last; cp++) {
            String name = new String(Character.toChars(cp));
            faces.add(new QQFace(name, R.drawable.icon_face));
            resByName.put(name, R.drawable.icon_face);
        }
    }

    public static QDQQFaceManager getInstance() {
        return INSTANCE;
    }

    public List<QQFace> getQQFaceList() {
        return Collections.unmodifiableList(faces);
    }

    @Override
    public int getFaceRes(String name) {
        Integer res = resByName.get(name);
        return res == null ? 0 : res;
    }
}
