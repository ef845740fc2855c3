/*
 * Connects BatteryInfoActivity to its layout. The constructor finds each view by id under source,
 * casts it to the declared type and stores it in the activity's fields. The back, home and OK
 * views get click listeners that forward to the activity's onClick. Those three views are kept in
 * fields so unbind can later detach their listeners, clear every activity field and the target,
 * and throw on a second call.
 */
package com.cn.selrorex.vehicle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.selrorex.R;

public class BatteryInfoActivity_ViewBinding<T extends BatteryInfoActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, and the second-call check
   * relies on that.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listener from the back view; the next two fields do
   * the same for the home and OK views.
   */
  private View view2131690071;

  private View view2131690073;

  private View view2131689696;

  /**
   * Must run on the UI thread once the layout is in place. findRequiredView and
   * findRequiredViewAsType throw if an id is missing or the view has the wrong type, naming the
   * field in the message.
   */
  @UiThread
  public BatteryInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topBaseFramlayout = Utils.findRequiredViewAsType(source, R.id.top_base_framlayout, "field 'topBaseFramlayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.top_base_back, "field 'topBaseBack' and method 'onClick'");
    target.topBaseBack = Utils.castView(view, R.id.top_base_back, "field 'topBaseBack'", ImageView.class);
    view2131690071 = view;
    // DebouncingOnClickListener filters rapid repeat taps, then calls doClick, which passes the
    // tapped view on so onClick can switch on its id.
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
    target.batteryInfoPowerImage = Utils.findRequiredViewAsType(source, R.id.battery_info_power_image, "field 'batteryInfoPowerImage'", ImageView.class);
    target.batteryInfoPowerText = Utils.findRequiredViewAsType(source, R.id.battery_info_power_text, "field 'batteryInfoPowerText'", TextView.class);
    target.batteryInfoRemainLifeText = Utils.findRequiredViewAsType(source, R.id.battery_info_remain_life_text, "field 'batteryInfoRemainLifeText'", TextView.class);
    target.batteryInfoLastChargeText = Utils.findRequiredViewAsType(source, R.id.battery_info_last_charge_text, "field 'batteryInfoLastChargeText'", TextView.class);
    target.batteryInfoDischargeText = Utils.findRequiredViewAsType(source, R.id.battery_info_discharge_text, "field 'batteryInfoDischargeText'", TextView.class);
    target.batteryInfoTemperatureText = Utils.findRequiredViewAsType(source, R.id.battery_info_temperature_text, "field 'batteryInfoTemperatureText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.battery_info_button_ok, "field 'batteryInfoButtonOk' and method 'onClick'");
    target.batteryInfoButtonOk = Utils.castView(view, R.id.battery_info_button_ok, "field 'batteryInfoButtonOk'", Button.class);
    view2131689696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityBatteryInfo = Utils.findRequiredViewAsType(source, R.id.activity_battery_info, "field 'activityBatteryInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBaseFramlayout = null;
    target.topBaseBack = null;
    target.topBaseTitle = null;
    target.topBaseHome = null;
    target.batteryInfoPowerImage = null;
    target.batteryInfoPowerText = null;
    target.batteryInfoRemainLifeText = null;
    target.batteryInfoLastChargeText = null;
    target.batteryInfoDischargeText = null;
    target.batteryInfoTemperatureText = null;
    target.batteryInfoButtonOk = null;
    target.activityBatteryInfo = null;

    // Listeners are detached because each anonymous listener captures the activity through target.
    view2131690071.setOnClickListener(null);
    view2131690071 = null;
    view2131690073.setOnClickListener(null);
    view2131690073 = null;
    view2131689696.setOnClickListener(null);
    view2131689696 = null;

    // Clearing target last marks this binding as used up.
    this.target = null;
  }
}
