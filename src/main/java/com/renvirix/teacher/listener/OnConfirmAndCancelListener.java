package com.renvirix.teacher.listener;

/**
 * Result of a confirm/cancel dialog: the confirmed value, or a cancel.
 */
public interface OnConfirmAndCancelListener {
    void onConfirm(Object value);

    void onCancel();
}
