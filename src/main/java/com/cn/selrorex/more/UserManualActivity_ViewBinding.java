/*
 * Binds a UserManualActivity to the views under a root view. Six required views are looked up by
 * id and written into the activity's fields. Four of them, the back and home images and the two
 * manual entries, get debounced listeners that forward to the activity's onClick. Those four are
 * also kept in this object's own fields, so unbind can detach their listeners before dropping the
 * activity reference.
 */
package com.cn.selrorex.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.selrorex.R;

public class UserManualActivity_ViewBinding<T extends UserManualActivity> implements Unbinder {
  protected T target;

  private View view2131690071;

  private View view2131690073;

  private View view2131689721;

  private View view2131689722;

  /**
   * Throws if any of the six ids is missing from source or maps to a view of another class; the
   * description strings name the field involved in that error.
   */
  @UiThread
  public UserManualActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topBaseFramlayout = Utils.findRequiredViewAsType(source, R.id.top_base_framlayout, "field 'topBaseFramlayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.top_base_back, "field 'topBaseBack' and method 'onClick'");
    target.topBaseBack = Utils.castView(view, R.id.top_base_back, "field 'topBaseBack'", ImageView.class);
    view2131690071 = view;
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
    // user_t3 and user_t6 go through the same find, cast, store and listen steps as the header
    // images, so all four clicks reach the single onClick, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.user_t3, "field 'user_t3' and method 'onClick'");
    target.user_t3 = Utils.castView(view, R.id.user_t3, "field 'user_t3'", TextView.class);
    view2131689721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_t6, "field 'user_t6' and method 'onClick'");
    target.user_t6 = Utils.castView(view, R.id.user_t6, "field 'user_t6'", TextView.class);
    view2131689722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the six view fields and removes the four listeners, each of which holds target, so the
   * views stop keeping the activity reachable. Overrides must call this method. It may run once
   * only, since a second call finds target null and throws.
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
    target.user_t3 = null;
    target.user_t6 = null;

    view2131690071.setOnClickListener(null);
    view2131690071 = null;
    view2131690073.setOnClickListener(null);
    view2131690073 = null;
    view2131689721.setOnClickListener(null);
    view2131689721 = null;
    view2131689722.setOnClickListener(null);
    view2131689722 = null;

    this.target = null;
  }
}
