/*
 * Binds a VehicleActivity's view fields to views found under a source view, sends clicks on seven
 * of those views to the activity's onClick, and undoes all of it in unbind. The constructor looks
 * up each required view by resource id, casts it to the type of its field, and stores it on the
 * target. For each clickable view it also keeps the view in a field of its own and attaches a
 * debouncing listener. unbind clears the target's fields, detaches each stored listener and drops
 * the target, so a second call throws.
 */
package com.cn.selrorex.vehicle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.selrorex.R;
import com.cn.selrorex.utils.viewUtils.CircleView;

public class VehicleActivity_ViewBinding<T extends VehicleActivity> implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind clears it; unbind treats null here as a
   * sign that the bindings were already cleared.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from the back view. The six view fields
   * below play the same role for the other clickable views.
   */
  private View view2131690071;

  private View view2131690073;

  private View view2131690086;

  private View view2131690087;

  private View view2131690088;

  private View view2131689901;

  private View view2131689897;

  @UiThread
  public VehicleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topBaseImage = Utils.findRequiredViewAsType(source, R.id.top_base_image, "field 'topBaseImage'", ImageView.class);
    // For clickable views, the lookup and the cast are separate steps, so the same view can also
    // be kept in a field and its listener removed later.
    view = Utils.findRequiredView(source, R.id.top_base_back, "field 'topBaseBack' and method 'onClick'");
    target.topBaseBack = Utils.castView(view, R.id.top_base_back, "field 'topBaseBack'", ImageView.class);
    view2131690071 = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly. Every listener
    // here calls the same target.onClick, which receives the clicked view and must tell the views
    // apart by it.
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
    view = Utils.findRequiredView(source, R.id.vehicle_bottom_bar_rb_standby, "field 'vehicleBottomBarRbStandby' and method 'onClick'");
    target.vehicleBottomBarRbStandby = Utils.castView(view, R.id.vehicle_bottom_bar_rb_standby, "field 'vehicleBottomBarRbStandby'", TextView.class);
    view2131690086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_bottom_bar_rb_setting, "field 'vehicleBottomBarRbSetting' and method 'onClick'");
    target.vehicleBottomBarRbSetting = Utils.castView(view, R.id.vehicle_bottom_bar_rb_setting, "field 'vehicleBottomBarRbSetting'", TextView.class);
    view2131690087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_bottom_bar_rb_mode, "field 'vehicleBottomBarRbMode' and method 'onClick'");
    target.vehicleBottomBarRbMode = Utils.castView(view, R.id.vehicle_bottom_bar_rb_mode, "field 'vehicleBottomBarRbMode'", TextView.class);
    view2131690088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
    // The vehicle_bottom_bar_rg view is bound as a LinearLayout, so the layout element must be a
    // LinearLayout or a subclass of it.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.vehicle_bottom_bar_rg, "field 'radioGroup'", LinearLayout.class);
    target.vehicleActivityIvMabiao = Utils.findRequiredViewAsType(source, R.id.vehicle_activity_iv_mabiao, "field 'vehicleActivityIvMabiao'", ImageView.class);
    target.vehicleActivityTextSpeed = Utils.findRequiredViewAsType(source, R.id.vehicle_activity_text_speed, "field 'vehicleActivityTextSpeed'", TextView.class);
    target.vehicleActivityTextSpeedUnit = Utils.findRequiredViewAsType(source, R.id.vehicle_activity_text_speed_unit, "field 'vehicleActivityTextSpeedUnit'", TextView.class);
    target.vehicleActivityIvPower = Utils.findRequiredViewAsType(source, R.id.vehicle_activity_iv_power, "field 'vehicleActivityIvPower'", ImageView.class);
    target.vehicleActivityIvImage = Utils.findRequiredViewAsType(source, R.id.vehicle_activity_iv_image, "field 'vehicleActivityIvImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.vehicle_activity_button_info, "field 'vehicleActivityButtonInfo' and method 'onClick'");
    target.vehicleActivityButtonInfo = Utils.castView(view, R.id.vehicle_activity_button_info, "field 'vehicleActivityButtonInfo'", Button.class);
    view2131689901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vehicleJindu = Utils.findRequiredViewAsType(source, R.id.vehicle_jindu, "field 'vehicleJindu'", ImageView.class);
    // The cast fails unless the layout uses the app's CircleView class, or a subclass of it, for
    // this id.
    target.circleviewSpeed = Utils.findRequiredViewAsType(source, R.id.circleview_speed, "field 'circleviewSpeed'", CircleView.class);
    target.vehicleZhizhen = Utils.findRequiredViewAsType(source, R.id.vehicle_zhizhen, "field 'vehicleZhizhen'", ImageView.class);
    // Unlike most fields here, this field keeps its underscored name, and the error description
    // quotes that name.
    view = Utils.findRequiredView(source, R.id.vehicle_activity_gps_travle, "field 'vehicle_activity_gps_travle' and method 'onClick'");
    target.vehicle_activity_gps_travle = Utils.castView(view, R.id.vehicle_activity_gps_travle, "field 'vehicle_activity_gps_travle'", ImageView.class);
    view2131689897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vehicle_activity_iv_power_text = Utils.findRequiredViewAsType(source, R.id.vehicle_activity_iv_power_text, "field 'vehicle_activity_iv_power_text'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Reads the field once into a local, so the check and the nulling both use the same reference.
    T target = this.target;
    // Ends up here if unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every field the constructor set on the target, so the activity keeps no references to
    // the bound views.
    target.topBaseImage = null;
    target.topBaseBack = null;
    target.topBaseTitle = null;
    target.topBaseHome = null;
    target.vehicleBottomBarRbStandby = null;
    target.vehicleBottomBarRbSetting = null;
    target.vehicleBottomBarRbMode = null;
    target.activityMain = null;
    target.radioGroup = null;
    target.vehicleActivityIvMabiao = null;
    target.vehicleActivityTextSpeed = null;
    target.vehicleActivityTextSpeedUnit = null;
    target.vehicleActivityIvPower = null;
    target.vehicleActivityIvImage = null;
    target.vehicleActivityButtonInfo = null;
    target.vehicleJindu = null;
    target.circleviewSpeed = null;
    target.vehicleZhizhen = null;
    target.vehicle_activity_gps_travle = null;
    target.vehicle_activity_iv_power_text = null;

    // Each stored view is non-null here only if the constructor ran to the end, because a failed
    // lookup in it leaves later fields unset. Setting a null listener removes the debouncing
    // callback, which still holds the target.
    view2131690071.setOnClickListener(null);
    view2131690071 = null;
    view2131690073.setOnClickListener(null);
    view2131690073 = null;
    view2131690086.setOnClickListener(null);
    view2131690086 = null;
    view2131690087.setOnClickListener(null);
    view2131690087 = null;
    view2131690088.setOnClickListener(null);
    view2131690088 = null;
    view2131689901.setOnClickListener(null);
    view2131689901 = null;
    view2131689897.setOnClickListener(null);
    view2131689897 = null;

    // Cleared last; this is what makes a later unbind call throw.
    this.target = null;
  }
}
