/*
 * Connects ChangePasswordActivity's annotated view fields to the views of an inflated layout, and
 * routes clicks on back, home and OK to the activity's onClick. The constructor fills every field
 * from the source view and keeps the three clickable views in its own fields. Later, unbind nulls
 * the activity's fields and detaches those listeners. The two calls must run in that order, and a
 * second unbind throws.
 */
package com.cn.selrorex.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.selrorex.R;

public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Clickable views are stored here so unbind can still remove their listeners after the
   * activity's own fields are cleared.
   */
  private View view2131690071;

  private View view2131690073;

  private View view2131689701;

  @UiThread
  public ChangePasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the layout lacks the id or
    // the view has a different type, so a layout mismatch surfaces as soon as binding runs.
    target.topBaseImage = Utils.findRequiredViewAsType(source, R.id.top_base_image, "field 'topBaseImage'", ImageView.class);
    target.topBaseFramlayout = Utils.findRequiredViewAsType(source, R.id.top_base_framlayout, "field 'topBaseFramlayout'", FrameLayout.class);
    // Views that carry a click handler are looked up once and then cast, because the same instance
    // is both stored in the activity and given a listener.
    view = Utils.findRequiredView(source, R.id.top_base_back, "field 'topBaseBack' and method 'onClick'");
    target.topBaseBack = Utils.castView(view, R.id.top_base_back, "field 'topBaseBack'", ImageView.class);
    view2131690071 = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before it re-enables
    // itself on the main thread, so a fast double tap reaches onClick once.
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
    // The three password inputs have no click handler, so they are only looked up and assigned.
    target.activityChangePasswordOldEt = Utils.findRequiredViewAsType(source, R.id.activity_change_password_old_et, "field 'activityChangePasswordOldEt'", EditText.class);
    target.activityChangePasswordNewEt = Utils.findRequiredViewAsType(source, R.id.activity_change_password_new_et, "field 'activityChangePasswordNewEt'", EditText.class);
    target.activityChangePasswordReNewEt = Utils.findRequiredViewAsType(source, R.id.activity_change_password_re_new_et, "field 'activityChangePasswordReNewEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_change_password_button_ok, "field 'activityChangePasswordButtonOk' and method 'onClick'");
    target.activityChangePasswordButtonOk = Utils.castView(view, R.id.activity_change_password_button_ok, "field 'activityChangePasswordButtonOk'", Button.class);
    view2131689701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityRenameBluetoothPwd = Utils.findRequiredViewAsType(source, R.id.activity_rename_bluetooth_pwd, "field 'activityRenameBluetoothPwd'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind here, before the field assignments below run against a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call fails at the check above.
    this.target = null;

    target.topBaseImage = null;
    target.topBaseFramlayout = null;
    target.topBaseBack = null;
    target.topBaseTitle = null;
    target.topBaseHome = null;
    target.activityChangePasswordOldEt = null;
    target.activityChangePasswordNewEt = null;
    target.activityChangePasswordReNewEt = null;
    target.activityChangePasswordButtonOk = null;
    target.activityRenameBluetoothPwd = null;

    // Listeners are removed through the stored views, because the activity's fields were already
    // set to null just above.
    view2131690071.setOnClickListener(null);
    view2131690071 = null;
    view2131690073.setOnClickListener(null);
    view2131690073 = null;
    view2131689701.setOnClickListener(null);
    view2131689701 = null;
  }
}
