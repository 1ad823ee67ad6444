/*
 * Binds an order_4 row holder's five text views: time, content, teacher, class time and classroom.
 * Each id is looked up under the source and the view is cast to the field's type. No listener is
 * attached, so the returned unbinder tracks only the holder. Its unbind sets the same five fields
 * back to null.
 */
package com.renvirix.teacher.view.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renvirix.teacher.R;

public class SystemMsgAdapter$ContentOrder4ViewHolder$$ViewBinder<T extends SystemMsgAdapter.ContentOrder4ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    SystemMsgAdapter$ContentOrder4ViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    // The teacher, class time and classroom views are as mandatory as time and content. A layout
    // missing any of them throws during bind.
    view = finder.findRequiredView(source, R.id.tv_teacher, "field 'tvTeacher'");
    target.tvTeacher = finder.castView(view, R.id.tv_teacher, "field 'tvTeacher'");
    view = finder.findRequiredView(source, R.id.tv_classtime, "field 'tvClassTime'");
    target.tvClassTime = finder.castView(view, R.id.tv_classtime, "field 'tvClassTime'");
    view = finder.findRequiredView(source, R.id.tv_classroom, "field 'tvClassRoom'");
    target.tvClassRoom = finder.castView(view, R.id.tv_classroom, "field 'tvClassRoom'");
    return unbinder;
  }

  protected SystemMsgAdapter$ContentOrder4ViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new SystemMsgAdapter$ContentOrder4ViewHolder$$ViewBinder.InnerUnbinder<T>(target);
  }

  /**
   * Holds only the target. Nothing besides the fields was set during bind, so there is nothing
   * else to undo.
   */
  protected static class InnerUnbinder<T extends SystemMsgAdapter.ContentOrder4ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second unbind, since the first one nulls target after clearing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the five fields that bind assigned.
     */
    protected void unbind(T target) {
      target.tvTime = null;
      target.tvContent = null;
      target.tvTeacher = null;
      target.tvClassTime = null;
      target.tvClassRoom = null;
    }
  }
}
