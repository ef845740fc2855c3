package com.cn.selrorex.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.selrorex.R;

/**
 * Binds MapTravleActivity's root layout. Its @OnClick names no id, so the listener goes on the bound
 * root view itself; the popup and dialog views get their listeners in initEvent instead.
 */
public class MapTravleActivity_ViewBinding<T extends MapTravleActivity> implements Unbinder {
  protected T target;

  private View viewSource;

  @UiThread
  public MapTravleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.activityMapTravle = Utils.findRequiredViewAsType(source, R.id.activity_map_travle, "field 'activityMapTravle'", LinearLayout.class);
    viewSource = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityMapTravle = null;

    viewSource.setOnClickListener(null);
    viewSource = null;

    this.target = null;
  }
}
