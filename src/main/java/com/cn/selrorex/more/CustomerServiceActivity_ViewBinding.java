/*
 * Binds CustomerServiceActivity's annotated fields to an inflated layout and forwards clicks on
 * back, home, the call entry and the email entry to the activity's onClick. Each clickable view is
 * also kept in a field of this class so its listener can be removed later. unbind clears the
 * activity's eight view fields and then those four listeners, and may run only once per binding.
 */
package com.cn.selrorex.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.selrorex.R;

public class CustomerServiceActivity_ViewBinding<T extends CustomerServiceActivity> implements Unbinder {
  /**
   * Null once unbind has run; a second unbind uses this to fail fast.
   */
  protected T target;

  /**
   * One stored view per click target, four in all, kept only so unbind can detach their listeners.
   */
  private View view2131690071;

  private View view2131690073;

  private View view2131689709;

  private View view2131689710;

  @UiThread
  public CustomerServiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Plain views are found and type-checked in one step; a missing id or wrong type throws with
    // the field name in the message.
    target.topBaseImage = Utils.findRequiredViewAsType(source, R.id.top_base_image, "field 'topBaseImage'", ImageView.class);
    target.topBaseFramlayout = Utils.findRequiredViewAsType(source, R.id.top_base_framlayout, "field 'topBaseFramlayout'", FrameLayout.class);
    // Clickable views are found first and cast separately, because the same instance is stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.top_base_back, "field 'topBaseBack' and method 'onClick'");
    target.topBaseBack = Utils.castView(view, R.id.top_base_back, "field 'topBaseBack'", ImageView.class);
    view2131690071 = view;
    // Debounced so that rapid repeat taps on a button reach onClick once.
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
    // The call entry's click goes to onClick, where the CALL_PHONE permission check happens.
    view = Utils.findRequiredView(source, R.id.customer_service_call, "field 'customerServiceCall' and method 'onClick'");
    target.customerServiceCall = Utils.castView(view, R.id.customer_service_call, "field 'customerServiceCall'", TextView.class);
    view2131689709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The email entry is wired the same way and leads to the feedback screen in onClick.
    view = Utils.findRequiredView(source, R.id.customer_service_email, "field 'customerServiceEmail' and method 'onClick'");
    target.customerServiceEmail = Utils.castView(view, R.id.customer_service_email, "field 'customerServiceEmail'", TextView.class);
    view2131689710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root layout is bound but has no click handler.
    target.activityCustomerService = Utils.findRequiredViewAsType(source, R.id.activity_customer_service, "field 'activityCustomerService'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind already ran, instead of failing on the null target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call is caught by the check above.
    this.target = null;

    // Drops the activity's references to the views so they are not used after unbinding.
    target.topBaseImage = null;
    target.topBaseFramlayout = null;
    target.topBaseBack = null;
    target.topBaseTitle = null;
    target.topBaseHome = null;
    target.customerServiceCall = null;
    target.customerServiceEmail = null;
    target.activityCustomerService = null;

    // Listeners are detached through this class's own fields, since the activity's fields are
    // already null.
    view2131690071.setOnClickListener(null);
    view2131690071 = null;
    view2131690073.setOnClickListener(null);
    view2131690073 = null;
    view2131689709.setOnClickListener(null);
    view2131689709 = null;
    view2131689710.setOnClickListener(null);
    view2131689710 = null;
  }
}
