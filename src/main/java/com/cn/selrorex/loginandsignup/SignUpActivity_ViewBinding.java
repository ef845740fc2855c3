/*
 * Connects SignUpActivity's annotated fields and its onClick handler to the views under a given
 * root. The constructor looks up each id in source and fails with a message naming the field if a
 * view is missing or of the wrong type. It keeps the four clickable views so unbind can detach
 * their listeners later. Clicks pass through debouncing listeners that forward to target.onClick.
 * unbind nulls every field, removes the listeners and clears the target, and a second unbind
 * throws IllegalStateException, so it must be called exactly once.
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

public class SignUpActivity_ViewBinding<T extends SignUpActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener. The edit texts have no listener and need no
   * such field.
   */
  private View signupIvChachaView;

  private View signupButtonSignupView;

  private View signupButtonLoginView;

  private View signupButtonFacebookSignupView;

  @UiThread
  public SignUpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string goes into that error
    // message.
    view = Utils.findRequiredView(source, R.id.signup_iv_chacha, "field 'signupIvChacha' and method 'onClick'");
    target.signupIvChacha = Utils.castView(view, R.id.signup_iv_chacha, "field 'signupIvChacha'", ImageView.class);
    signupIvChachaView = view;
    // Suppresses clicks that follow the first one too quickly, so a fast double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only assigned to the target, with no listener attached.
    target.signupEtFirstname = Utils.findRequiredViewAsType(source, R.id.signup_et_firstname, "field 'signupEtFirstname'", EditText.class);
    target.signupEtLastname = Utils.findRequiredViewAsType(source, R.id.signup_et_lastname, "field 'signupEtLastname'", EditText.class);
    target.signupEtEmail = Utils.findRequiredViewAsType(source, R.id.signup_et_email, "field 'signupEtEmail'", EditText.class);
    target.signupEtPassword = Utils.findRequiredViewAsType(source, R.id.signup_et_password, "field 'signupEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.signup_button_signup, "field 'signupButtonSignup' and method 'onClick'");
    target.signupButtonSignup = Utils.castView(view, R.id.signup_button_signup, "field 'signupButtonSignup'", Button.class);
    signupButtonSignupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signup_button_login, "field 'signupButtonLogin' and method 'onClick'");
    target.signupButtonLogin = Utils.castView(view, R.id.signup_button_login, "field 'signupButtonLogin'", Button.class);
    signupButtonLoginView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.signupIvChacha = null;
    target.signupEtFirstname = null;
    target.signupEtLastname = null;
    target.signupEtEmail = null;
    target.signupEtPassword = null;
    target.signupButtonSignup = null;
    target.signupButtonLogin = null;
    target.signupButtonFacebookSignup = null;

    // Listeners are cleared before the references are dropped, so views that outlive this binding
    // no longer call into the activity.
    signupIvChachaView.setOnClickListener(null);
    signupIvChachaView = null;
    signupButtonSignupView.setOnClickListener(null);
    signupButtonSignupView = null;
    signupButtonLoginView.setOnClickListener(null);
    signupButtonLoginView = null;
    signupButtonFacebookSignupView.setOnClickListener(null);
    signupButtonFacebookSignupView = null;

    this.target = null;
  }
}
