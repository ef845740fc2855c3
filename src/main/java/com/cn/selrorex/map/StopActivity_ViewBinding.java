/*
 * Binds ten StopActivity fields with ButterKnife's Utils helpers; eight of those views also get a
 * DebouncingOnClickListener, while topBaseTitle and stopValue are only looked up. Each clickable
 * view is also kept in a private field here, so unbind can remove its listener after it has nulled
 * the activity's fields. Binding throws IllegalStateException if any of the ten ids is missing
 * under source or has the wrong view type.
 */
package com.cn.selrorex.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.selrorex.R;

/**
 * Binds StopActivity's views; the two top-bar images and the six value rows all send their clicks
 * to target.onClick, which tells them apart by id.
 */
public class StopActivity_ViewBinding<T extends StopActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; null means this binding has already
   * been released.
   */
  protected T target;

  /**
   * One of eight private View fields, one per clickable view in binding order; unbind uses them
   * because the activity's matching fields are already null by then.
   */
  private View view2131689642;

  private View view2131690395;

  private View view2131689911;

  private View view2131689912;

  private View view2131689913;

  private View view2131689914;

  private View view2131689915;

  private View view2131689916;

  @UiThread
  public StopActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This description appears in the exception message if top_base_back is missing, naming both
    // the field and the onClick method that need it.
    view = Utils.findRequiredView(source, R.id.top_base_back, "field 'topBaseBack' and method 'onClick'");
    target.topBaseBack = Utils.castView(view, R.id.top_base_back, "field 'topBaseBack'", ImageView.class);
    view2131689642 = view;
    // Each listener captures the final target parameter, so clearing this.target alone would not
    // stop clicks; unbind removes the listeners for that reason.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No listener here: the title is looked up and cast to TextView in a single call.
    target.topBaseTitle = Utils.findRequiredViewAsType(source, R.id.top_base_title, "field 'topBaseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_base_home, "field 'topBaseHome' and method 'onClick'");
    target.topBaseHome = Utils.castView(view, R.id.top_base_home, "field 'topBaseHome'", ImageView.class);
    view2131690395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The six value rows are TextViews but still clickable, so target.onClick receives them as
    // well as the two images.
    view = Utils.findRequiredView(source, R.id.stop_top_speed, "field 'stopTopSpeed' and method 'onClick'");
    target.stopTopSpeed = Utils.castView(view, R.id.stop_top_speed, "field 'stopTopSpeed'", TextView.class);
    view2131689911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stop_distance, "field 'stopDistance' and method 'onClick'");
    target.stopDistance = Utils.castView(view, R.id.stop_distance, "field 'stopDistance'", TextView.class);
    view2131689912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stop_avg_speed, "field 'stopAvgSpeed' and method 'onClick'");
    target.stopAvgSpeed = Utils.castView(view, R.id.stop_avg_speed, "field 'stopAvgSpeed'", TextView.class);
    view2131689913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stop_remaining, "field 'stopRemaining' and method 'onClick'");
    target.stopRemaining = Utils.castView(view, R.id.stop_remaining, "field 'stopRemaining'", TextView.class);
    view2131689914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stop_current_speed, "field 'stopCurrentSpeed' and method 'onClick'");
    target.stopCurrentSpeed = Utils.castView(view, R.id.stop_current_speed, "field 'stopCurrentSpeed'", TextView.class);
    view2131689915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stop_time, "field 'stopTime' and method 'onClick'");
    target.stopTime = Utils.castView(view, R.id.stop_time, "field 'stopTime'", TextView.class);
    view2131689916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last and without a listener; if this id is missing, the eight listeners above are
    // already attached when the exception is thrown.
    target.stopValue = Utils.findRequiredViewAsType(source, R.id.stop_value, "field 'stopValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Without this check, a repeat call would reach setOnClickListener on the nulled view fields
    // below and throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBaseBack = null;
    target.topBaseTitle = null;
    target.topBaseHome = null;
    target.stopTopSpeed = null;
    target.stopDistance = null;
    target.stopAvgSpeed = null;
    target.stopRemaining = null;
    target.stopCurrentSpeed = null;
    target.stopTime = null;
    target.stopValue = null;

    // This works after the nulling above because each view is reached through this class's own
    // field, not the activity's.
    view2131689642.setOnClickListener(null);
    view2131689642 = null;
    view2131690395.setOnClickListener(null);
    view2131690395 = null;
    view2131689911.setOnClickListener(null);
    view2131689911 = null;
    view2131689912.setOnClickListener(null);
    view2131689912 = null;
    view2131689913.setOnClickListener(null);
    view2131689913 = null;
    view2131689914.setOnClickListener(null);
    view2131689914 = null;
    view2131689915.setOnClickListener(null);
    view2131689915 = null;
    view2131689916.setOnClickListener(null);
    view2131689916 = null;

    this.target = null;
  }
}
