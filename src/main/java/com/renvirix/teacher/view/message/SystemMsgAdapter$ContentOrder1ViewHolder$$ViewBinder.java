/*
 * Connects an order_1 row holder to its layout. bind finds the time and content text views under
 * the source and stores them in the holder, then puts a debounced listener on the pay view that
 * forwards taps to the holder's onClick. The unbinder it returns keeps the pay view, and its
 * unbind clears the two holder fields and removes that listener.
 */
package com.renvirix.teacher.view.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renvirix.teacher.R;

public class SystemMsgAdapter$ContentOrder1ViewHolder$$ViewBinder<T extends SystemMsgAdapter.ContentOrder1ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    SystemMsgAdapter$ContentOrder1ViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    // The pay view is not stored in the holder. The unbinder keeps it in view1 so that unbind can
    // take the listener off again.
    view = finder.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    unbinder.view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected SystemMsgAdapter$ContentOrder1ViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new SystemMsgAdapter$ContentOrder1ViewHolder$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SystemMsgAdapter.ContentOrder1ViewHolder> implements Unbinder {
    private T target;

    View view1;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails here, because the first call leaves target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTime = null;
      target.tvContent = null;
      view1.setOnClickListener(null);
    }
  }
}
