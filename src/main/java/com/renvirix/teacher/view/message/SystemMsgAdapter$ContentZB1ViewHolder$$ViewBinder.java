/*
 * Binds a zb_1 row holder's six text views by id under the source and casts each to the field's
 * type: time, content, class name, class number, classroom and teacher. Each id must be present,
 * or bind throws. The returned unbinder has no listener to undo, so its unbind only nulls those
 * six holder fields, and it accepts just one call.
 */
package com.renvirix.teacher.view.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renvirix.teacher.R;

public class SystemMsgAdapter$ContentZB1ViewHolder$$ViewBinder<T extends SystemMsgAdapter.ContentZB1ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    SystemMsgAdapter$ContentZB1ViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_classname, "field 'tvClassName'");
    target.tvClassName = finder.castView(view, R.id.tv_classname, "field 'tvClassName'");
    view = finder.findRequiredView(source, R.id.tv_classnum, "field 'tvClassNum'");
    target.tvClassNum = finder.castView(view, R.id.tv_classnum, "field 'tvClassNum'");
    // Classroom and teacher complete the set of six views that the zb_1 branch of onBindViewHolder
    // writes to.
    view = finder.findRequiredView(source, R.id.tv_classroom, "field 'tvClassRoom'");
    target.tvClassRoom = finder.castView(view, R.id.tv_classroom, "field 'tvClassRoom'");
    view = finder.findRequiredView(source, R.id.tv_teacher, "field 'tvTeacher'");
    target.tvTeacher = finder.castView(view, R.id.tv_teacher, "field 'tvTeacher'");
    return unbinder;
  }

  protected SystemMsgAdapter$ContentZB1ViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new SystemMsgAdapter$ContentZB1ViewHolder$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SystemMsgAdapter.ContentZB1ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target was nulled by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTime = null;
      target.tvContent = null;
      target.tvClassName = null;
      target.tvClassNum = null;
      target.tvClassRoom = null;
      target.tvTeacher = null;
    }
  }
}
