/*
 * Keeps static track of WaitDialog progress dialogs for the whole app. Each show method builds a
 * dialog through createDialog, which also stores it in mProgress, then shows it and adds it to
 * mProgressList. Changing the message and checking whether a dialog is showing act only on the
 * latest dialog, mProgress. A cannelable value of 0 marks a dialog that Back dismisses and that
 * closeProgress closes; any other value keeps the dialog open until closeCannelProgress, which
 * closes every showing dialog.
 */
package com.renvirix.teacher.wediget.view;

import android.content.Context;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.renvirix.teacher.R;
import com.renvirix.teacher.wediget.dialog.WaitDialog;

import java.util.ArrayList;
import java.util.Iterator;

public class ProgressManager {
    /**
     * The last dialog created, even if its show call later failed.
     */
    private static WaitDialog mProgress;
    /**
     * Holds only dialogs that showed successfully; a dialog whose show call throws is never added.
     */
    private static ArrayList<WaitDialog> mProgressList = new ArrayList<WaitDialog>();

    private static WaitDialog createDialog(Context context, String message
            , final int cannelable) {
        mProgress = new WaitDialog(context, R.style.waitingDialogStyle);
        mProgress.setIsCannelable(cannelable);
        // Disables the system's Back cancel, so the key listener alone decides what Back does.
        mProgress.setCancelable(false);

        mProgress.setOnKeyListener(
                (dialog, keyCode, event) -> {
                    // Back closes and unregisters only dialogs with cannelable 0; the listener
                    // runs on both key down and key up, so the second call dismisses an
                    // already-closed dialog and finds nothing to remove.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (cannelable == 0) {
                            dialog.dismiss();
                            mProgressList.remove(dialog);
                            return true;
                        }
                    }
                    return false;
                }
        );
        mProgress.setMessage(message);
        return mProgress;
    }

    public static WaitDialog showProgress(Context context, String message) {
        //结束当前的WaitDialog，对于重复请求，前面的请求会被关闭掉
        closeProgress();

        WaitDialog wait = createDialog(context, message, 0);
        wait.setCancelable(false);
        try {
            wait.show();
        } catch (Exception e) {
            //对于已经被回收了的Context调用会抛出异常
            e.printStackTrace();
            // Returns null when show throws, for example with a context that has already been
            // destroyed, so callers must handle null.
            return null;
        }
        mProgressList.add(wait);
        return wait;
    }

    public static WaitDialog showProgress(Context context, String message, int cannelable) { // 编辑中的等待菊花，传入上下文，字符串，0取消
        //结束当前的WaitDialog，对于重复请求，前面的请求会被关闭掉

        closeProgress();
        // Dialogs created with a cannelable value other than 0 are not closed by a later
        // closeProgress.
        WaitDialog wait = createDialog(context, message, cannelable);
        try {
            wait.show();
        } catch (Exception e) {
            //对于已经被回收了的Context调用会抛出异常
            e.printStackTrace();
            return null;
        }

        mProgressList.add(wait);
        return wait;
    }

    public static void showProgress(Context context, String message, boolean fromService) {
        WaitDialog wait = createDialog(context, message, 0);
        // A system window type so the dialog can appear without an activity window; showing it
        // needs the overlay permission, and exceptions from show reach the caller.
        wait.getWindow().setType(WindowManager.LayoutParams.TYPE_PHONE);
        wait.show();
        mProgress.show();
        mProgressList.add(wait);
    }

    public static void showProgress(Context context, String message, boolean fromService, int cannelable) {
        WaitDialog wait = createDialog(context, message, cannelable);
        wait.getWindow().setType(WindowManager.LayoutParams.TYPE_PHONE);
        wait.show();
        mProgress.show();
        mProgressList.add(wait);
    }

    /**
     * Only the most recently created dialog gets the new message.
     */
    public static void changeProgressShowMessage(String message) {
        if (mProgress != null && mProgress.isShowing())
            mProgress.changeMessage(message);
    }

    public static boolean isProgressShowing() {
        return (mProgress != null && mProgress.isShowing());
    }

    /**
     * Dismisses only showing dialogs with cannelable 0 and removes them through the iterator,
     * which avoids a ConcurrentModificationException; dialogs that are not showing stay in the
     * list, and the result is always true.
     */
    public static boolean closeProgress() {
        try {
            if (!mProgressList.isEmpty()) {
                for (Iterator<WaitDialog> it = mProgressList.iterator(); it.hasNext(); ) {
                    WaitDialog dialog = it.next();
                    if (dialog.isShowing() && dialog.getIsCannelable() == 0) {
                        it.remove();
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }


    /**
     * Like closeProgress, but it closes every showing dialog whatever its cannelable value.
     */
    public static boolean closeCannelProgress() {
        try {
            if (!mProgressList.isEmpty()) {
                for (Iterator<WaitDialog> it = mProgressList.iterator(); it.hasNext(); ) {
                    WaitDialog dialog = it.next();
                    if (dialog.isShowing()) {
                        it.remove();
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
