/*
 * Binds a TravleViewHolder to the travel-info panel: its header, the distance and time name/value
 * pairs, the ll_1 row and the stop button. The constructor resolves each id under source and casts
 * it to the declared class. It fails at once when a view is missing or has another type, so the
 * panel layout and the holder's fields have to change together. unbind empties the same ten fields
 * and then forgets the target, so a later unbind sees the null target and throws.
 */
package com.cn.selrorex.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.selrorex.R;

public class MapTravleActivity$TravleViewHolder_ViewBinding<T extends MapTravleActivity.TravleViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MapTravleActivity$TravleViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The header ids are resolved inside this panel's own view, so they refer to different widgets
    // from the same ids in the start layout.
    target.topBaseFramlayout = Utils.findRequiredViewAsType(source, R.id.top_base_framlayout, "field 'topBaseFramlayout'", FrameLayout.class);
    target.topBaseBack = Utils.findRequiredViewAsType(source, R.id.top_base_back, "field 'topBaseBack'", ImageView.class);
    target.topBaseTitle = Utils.findRequiredViewAsType(source, R.id.top_base_title, "field 'topBaseTitle'", TextView.class);
    target.topBaseHome = Utils.findRequiredViewAsType(source, R.id.top_base_home, "field 'topBaseHome'", ImageView.class);
    target.travleMapDistanceName = Utils.findRequiredViewAsType(source, R.id.travle_map_distance_name, "field 'travleMapDistanceName'", TextView.class);
    target.travleMapDistanceValue = Utils.findRequiredViewAsType(source, R.id.travle_map_distance_value, "field 'travleMapDistanceValue'", TextView.class);
    target.travleMapTimeName = Utils.findRequiredViewAsType(source, R.id.travle_map_time_name, "field 'travleMapTimeName'", TextView.class);
    target.travleMapTimeValue = Utils.findRequiredViewAsType(source, R.id.travle_map_time_value, "field 'travleMapTimeValue'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.travleMapButtonStop = Utils.findRequiredViewAsType(source, R.id.travle_map_button_stop, "field 'travleMapButtonStop'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Thrown on any call after the first, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBaseFramlayout = null;
    target.topBaseBack = null;
    target.topBaseTitle = null;
    target.topBaseHome = null;
    target.travleMapDistanceName = null;
    target.travleMapDistanceValue = null;
    target.travleMapTimeName = null;
    target.travleMapTimeValue = null;
    target.ll1 = null;
    target.travleMapButtonStop = null;

    this.target = null;
  }
}
