/*
 * Binds a tk_6 row holder's time, content and class name text views under the source. It returns
 * an unbinder that clears those same three fields when unbind is called once.
 */
package com.renvirix.teacher.view.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renvirix.teacher.R;

public class SystemMsgAdapter$ContentTK6ViewHolder$$ViewBinder<T extends SystemMsgAdapter.ContentTK6ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    SystemMsgAdapter$ContentTK6ViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    // Like the other lookups, this one is mandatory: a missing tv_classname id aborts bind.
    view = finder.findRequiredView(source, R.id.tv_classname, "field 'tvClassName'");
    target.tvClassName = finder.castView(view, R.id.tv_classname, "field 'tvClassName'");
    return unbinder;
  }

  protected SystemMsgAdapter$ContentTK6ViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new SystemMsgAdapter$ContentTK6ViewHolder$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SystemMsgAdapter.ContentTK6ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, so later calls end here with an exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTime = null;
      target.tvContent = null;
      target.tvClassName = null;
    }
  }
}
