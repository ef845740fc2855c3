/*
 * Connects ConnectFacebookActivity's close image and connect button to their layout views and
 * sends clicks on both to its onClick method. Both views are kept in private fields so that unbind
 * can detach their listeners after nulling the activity's fields. unbind throws if the bindings
 * were already cleared.
 */
package com.cn.selrorex.loginandsignup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.selrorex.R;

public class ConnectFacebookActivity_ViewBinding<T extends ConnectFacebookActivity> implements Unbinder {
  protected T target;

  private View facebookIvChachaView;

  private View facebookButtonConnectView;

  @UiThread
  public ConnectFacebookActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error message when the view is missing or has another
    // type.
    view = Utils.findRequiredView(source, R.id.facebook_iv_chacha, "field 'facebookIvChacha' and method 'onClick'");
    target.facebookIvChacha = Utils.castView(view, R.id.facebook_iv_chacha, "field 'facebookIvChacha'", ImageView.class);
    facebookIvChachaView = view;
    // Debounced: once a click is handled, further taps on any debounced view are dropped until the
    // re-enable step posted to the main thread runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook_button_connect, "field 'facebookButtonConnect' and method 'onClick'");
    target.facebookButtonConnect = Utils.castView(view, R.id.facebook_button_connect, "field 'facebookButtonConnect'", Button.class);
    facebookButtonConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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

    target.facebookIvChacha = null;
    target.facebookButtonConnect = null;

    facebookIvChachaView.setOnClickListener(null);
    facebookIvChachaView = null;
    facebookButtonConnectView.setOnClickListener(null);
    facebookButtonConnectView = null;

    this.target = null;
  }
}
