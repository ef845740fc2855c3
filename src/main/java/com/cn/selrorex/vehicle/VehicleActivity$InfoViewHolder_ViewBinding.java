/*
 * Binds the five value TextViews of the vehicle info popup onto an InfoViewHolder: the constructor
 * looks each one up by id in the given source view and stores it on the target, and unbind sets
 * them all back to null. Each binding can be unbound only once.
 */
package com.cn.selrorex.vehicle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.selrorex.R;

public class VehicleActivity$InfoViewHolder_ViewBinding<T extends VehicleActivity.InfoViewHolder> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as released.
   */
  protected T target;

  @UiThread
  public VehicleActivity$InfoViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the source view or is not a TextView, so
    // a broken layout surfaces here rather than at first use.
    target.vehicleInfoSpeedValue = Utils.findRequiredViewAsType(source, R.id.vehicle_info_speed_value, "field 'vehicleInfoSpeedValue'", TextView.class);
    target.vehicleInfoPowerValue = Utils.findRequiredViewAsType(source, R.id.vehicle_info_power_value, "field 'vehicleInfoPowerValue'", TextView.class);
    target.vehicleInfoOdoValue = Utils.findRequiredViewAsType(source, R.id.vehicle_info_odo_value, "field 'vehicleInfoOdoValue'", TextView.class);
    target.vehicleInfoTripValue = Utils.findRequiredViewAsType(source, R.id.vehicle_info_trip_value, "field 'vehicleInfoTripValue'", TextView.class);
    target.vehicleInfoBatteryValue = Utils.findRequiredViewAsType(source, R.id.vehicle_info_battery_value, "field 'vehicleInfoBatteryValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vehicleInfoSpeedValue = null;
    target.vehicleInfoPowerValue = null;
    target.vehicleInfoOdoValue = null;
    target.vehicleInfoTripValue = null;
    target.vehicleInfoBatteryValue = null;

    this.target = null;
  }
}
