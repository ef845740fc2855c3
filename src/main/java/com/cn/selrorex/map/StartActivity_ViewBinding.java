/*
 * Wires the views of StartActivity's layout into the activity's fields and routes taps on four of
 * them to the activity's onClick. The constructor looks up each view under source and keeps the
 * four clickable views in its own fields. unbind later nulls the activity's fields, detaches those
 * listeners and drops target, and it may run only once per binding.
 */
package com.cn.selrorex.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.selrorex.R;

public class StartActivity_ViewBinding<T extends StartActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * The four view fields keep the clickable views so unbind can remove their listeners without
   * looking them up again.
   */
  private View view2131690071;

  private View view2131690073;

  private View view2131689874;

  private View view2131689878;

  @UiThread
  public StartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup: the description string names the field and method in the error raised
    // when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.top_base_back, "field 'topBaseBack' and method 'onClick'");
    // castView checks that the found view really is an ImageView before it is stored in the typed
    // field.
    target.topBaseBack = Utils.castView(view, R.id.top_base_back, "field 'topBaseBack'", ImageView.class);
    view2131690071 = view;
    // Each listener captures target, so the views hold the activity until unbind clears them; the
    // debouncing wrapper drops taps that arrive before its re-enable step runs on the main thread,
    // then forwards the tap as doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and type-checked in one call and are not kept in
    // this class.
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
    target.startSpeedName = Utils.findRequiredViewAsType(source, R.id.start_speed_name, "field 'startSpeedName'", TextView.class);
    target.startSpeedValue = Utils.findRequiredViewAsType(source, R.id.start_speed_value, "field 'startSpeedValue'", TextView.class);
    target.startDistanceName = Utils.findRequiredViewAsType(source, R.id.start_distance_name, "field 'startDistanceName'", TextView.class);
    target.startDistanceValue = Utils.findRequiredViewAsType(source, R.id.start_distance_value, "field 'startDistanceValue'", TextView.class);
    target.startTravelTimeName = Utils.findRequiredViewAsType(source, R.id.start_travel_time_name, "field 'startTravelTimeName'", TextView.class);
    target.startTravelTimeValue = Utils.findRequiredViewAsType(source, R.id.start_travel_time_value, "field 'startTravelTimeValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_button_pause, "field 'startButtonPause' and method 'onClick'");
    target.startButtonPause = Utils.castView(view, R.id.start_button_pause, "field 'startButtonPause'", Button.class);
    view2131689874 = view;
    // All four listeners call the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_ib_lock, "field 'startIbLock' and method 'onClick'");
    target.startIbLock = Utils.castView(view, R.id.start_ib_lock, "field 'startIbLock'", ImageButton.class);
    view2131689878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityStart = Utils.findRequiredViewAsType(source, R.id.activity_start, "field 'activityStart'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here, because the last step of the first call sets target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBaseBack = null;
    target.topBaseTitle = null;
    target.topBaseHome = null;
    target.startSpeedName = null;
    target.startSpeedValue = null;
    target.startDistanceName = null;
    target.startDistanceValue = null;
    target.startTravelTimeName = null;
    target.startTravelTimeValue = null;
    target.startButtonPause = null;
    target.startIbLock = null;
    target.activityStart = null;

    // Removing the listeners breaks the reference that each one holds to target through the
    // captured constructor parameter.
    view2131690071.setOnClickListener(null);
    view2131690071 = null;
    view2131690073.setOnClickListener(null);
    view2131690073 = null;
    view2131689874.setOnClickListener(null);
    view2131689874 = null;
    view2131689878.setOnClickListener(null);
    view2131689878 = null;

    this.target = null;
  }
}
