/*
 * Connects SearchBluetoothActivity's annotated fields to views in its layout and routes clicks on
 * the back, home and scan views to its onClick method. The constructor looks up each required
 * view, throwing if it is missing or of the wrong type, and keeps the clickable views in private
 * fields. unbind reverses this by nulling the activity's fields and detaching the listeners, and
 * it can run only once.
 */
package com.cn.selrorex.bluetooth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.selrorex.R;

public class SearchBluetoothActivity_ViewBinding<T extends SearchBluetoothActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields hold the clickable views only so that unbind can remove their listeners;
   * the title and list views get no listener and are not kept.
   */
  private View view2131690071;

  private View view2131690073;

  private View view2131689700;

  @UiThread
  public SearchBluetoothActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_base_back, "field 'topBaseBack' and method 'onClick'");
    target.topBaseBack = Utils.castView(view, R.id.top_base_back, "field 'topBaseBack'", ImageView.class);
    view2131690071 = view;
    // After each click, further clicks on any debounced view are ignored until the main looper
    // runs the re-enable step that the listener posts, so a quick double tap reaches onClick once.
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
    view = Utils.findRequiredView(source, R.id.search_bluetooth_button_scan, "field 'searchBluetoothButtonScan' and method 'onClick'");
    target.searchBluetoothButtonScan = Utils.castView(view, R.id.search_bluetooth_button_scan, "field 'searchBluetoothButtonScan'", Button.class);
    view2131689700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchBluetoothList = Utils.findRequiredViewAsType(source, R.id.search_bluetooth_list, "field 'searchBluetoothList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than doing nothing, because target is nulled at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBaseBack = null;
    target.topBaseTitle = null;
    target.topBaseHome = null;
    target.searchBluetoothButtonScan = null;
    target.searchBluetoothList = null;

    view2131690071.setOnClickListener(null);
    view2131690071 = null;
    view2131690073.setOnClickListener(null);
    view2131690073 = null;
    view2131689700.setOnClickListener(null);
    view2131689700 = null;

    this.target = null;
  }
}
