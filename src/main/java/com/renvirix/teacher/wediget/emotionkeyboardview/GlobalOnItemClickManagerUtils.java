/*
 * One shared instance holds the chat input that every face grid writes into. attachToEditText must
 * be called before taps have any effect, and the most recent attach replaces the earlier one.
 */
package com.renvirix.teacher.wediget.emotionkeyboardview;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.AdapterView;

import com.qmuiteam.qmui.qqface.QQFace;
import com.renvirix.teacher.R;
import com.renvirix.teacher.wediget.emoji.ChatEditText;

/**
 * Sends the taps on face pages to the attached chat input: a face is added as a span, the delete
 * key deletes backwards.
 */
public class GlobalOnItemClickManagerUtils {
    static final String DELETE = "删除";
    private static GlobalOnItemClickManagerUtils sInstance;
    private ChatEditText mEditText;

    public static synchronized GlobalOnItemClickManagerUtils getInstance(Context context) {
        if (sInstance == null) sInstance = new GlobalOnItemClickManagerUtils();
        return sInstance;
    }

    public void attachToEditText(ChatEditText editText) {
        mEditText = editText;
    }

    AdapterView.OnItemClickListener getOnItemClickListener() {
        return (parent, view, position, id) -> {
            // Taps that arrive before an input is attached are dropped.
            if (mEditText == null) return;
            QQFace face = (QQFace) parent.getItemAtPosition(position);
            if (DELETE.equals(face.getName())) {
                // A DEL down and up pair acts like a backspace. When it cuts into a face span,
                // ChatEditText removes the whole face.
                mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            } else {
                // The face goes in with a leading space and no message, so its segment gets the
                // face type and no userId.
                mEditText.addSpan(" ", face.getName(), R.color.text_color_5b5, null, false);
            }
        };
    }
}
