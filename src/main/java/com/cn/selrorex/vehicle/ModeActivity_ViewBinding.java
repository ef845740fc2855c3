/*
 * Connects ModeActivity to its layout: each view is found by id under source, cast and assigned to
 * the activity's fields. These cover the header, the three mode selectors, the eight speed labels,
 * the speed title and the speed, power and sensitivity SeekBars. Five views get click listeners
 * that all forward to ModeActivity.onClick, which tells them apart by view id: back, home and the
 * learning, standard and advanced selectors. unbind reverses this by clearing all 23 fields and
 * detaching the five listeners, and it refuses a second call.
 */
package com.cn.selrorex.vehicle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.selrorex.R;

public class ModeActivity_ViewBinding<T extends ModeActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these five fields keeps one clickable view so that unbind can set its listener to null
   * later.
   */
  private View view2131690071;

  private View view2131690073;

  private View view2131689823;

  private View view2131689825;

  private View view2131689824;

  /**
   * Lookups run in a fixed order and stop at the first missing or mistyped view, which throws
   * before later fields are assigned.
   */
  @UiThread
  public ModeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topBaseImage = Utils.findRequiredViewAsType(source, R.id.top_base_image, "field 'topBaseImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.top_base_back, "field 'topBaseBack' and method 'onClick'");
    target.topBaseBack = Utils.castView(view, R.id.top_base_back, "field 'topBaseBack'", ImageView.class);
    view2131690071 = view;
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
    target.modeActivityText = Utils.findRequiredViewAsType(source, R.id.mode_activity_text, "field 'modeActivityText'", TextView.class);
    // The mode selectors are bound as TextView, so castView accepts any TextView subclass in the
    // layout but throws for anything else.
    view = Utils.findRequiredView(source, R.id.mode_activity_learning_rb, "field 'modeActivityLearningRb' and method 'onClick'");
    target.modeActivityLearningRb = Utils.castView(view, R.id.mode_activity_learning_rb, "field 'modeActivityLearningRb'", TextView.class);
    view2131689823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_activity_advanced_rb, "field 'modeActivityAdvancedRb' and method 'onClick'");
    target.modeActivityAdvancedRb = Utils.castView(view, R.id.mode_activity_advanced_rb, "field 'modeActivityAdvancedRb'", TextView.class);
    view2131689825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The selector container is bound as a LinearLayout with no listener; clicks are handled only
    // on the three selector views.
    target.modeActivityRg = Utils.findRequiredViewAsType(source, R.id.mode_activity_rg, "field 'modeActivityRg'", LinearLayout.class);
    target.activityMode = Utils.findRequiredViewAsType(source, R.id.activity_mode, "field 'activityMode'", LinearLayout.class);
    target.modeActivityScrollview = Utils.findRequiredViewAsType(source, R.id.mode_activity_scrollview, "field 'modeActivityScrollview'", ScrollView.class);
    // The eight speed labels are bound one by one to speedText1 through speedText8, with no
    // listeners.
    target.speedText1 = Utils.findRequiredViewAsType(source, R.id.speed_text_1, "field 'speedText1'", TextView.class);
    target.speedText2 = Utils.findRequiredViewAsType(source, R.id.speed_text_2, "field 'speedText2'", TextView.class);
    target.speedText3 = Utils.findRequiredViewAsType(source, R.id.speed_text_3, "field 'speedText3'", TextView.class);
    target.speedText4 = Utils.findRequiredViewAsType(source, R.id.speed_text_4, "field 'speedText4'", TextView.class);
    target.speedText5 = Utils.findRequiredViewAsType(source, R.id.speed_text_5, "field 'speedText5'", TextView.class);
    target.speedText6 = Utils.findRequiredViewAsType(source, R.id.speed_text_6, "field 'speedText6'", TextView.class);
    target.speedText7 = Utils.findRequiredViewAsType(source, R.id.speed_text_7, "field 'speedText7'", TextView.class);
    target.speedText8 = Utils.findRequiredViewAsType(source, R.id.speed_text_8, "field 'speedText8'", TextView.class);
    target.setSpeedTitle = Utils.findRequiredViewAsType(source, R.id.set_speed_title, "field 'setSpeedTitle'", TextView.class);
    // The standard selector is bound here, after the speed labels, yet it gets the same forwarding
    // listener as the other two selectors.
    view = Utils.findRequiredView(source, R.id.mode_activity_standard_rb, "field 'modeActivityStandardRb' and method 'onClick'");
    target.modeActivityStandardRb = Utils.castView(view, R.id.mode_activity_standard_rb, "field 'modeActivityStandardRb'", TextView.class);
    view2131689824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three SeekBars are only assigned, and this class gives them no listener.
    target.seekSpeed = Utils.findRequiredViewAsType(source, R.id.seek_speed, "field 'seekSpeed'", SeekBar.class);
    target.seekPower = Utils.findRequiredViewAsType(source, R.id.seek_power, "field 'seekPower'", SeekBar.class);
    target.seekSensitivity = Utils.findRequiredViewAsType(source, R.id.seek_sensitivity, "field 'seekSensitivity'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared in the same order the constructor binds them, so the two lists can be
    // checked against each other when a view is added or removed.
    target.topBaseImage = null;
    target.topBaseBack = null;
    target.topBaseTitle = null;
    target.topBaseHome = null;
    target.modeActivityText = null;
    target.modeActivityLearningRb = null;
    target.modeActivityAdvancedRb = null;
    target.modeActivityRg = null;
    target.activityMode = null;
    target.modeActivityScrollview = null;
    target.speedText1 = null;
    target.speedText2 = null;
    target.speedText3 = null;
    target.speedText4 = null;
    target.speedText5 = null;
    target.speedText6 = null;
    target.speedText7 = null;
    target.speedText8 = null;
    target.setSpeedTitle = null;
    target.modeActivityStandardRb = null;
    target.seekSpeed = null;
    target.seekPower = null;
    target.seekSensitivity = null;

    // Each clickable view drops its listener before its field is cleared, since every listener
    // captures the activity.
    view2131690071.setOnClickListener(null);
    view2131690071 = null;
    view2131690073.setOnClickListener(null);
    view2131690073 = null;
    view2131689823.setOnClickListener(null);
    view2131689823 = null;
    view2131689825.setOnClickListener(null);
    view2131689825 = null;
    view2131689824.setOnClickListener(null);
    view2131689824 = null;

    this.target = null;
  }
}
