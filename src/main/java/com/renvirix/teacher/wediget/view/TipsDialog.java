/*
 * Static factories that build QMUI tip dialogs: two with the loading icon and fixed captions for
 * loading and saving, and failure and success dialogs whose caption the caller passes in. Each
 * call creates a new dialog for the given context and returns it unshown, so the caller shows and
 * dismisses it.
 */
package com.renvirix.teacher.wediget.view;

import android.content.Context;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class TipsDialog {
    /**
     * Loading 对话框
     *
     * @param context context
     */
    public static QMUITipDialog createLoadingDialog(Context context) {
        // Every call builds a fresh instance, so dialogs from repeated calls must be dismissed
        // separately.
        QMUITipDialog tipDialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        return tipDialog;
    }

    /**
     * 保存中对话框
     *
     * @param context context
     */
    public static QMUITipDialog createSaveDialog(Context context) {
        QMUITipDialog tipDialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在保存")
                .create();
        return tipDialog;
    }

    /**
     * 失败对话框
     *
     * @param context context
     * @param error   失败提示文字
     */
    public static QMUITipDialog createErrorDialog(Context context, String error) {
        // Same builder chain as the loading dialogs, but with the failure icon and the caller's
        // text as the caption.
        QMUITipDialog tipDialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(error)
                .create();
        return tipDialog;

    }

    /**
     * 成功对话框
     *
     * @param context context
     * @param success 成功提示文字
     */
    public static QMUITipDialog createSuccessDialog(Context context, String success) {
        // The success dialog differs from the failure one only in its icon type.
        QMUITipDialog tipDialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord(success)
                .create();
        return tipDialog;
    }

}
