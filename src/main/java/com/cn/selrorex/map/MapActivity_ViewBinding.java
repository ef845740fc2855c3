/*
 * Connects a MapActivity to nine views in its layout: each is found by id and stored in a field of
 * the target. The back image and the start/pause image also get debouncing click listeners that
 * forward to the target's onViewClicked(View). unbind reverses all of this by nulling the fields,
 * detaching both listeners and clearing target, so it can run only once per binding.
 */
package com.cn.selrorex.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.selrorex.R;

public class MapActivity_ViewBinding<T extends MapActivity> implements Unbinder {
  protected T target;

  /**
   * Private handles to the two clickable views; only unbind reads them, to detach their listeners.
   */
  private View view2131689664;

  private View view2131689669;

  @UiThread
  public MapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws if map_back_image is missing or is not an ImageView, so a layout change
    // shows up at binding time.
    view = Utils.findRequiredView(source, R.id.map_back_image, "field 'mapBackImage' and method 'onViewClicked'");
    target.mapBackImage = Utils.castView(view, R.id.map_back_image, "field 'mapBackImage'", ImageView.class);
    view2131689664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners share onViewClicked, so the target has to tell the back image and the
        // start/pause image apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.mapSpeedKph = Utils.findRequiredViewAsType(source, R.id.map_speed_kph, "field 'mapSpeedKph'", TextView.class);
    target.mapSpeed = Utils.findRequiredViewAsType(source, R.id.map_speed, "field 'mapSpeed'", TextView.class);
    target.mapDistanceKm = Utils.findRequiredViewAsType(source, R.id.map_distance_km, "field 'mapDistanceKm'", TextView.class);
    target.mapDistance = Utils.findRequiredViewAsType(source, R.id.map_distance, "field 'mapDistance'", TextView.class);
    target.mapTravelTime = Utils.findRequiredViewAsType(source, R.id.map_travel_time, "field 'mapTravelTime'", TextView.class);
    target.mapTime = Utils.findRequiredViewAsType(source, R.id.map_time, "field 'mapTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.map_start_pause, "field 'mapStartPause' and method 'onViewClicked'");
    target.mapStartPause = Utils.castView(view, R.id.map_start_pause, "field 'mapStartPause'", ImageView.class);
    view2131689669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityMap = Utils.findRequiredViewAsType(source, R.id.activity_map, "field 'activityMap'", FrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws here instead of
    // dereferencing cleared handles.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapBackImage = null;
    target.mapSpeedKph = null;
    target.mapSpeed = null;
    target.mapDistanceKm = null;
    target.mapDistance = null;
    target.mapTravelTime = null;
    target.mapTime = null;
    target.mapStartPause = null;
    target.activityMap = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which hold
    // target.
    view2131689664.setOnClickListener(null);
    view2131689664 = null;
    view2131689669.setOnClickListener(null);
    view2131689669 = null;

    this.target = null;
  }
}
