/*
 * Connects a VehicleSelectActivity to its layout. The constructor finds each required view under
 * source, casts it to its widget type and stores it on the target. On the OK button and the three
 * bottom radio buttons it also installs a debouncing listener that calls target.onClick, and it
 * keeps those four views here so unbind can remove the listeners. unbind nulls every bound field
 * and reference and may be called only once.
 */
package com.cn.selrorex.vehicle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.selrorex.R;

public class VehicleSelectActivity_ViewBinding<T extends VehicleSelectActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the OK button's view so its listener can be removed; the next three fields hold the
   * vehicle, enjoy and more radio buttons, in that order.
   */
  private View view2131689760;

  private View view2131689763;

  private View view2131689764;

  private View view2131689765;

  /**
   * Must run on the UI thread; any missing id or wrong widget type throws during screen creation,
   * naming the field in the message.
   */
  @UiThread
  public VehicleSelectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views with no handler are only looked up and cast, and no reference to them is kept here.
    target.vehicleSelectViewpager = Utils.findRequiredViewAsType(source, R.id.vehicle_select_viewpager, "field 'vehicleSelectViewpager'", ViewPager.class);
    target.activityVehivleSelect = Utils.findRequiredViewAsType(source, R.id.activity_vehivle_select, "field 'activityVehivleSelect'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.vehicle_select_button_ok, "field 'vehicleSelectButtonOk' and method 'onClick'");
    target.vehicleSelectButtonOk = Utils.castView(view, R.id.vehicle_select_button_ok, "field 'vehicleSelectButtonOk'", Button.class);
    view2131689760 = view;
    // The debouncing listener ignores a repeat tap that comes before clicks are re-enabled on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick, so it has to branch on the tapped view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_action_vehicle, "field 'bottomActionVehicle' and method 'onClick'");
    target.bottomActionVehicle = Utils.castView(view, R.id.bottom_action_vehicle, "field 'bottomActionVehicle'", RadioButton.class);
    view2131689763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_action_enjoy, "field 'bottomActionEnjoy' and method 'onClick'");
    target.bottomActionEnjoy = Utils.castView(view, R.id.bottom_action_enjoy, "field 'bottomActionEnjoy'", RadioButton.class);
    view2131689764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_action_more, "field 'bottomActionMore' and method 'onClick'");
    target.bottomActionMore = Utils.castView(view, R.id.bottom_action_more, "field 'bottomActionMore'", RadioButton.class);
    view2131689765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The group is bound only as a field; its three buttons carry the listeners.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.bottom_action_rg, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated call throws, because the first call cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vehicleSelectViewpager = null;
    target.activityVehivleSelect = null;
    target.vehicleSelectButtonOk = null;
    target.bottomActionVehicle = null;
    target.bottomActionEnjoy = null;
    target.bottomActionMore = null;
    target.radioGroup = null;

    // Removing each listener drops the anonymous listener's reference to target before the view
    // reference itself is cleared.
    view2131689760.setOnClickListener(null);
    view2131689760 = null;
    view2131689763.setOnClickListener(null);
    view2131689763 = null;
    view2131689764.setOnClickListener(null);
    view2131689764 = null;
    view2131689765.setOnClickListener(null);
    view2131689765 = null;

    this.target = null;
  }
}
