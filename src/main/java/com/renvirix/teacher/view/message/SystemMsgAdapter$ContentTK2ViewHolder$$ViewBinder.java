/*
 * Binds a tk_2 row holder. The time, content, class name, class number, origin class and origin
 * time views are found under the source, cast and stored in the holder. The returned unbinder
 * keeps only the holder, because no listener is set. Its unbind nulls all six fields once, and a
 * second unbind is rejected.
 */
package com.renvirix.teacher.view.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renvirix.teacher.R;

public class SystemMsgAdapter$ContentTK2ViewHolder$$ViewBinder<T extends SystemMsgAdapter.ContentTK2ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    SystemMsgAdapter$ContentTK2ViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_classname, "field 'tvClassName'");
    target.tvClassName = finder.castView(view, R.id.tv_classname, "field 'tvClassName'");
    view = finder.findRequiredView(source, R.id.tv_classnum, "field 'tvClassNum'");
    target.tvClassNum = finder.castView(view, R.id.tv_classnum, "field 'tvClassNum'");
    // The origin class and origin time views are required like the rest, so the tk_2 layout must
    // contain both ids.
    view = finder.findRequiredView(source, R.id.tv_originclass, "field 'tvOriginClass'");
    target.tvOriginClass = finder.castView(view, R.id.tv_originclass, "field 'tvOriginClass'");
    view = finder.findRequiredView(source, R.id.tv_origintime, "field 'tvOriginTime'");
    target.tvOriginTime = finder.castView(view, R.id.tv_origintime, "field 'tvOriginTime'");
    return unbinder;
  }

  protected SystemMsgAdapter$ContentTK2ViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new SystemMsgAdapter$ContentTK2ViewHolder$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SystemMsgAdapter.ContentTK2ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the fields in the order they were bound. The public unbind calls this before it drops
     * its own target reference.
     */
    protected void unbind(T target) {
      target.tvTime = null;
      target.tvContent = null;
      target.tvClassName = null;
      target.tvClassNum = null;
      target.tvOriginClass = null;
      target.tvOriginTime = null;
    }
  }
}
