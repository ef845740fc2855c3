/*
 * Binds the six auto-shutdown popup widgets onto a SettingActivity.AutoShutViewHolder and later
 * releases them. The constructor looks up each id in source and assigns the matching holder field,
 * failing at once if an id is absent or has the wrong type. unbind reverses this and works only
 * once per binding.
 */
package com.cn.selrorex.vehicle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.selrorex.R;

public class SettingActivity$AutoShutViewHolder_ViewBinding<T extends SettingActivity.AutoShutViewHolder>
    implements Unbinder {
  /**
   * Holder being filled. unbind sets it back to null, and that null is what marks the binding as
   * spent.
   */
  protected T target;

  @UiThread
  public SettingActivity$AutoShutViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted description goes into the exception raised when the id is missing from the popup
    // layout.
    target.autoShutRb10 = Utils.findRequiredViewAsType(source, R.id.auto_shut_rb_10, "field 'autoShutRb10'", RadioButton.class);
    target.autoShutRb30 = Utils.findRequiredViewAsType(source, R.id.auto_shut_rb_30, "field 'autoShutRb30'", RadioButton.class);
    target.autoShutRb60 = Utils.findRequiredViewAsType(source, R.id.auto_shut_rb_60, "field 'autoShutRb60'", RadioButton.class);
    target.autoShutRb90 = Utils.findRequiredViewAsType(source, R.id.auto_shut_rb_90, "field 'autoShutRb90'", RadioButton.class);
    target.autoShutRb120 = Utils.findRequiredViewAsType(source, R.id.auto_shut_rb_120, "field 'autoShutRb120'", RadioButton.class);
    target.autoShutRg = Utils.findRequiredViewAsType(source, R.id.auto_shut_rg, "field 'autoShutRg'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.autoShutRb10 = null;
    target.autoShutRb30 = null;
    target.autoShutRb60 = null;
    target.autoShutRb90 = null;
    target.autoShutRb120 = null;
    target.autoShutRg = null;

    this.target = null;
  }
}
