/*
 * Binds the three Button views of the LoginAndSignUpActivity layout with ButterKnife's Utils
 * helpers and sends every tap to target.onClick, which receives the tapped view as its argument.
 * The constructor finds each view under source, stores it in the activity's field and in a private
 * view field here, then attaches a DebouncingOnClickListener. unbind undoes all of this and can
 * succeed only once per binding.
 */
package com.cn.selrorex.loginandsignup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.selrorex.R;

public class LoginAndSignUpActivity_ViewBinding<T extends LoginAndSignUpActivity> implements Unbinder {
  protected T target;

  /**
   * Kept here and not read back from the activity, so unbind can still detach the listener after
   * it has nulled the activity's button fields.
   */
  private View view2131689652;

  private View view2131689653;

  private View view2131689654;

  @UiThread
  public LoginAndSignUpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description in its message if the layout lacks the
    // id, so a missing view fails when binding and not on the first tap.
    view = Utils.findRequiredView(source, R.id.login_and_signup_button_signup, "field 'loginAndRegisterButtonSignup' and method 'onClick'");
    target.loginAndRegisterButtonSignup = Utils.castView(view, R.id.login_and_signup_button_signup, "field 'loginAndRegisterButtonSignup'", Button.class);
    view2131689652 = view;
    // The listener captures the constructor's final target parameter rather than this.target, so
    // clearing this.target alone would not stop clicks; removing the listener in unbind does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_and_signup_button_login, "field 'loginAndRegisterButtonLogin' and method 'onClick'");
    target.loginAndRegisterButtonLogin = Utils.castView(view, R.id.login_and_signup_button_login, "field 'loginAndRegisterButtonLogin'", Button.class);
    view2131689653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_and_signup_button_skip, "field 'loginAndRegisterButtonSkip' and method 'onClick'");
    target.loginAndRegisterButtonSkip = Utils.castView(view, R.id.login_and_signup_button_skip, "field 'loginAndRegisterButtonSkip'", Button.class);
    view2131689654 = view;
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

    target.loginAndRegisterButtonSignup = null;
    target.loginAndRegisterButtonLogin = null;
    target.loginAndRegisterButtonSkip = null;

    view2131689652.setOnClickListener(null);
    view2131689652 = null;
    view2131689653.setOnClickListener(null);
    view2131689653 = null;
    view2131689654.setOnClickListener(null);
    view2131689654 = null;

    // Cleared last, so a later unbind call stops at the IllegalStateException check above.
    this.target = null;
  }
}
