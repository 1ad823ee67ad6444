/*
 * Binds an order_5 row holder. Only the time and content text views are looked up under the source
 * and stored. The returned unbinder can later null those two fields. No listener is involved.
 */
package com.renvirix.teacher.view.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renvirix.teacher.R;

public class SystemMsgAdapter$ContentOrder5ViewHolder$$ViewBinder<T extends SystemMsgAdapter.ContentOrder5ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups, even though this binder stores no view in it.
    SystemMsgAdapter$ContentOrder5ViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    return unbinder;
  }

  protected SystemMsgAdapter$ContentOrder5ViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new SystemMsgAdapter$ContentOrder5ViewHolder$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SystemMsgAdapter.ContentOrder5ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws, because target was cleared by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTime = null;
      target.tvContent = null;
    }
  }
}
