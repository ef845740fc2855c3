/*
 * Connects LoginActivity's seven annotated fields to its layout. The close image, forgot-password
 * text, and the login, sign-up and Facebook sign-up buttons all forward clicks to one onClick
 * method, while the email and password fields are bound for reading only. Each clickable view is
 * kept in a private field so that unbind can remove its listener. unbind nulls the activity's
 * fields, then the listeners, and finally target, after which a second call throws.
 */
package com.cn.selrorex.loginandsignup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.selrorex.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View loginIvChachaView;

  private View loginForgotPwdView;

  private View loginButtonLoginView;

  private View loginButtonSignupView;

  private View signupButtonFacebookSignupView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up and cast separately so the same view can be both stored and
    // given a listener; a missing id or wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.login_iv_chacha, "field 'loginIvChacha' and method 'onClick'");
    target.loginIvChacha = Utils.castView(view, R.id.login_iv_chacha, "field 'loginIvChacha'", ImageView.class);
    loginIvChachaView = view;
    // All five listeners call the same onClick, which tells the views apart by id; debouncing
    // drops taps that arrive before the previously posted re-enable step has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text fields take no listener, so findRequiredViewAsType finds and casts each one in a single
    // step.
    target.loginEtEmail = Utils.findRequiredViewAsType(source, R.id.login_et_email, "field 'loginEtEmail'", EditText.class);
    target.loginEtPassword = Utils.findRequiredViewAsType(source, R.id.login_et_password, "field 'loginEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_forgot_pwd, "field 'loginForgotPwd' and method 'onClick'");
    target.loginForgotPwd = Utils.castView(view, R.id.login_forgot_pwd, "field 'loginForgotPwd'", TextView.class);
    loginForgotPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_button_login, "field 'loginButtonLogin' and method 'onClick'");
    target.loginButtonLogin = Utils.castView(view, R.id.login_button_login, "field 'loginButtonLogin'", Button.class);
    loginButtonLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_button_signup, "field 'loginButtonSignup' and method 'onClick'");
    target.loginButtonSignup = Utils.castView(view, R.id.login_button_signup, "field 'loginButtonSignup'", Button.class);
    loginButtonSignupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signup_button_facebook_signup, "field 'signupButtonFacebookSignup' and method 'onClick'");
    target.signupButtonFacebookSignup = Utils.castView(view, R.id.signup_button_facebook_signup, "field 'signupButtonFacebookSignup'", Button.class);
    signupButtonFacebookSignupView = view;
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
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loginIvChacha = null;
    target.loginEtEmail = null;
    target.loginEtPassword = null;
    target.loginForgotPwd = null;
    target.loginButtonLogin = null;
    target.loginButtonSignup = null;
    target.signupButtonFacebookSignup = null;

    // Listeners are removed after the fields are nulled; each stored view still refers to the
    // layout until it is cleared here.
    loginIvChachaView.setOnClickListener(null);
    loginIvChachaView = null;
    loginForgotPwdView.setOnClickListener(null);
    loginForgotPwdView = null;
    loginButtonLoginView.setOnClickListener(null);
    loginButtonLoginView = null;
    loginButtonSignupView.setOnClickListener(null);
    loginButtonSignupView = null;
    signupButtonFacebookSignupView.setOnClickListener(null);
    signupButtonFacebookSignupView = null;

    this.target = null;
  }
}
