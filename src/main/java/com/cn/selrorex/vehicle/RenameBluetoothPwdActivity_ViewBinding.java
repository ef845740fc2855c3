/*
 * Connects RenameBluetoothPwdActivity's annotated fields to the views in a given view tree and
 * routes clicks on the back, home and OK views to its onClick method. The constructor looks up
 * each view by resource id and fails if a required view is missing or has the wrong type. It keeps
 * the three clickable views in fields so that unbind can later detach their listeners. unbind
 * clears the target's view fields, removes those listeners and drops the target, and it can
 * succeed only once per binding.
 */
package com.cn.selrorex.vehicle;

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

public class RenameBluetoothPwdActivity_ViewBinding<T extends RenameBluetoothPwdActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Holds the top_base_back view for unbind; the next two fields hold the OK button and the home
   * view.
   */
  private View view2131690071;

  private View view2131689701;

  private View view2131690073;

  @UiThread
  public RenameBluetoothPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topBaseImage = Utils.findRequiredViewAsType(source, R.id.top_base_image, "field 'topBaseImage'", ImageView.class);
    target.topBaseFramlayout = Utils.findRequiredViewAsType(source, R.id.top_base_framlayout, "field 'topBaseFramlayout'", FrameLayout.class);
    // For views that also get a listener, the lookup and the typed cast are done in two steps so
    // the plain View can be kept for unbind. The description names both the field and the method
    // so an error message can point at either.
    view = Utils.findRequiredView(source, R.id.top_base_back, "field 'topBaseBack' and method 'onClick'");
    target.topBaseBack = Utils.castView(view, R.id.top_base_back, "field 'topBaseBack'", ImageView.class);
    view2131690071 = view;
    // The debouncing listener ignores further clicks that arrive before the current one is
    // released on the main thread, then passes the clicked view to the activity's onClick.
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
    target.activityRenameBluetoothPwdOldEt = Utils.findRequiredViewAsType(source, R.id.activity_change_password_old_et, "field 'activityRenameBluetoothPwdOldEt'", EditText.class);
    target.activityRenameBluetoothPwdNewEt = Utils.findRequiredViewAsType(source, R.id.activity_change_password_new_et, "field 'activityRenameBluetoothPwdNewEt'", EditText.class);
    target.activityRenameBluetoothPwdReNewEt = Utils.findRequiredViewAsType(source, R.id.activity_change_password_re_new_et, "field 'activityRenameBluetoothPwdReNewEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_change_password_button_ok, "field 'activityRenameBluetoothPwdButtonOk' and method 'onClick'");
    target.activityRenameBluetoothPwdButtonOk = Utils.castView(view, R.id.activity_change_password_button_ok, "field 'activityRenameBluetoothPwdButtonOk'", Button.class);
    view2131689701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityRenameBluetoothPwd = Utils.findRequiredViewAsType(source, R.id.activity_rename_bluetooth_pwd, "field 'activityRenameBluetoothPwd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second call, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBaseImage = null;
    target.topBaseFramlayout = null;
    target.topBaseBack = null;
    target.topBaseTitle = null;
    target.topBaseHome = null;
    target.activityRenameBluetoothPwdOldEt = null;
    target.activityRenameBluetoothPwdNewEt = null;
    target.activityRenameBluetoothPwdReNewEt = null;
    target.activityRenameBluetoothPwdButtonOk = null;
    target.activityRenameBluetoothPwd = null;

    // The anonymous listeners capture target, so detaching them stops these views from keeping the
    // activity reachable.
    view2131690071.setOnClickListener(null);
    view2131690071 = null;
    view2131690073.setOnClickListener(null);
    view2131690073 = null;
    view2131689701.setOnClickListener(null);
    view2131689701 = null;

    this.target = null;
  }
}
