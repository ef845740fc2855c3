/*
 * Connects a TermsConditionActivity to the views inside a given root view. The constructor looks
 * up each required view by id and writes it into the activity's fields. It also routes clicks on
 * the back and home images to the activity's onClick, keeping those two views in its own fields.
 * unbind reverses this: it nulls the activity's view fields, detaches both listeners and drops the
 * activity reference, so it can succeed once per binding.
 */
package com.cn.selrorex.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.selrorex.R;

public class TermsConditionActivity_ViewBinding<T extends TermsConditionActivity> implements Unbinder {
  protected T target;

  private View view2131690071;

  private View view2131690073;

  /**
   * Each lookup throws if the id is absent from source or the view has another class, so a layout
   * missing any of these five views fails here instead of at first use.
   */
  @UiThread
  public TermsConditionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topBaseFramlayout = Utils.findRequiredViewAsType(source, R.id.top_base_framlayout, "field 'topBaseFramlayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.top_base_back, "field 'topBaseBack' and method 'onClick'");
    target.topBaseBack = Utils.castView(view, R.id.top_base_back, "field 'topBaseBack'", ImageView.class);
    view2131690071 = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind removes it; the debouncing base drops a repeat click that comes before it resets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topBaseTitle = Utils.findRequiredViewAsType(source, R.id.top_base_title, "field 'topBaseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_base_home, "field 'topBaseHome' and method 'onClick'");
    target.topBaseHome = Utils.castView(view, R.id.top_base_home, "field 'topBaseHome'", ImageView.class);
    view2131690073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
  }

  /**
   * Overrides must call this method. A second call finds target already null and throws before
   * touching any view.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBaseFramlayout = null;
    target.topBaseBack = null;
    target.topBaseTitle = null;
    target.topBaseHome = null;
    target.web_view = null;

    view2131690071.setOnClickListener(null);
    view2131690071 = null;
    view2131690073.setOnClickListener(null);
    view2131690073 = null;

    this.target = null;
  }
}
