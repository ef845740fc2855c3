/*
 * Connects ForgotPasswordActivity's close image, email field and reset button to its layout. Only
 * the close image and the reset button forward clicks to onClick, so only those two are kept for
 * unbinding. unbind nulls all three fields, removes both listeners and clears target, so a second
 * call throws.
 */
package com.cn.selrorex.loginandsignup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.selrorex.R;

public class ForgotPasswordActivity_ViewBinding<T extends ForgotPasswordActivity> implements Unbinder {
  protected T target;

  private View forgtotPwdIvChachaView;

  private View forgotPwdButtonResetView;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The id and field names must match the layout and activity exactly; a missing id makes
    // findRequiredView throw when the screen is bound.
    view = Utils.findRequiredView(source, R.id.forgtot_pwd_iv_chacha, "field 'forgtotPwdIvChacha' and method 'onClick'");
    target.forgtotPwdIvChacha = Utils.castView(view, R.id.forgtot_pwd_iv_chacha, "field 'forgtotPwdIvChacha'", ImageView.class);
    forgtotPwdIvChachaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The email field takes no click listener, so it is found and cast in one call and is not
    // stored here.
    target.forgotPwdEtEmail = Utils.findRequiredViewAsType(source, R.id.forgot_pwd_et_email, "field 'forgotPwdEtEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forgot_pwd_button_reset, "field 'forgotPwdButtonReset' and method 'onClick'");
    target.forgotPwdButtonReset = Utils.castView(view, R.id.forgot_pwd_button_reset, "field 'forgotPwdButtonReset'", Button.class);
    forgotPwdButtonResetView = view;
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

    target.forgtotPwdIvChacha = null;
    target.forgotPwdEtEmail = null;
    target.forgotPwdButtonReset = null;

    forgtotPwdIvChachaView.setOnClickListener(null);
    forgtotPwdIvChachaView = null;
    forgotPwdButtonResetView.setOnClickListener(null);
    forgotPwdButtonResetView = null;

    this.target = null;
  }
}
