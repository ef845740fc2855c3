/*
 * Connects the fields of a StartViewHolder to the views of an inflated ride-start layout, and
 * later releases them. The constructor finds each view by its resource id under source, checks it
 * against the declared widget class and stores it in the holder. A layout that lacks any of these
 * ids, or holds a different widget type, therefore fails at construction. unbind clears every
 * field and then the stored target, so each binding can be unbound only once: a second call finds
 * no target and throws.
 */
package com.cn.selrorex.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.selrorex.R;

public class MapTravleActivity$StartViewHolder_ViewBinding<T extends MapTravleActivity.StartViewHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind and is null afterwards; unbind relies on that to detect a
   * repeated call.
   */
  protected T target;

  /**
   * Runs on the UI thread because it reads the view tree. The quoted text passed with each lookup
   * names the field in the error raised when the id is absent or the view has another type.
   */
  @UiThread
  public MapTravleActivity$StartViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The four top_base ids form a header that the travel-info binding also looks up, each in its
    // own inflated view.
    target.topBaseFramlayout = Utils.findRequiredViewAsType(source, R.id.top_base_framlayout, "field 'topBaseFramlayout'", FrameLayout.class);
    target.topBaseBack = Utils.findRequiredViewAsType(source, R.id.top_base_back, "field 'topBaseBack'", ImageView.class);
    target.topBaseTitle = Utils.findRequiredViewAsType(source, R.id.top_base_title, "field 'topBaseTitle'", TextView.class);
    target.topBaseHome = Utils.findRequiredViewAsType(source, R.id.top_base_home, "field 'topBaseHome'", ImageView.class);
    target.startSpeedName = Utils.findRequiredViewAsType(source, R.id.start_speed_name, "field 'startSpeedName'", TextView.class);
    target.startSpeedValue = Utils.findRequiredViewAsType(source, R.id.start_speed_value, "field 'startSpeedValue'", TextView.class);
    target.startDistanceName = Utils.findRequiredViewAsType(source, R.id.start_distance_name, "field 'startDistanceName'", TextView.class);
    target.startDistanceValue = Utils.findRequiredViewAsType(source, R.id.start_distance_value, "field 'startDistanceValue'", TextView.class);
    target.startTravelTimeName = Utils.findRequiredViewAsType(source, R.id.start_travel_time_name, "field 'startTravelTimeName'", TextView.class);
    target.startTravelTimeValue = Utils.findRequiredViewAsType(source, R.id.start_travel_time_value, "field 'startTravelTimeValue'", TextView.class);
    target.startButtonPause = Utils.findRequiredViewAsType(source, R.id.start_button_pause, "field 'startButtonPause'", Button.class);
    target.startIbLock = Utils.findRequiredViewAsType(source, R.id.start_ib_lock, "field 'startIbLock'", ImageButton.class);
    target.startIbPhoto = Utils.findRequiredViewAsType(source, R.id.start_ib_photo, "field 'startIbPhoto'", ImageView.class);
    target.startIbSetting = Utils.findRequiredViewAsType(source, R.id.start_ib_setting, "field 'startIbSetting'", ImageView.class);
    target.activityStart = Utils.findRequiredViewAsType(source, R.id.activity_start, "field 'activityStart'", LinearLayout.class);
    target.startButtonResume = Utils.findRequiredViewAsType(source, R.id.start_button_resume, "field 'startButtonResume'", Button.class);
    target.startButtonStop = Utils.findRequiredViewAsType(source, R.id.start_button_stop, "field 'startButtonStop'", Button.class);
    target.startRlResumeStop = Utils.findRequiredViewAsType(source, R.id.start_rl_resume_stop, "field 'startRlResumeStop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached on any call after the first, because the last step below clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBaseFramlayout = null;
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
    target.startIbPhoto = null;
    target.startIbSetting = null;
    target.activityStart = null;
    target.startButtonResume = null;
    target.startButtonStop = null;
    target.startRlResumeStop = null;

    this.target = null;
  }
}
