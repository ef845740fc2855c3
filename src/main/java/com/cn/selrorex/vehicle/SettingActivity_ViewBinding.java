/*
 * Connects SettingActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up every id in source, failing if one is missing or has the wrong type, and
 * assigns the result to the activity field. For each of the eight clickable views it also installs
 * a debounced listener that forwards to target.onClick. Those views are kept in private fields so
 * that unbind can detach their listeners, null the activity's fields and mark the binding spent. A
 * second unbind throws.
 */
package com.cn.selrorex.vehicle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.selrorex.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * The eight view fields below are kept only so unbind can remove the listeners installed in the
   * constructor.
   */
  private View topBaseBackView;
  private View topBaseHomeView;
  private View settingChangeNameView;
  private View settingChangePwdView;
  private View settingBatteryInfoView;
  private View batteryShutdownView;
  private View settingButtonOkView;
  private View t6BalanceImageView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the activity field, remembered
    // in its private field, and then given a listener.
    View view;
    target.topBaseFramlayout = Utils.findRequiredViewAsType(source, R.id.top_base_framlayout, "field 'topBaseFramlayout'", FrameLayout.class);
    // The description names both the field and the method, so the error for a missing view shows
    // what needed it.
    view = Utils.findRequiredView(source, R.id.top_base_back, "field 'topBaseBack' and method 'onClick'");
    target.topBaseBack = Utils.castView(view, R.id.top_base_back, "field 'topBaseBack'", ImageView.class);
    topBaseBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled. doClick then passes the view to the activity's switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topBaseTitle = Utils.findRequiredViewAsType(source, R.id.top_base_title, "field 'topBaseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_base_home, "field 'topBaseHome' and method 'onClick'");
    target.topBaseHome = Utils.castView(view, R.id.top_base_home, "field 'topBaseHome'", ImageView.class);
    topBaseHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_change_name, "field 'settingChangeName' and method 'onClick'");
    target.settingChangeName = Utils.castView(view, R.id.setting_change_name, "field 'settingChangeName'", TextView.class);
    settingChangeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_change_pwd, "field 'settingChangePwd' and method 'onClick'");
    target.settingChangePwd = Utils.castView(view, R.id.setting_change_pwd, "field 'settingChangePwd'", TextView.class);
    settingChangePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The unit buttons get no listener here. The activity registers itself on their RadioGroup in
    // initEvent.
    target.settingRbMph = Utils.findRequiredViewAsType(source, R.id.setting_rb_mph, "field 'settingRbMph'", RadioButton.class);
    target.settingRbKph = Utils.findRequiredViewAsType(source, R.id.setting_rb_kph, "field 'settingRbKph'", RadioButton.class);
    target.settingUnitRg = Utils.findRequiredViewAsType(source, R.id.setting_rg_unit, "field 'settingUnitRg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.setting_battery_info, "field 'settingBatteryInfo' and method 'onClick'");
    target.settingBatteryInfo = Utils.castView(view, R.id.setting_battery_info, "field 'settingBatteryInfo'", TextView.class);
    settingBatteryInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.battery_shutdown, "field 'batteryShutdown' and method 'onClick'");
    target.batteryShutdown = Utils.castView(view, R.id.battery_shutdown, "field 'batteryShutdown'", TextView.class);
    batteryShutdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_button_ok, "field 'settingButtonOk' and method 'onClick'");
    target.settingButtonOk = Utils.castView(view, R.id.setting_button_ok, "field 'settingButtonOk'", Button.class);
    settingButtonOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activitySetting = Utils.findRequiredViewAsType(source, R.id.activity_setting, "field 'activitySetting'", LinearLayout.class);
    // Required whatever the vehicle type is. initData only changes its visibility.
    target.t6_balance = Utils.findRequiredViewAsType(source, R.id.t6_balance, "field 't6_balance'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.t6_balance_image, "field 't6_balance_image' and method 'onClick'");
    target.t6_balance_image = Utils.castView(view, R.id.t6_balance_image, "field 't6_balance_image'", ImageView.class);
    t6BalanceImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again after the fields are cleared throws instead of acting on a stale
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBaseFramlayout = null;
    target.topBaseBack = null;
    target.topBaseTitle = null;
    target.topBaseHome = null;
    target.settingChangeName = null;
    target.settingChangePwd = null;
    target.settingRbMph = null;
    target.settingRbKph = null;
    target.settingUnitRg = null;
    target.settingBatteryInfo = null;
    target.batteryShutdown = null;
    target.settingButtonOk = null;
    target.activitySetting = null;
    target.t6_balance = null;
    target.t6_balance_image = null;

    // Removing each listener drops the reference to target that the anonymous listener held
    // through the view.
    topBaseBackView.setOnClickListener(null);
    topBaseBackView = null;
    topBaseHomeView.setOnClickListener(null);
    topBaseHomeView = null;
    settingChangeNameView.setOnClickListener(null);
    settingChangeNameView = null;
    settingChangePwdView.setOnClickListener(null);
    settingChangePwdView = null;
    settingBatteryInfoView.setOnClickListener(null);
    settingBatteryInfoView = null;
    batteryShutdownView.setOnClickListener(null);
    batteryShutdownView = null;
    settingButtonOkView.setOnClickListener(null);
    settingButtonOkView = null;
    t6BalanceImageView.setOnClickListener(null);
    t6BalanceImageView = null;

    // Marks the binding as spent for the check above.
    this.target = null;
  }
}
