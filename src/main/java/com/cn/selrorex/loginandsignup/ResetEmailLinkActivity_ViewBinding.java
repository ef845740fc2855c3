/*
 * Binds an ImageView and a Button of ResetEmailLinkActivity and sends both taps to target.onClick,
 * which gets the tapped view as its argument. Each view is found under source, cast to its
 * declared type, kept in a private field for unbind and given a DebouncingOnClickListener; unbind
 * clears the two activity fields, detaches both listeners and refuses to run a second time.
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

public class ResetEmailLinkActivity_ViewBinding<T extends ResetEmailLinkActivity> implements Unbinder {
  protected T target;

  /**
   * Unlike the activity's field, this reference survives the nulling in unbind, so the listener
   * can still be removed from the view.
   */
  private View resetEmailLinkIvChachaView;

  private View resetEmailLinkButtonOkView;

  @UiThread
  public ResetEmailLinkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.reset_email_link_iv_chacha, "field 'resetEmailLinkIvChacha' and method 'onClick'");
    // castView throws IllegalStateException, naming the field in the message, if the view with
    // this id is not an ImageView or a subclass of it.
    target.resetEmailLinkIvChacha = Utils.castView(view, R.id.reset_email_link_iv_chacha, "field 'resetEmailLinkIvChacha'", ImageView.class);
    resetEmailLinkIvChachaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_email_link_button_ok, "field 'resetEmailLinkButtonOk' and method 'onClick'");
    target.resetEmailLinkButtonOk = Utils.castView(view, R.id.reset_email_link_button_ok, "field 'resetEmailLinkButtonOk'", Button.class);
    resetEmailLinkButtonOkView = view;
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
    // A repeat call ends here instead of dereferencing the view fields below, which the first call
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.resetEmailLinkIvChacha = null;
    target.resetEmailLinkButtonOk = null;

    resetEmailLinkIvChachaView.setOnClickListener(null);
    resetEmailLinkIvChachaView = null;
    resetEmailLinkButtonOkView.setOnClickListener(null);
    resetEmailLinkButtonOkView = null;

    this.target = null;
  }
}
