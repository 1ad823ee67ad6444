package com.renvirix.teacher.listener;

/**
 * Click on a child view of a list row. type tells which child was tapped.
 */
public interface OnItemChildClickListener<T> {
    void onChildClick(int type, T bean, int position);
}
