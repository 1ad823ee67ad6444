/*
 * Butter Knife view binder for SystemMsgFragment. bind looks up each required view in source by
 * id, casts it to the field's type and stores it on the fragment. It then returns an Unbinder that
 * later nulls those same five fields.
 */
package com.renvirix.teacher.view.message;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renvirix.teacher.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SystemMsgFragment$$ViewBinder<T extends SystemMsgFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds the target until unbind is called.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and castView fails when the view
    // is not of the field's type. The quoted string names the field in that failure message.
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (SwipeRecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (RefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.classheaderView, "field 'classheaderView'");
    target.classheaderView = (ClassicsHeader) finder.castView(view, R.id.classheaderView, "field 'classheaderView'");
    view = (View) finder.findRequiredView(source, R.id.classfooterView, "field 'classfooterView'");
    target.classfooterView = (ClassicsFooter) finder.castView(view, R.id.classfooterView, "field 'classfooterView'");
    view = (View) finder.findRequiredView(source, R.id.img_nodata, "field 'imgNodate'");
    target.imgNodate = (ImageView) finder.castView(view, R.id.img_nodata, "field 'imgNodate'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SystemMsgFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first call clears target below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields assigned in bind; a subclass that overrides this can clear more.
     */
    protected void unbind(T target) {
      target.recyclerView = null;
      target.mRefreshLayout = null;
      target.classheaderView = null;
      target.classfooterView = null;
      target.imgNodate = null;
    }
  }
}
