/*
 * Connects a MoreActivity instance to the views of its inflated layout and sends their taps to one
 * handler. The constructor looks up each required view under the source root, casts it to the
 * widget type the target declares and stores it on the target's fields. For twelve of those views
 * it also installs a debouncing listener that calls target.click with the tapped view, and keeps
 * the view here so the listener can be removed later. unbind may run only once; afterwards the
 * target's bound fields and this object's view references are all null.
 */
package com.cn.selrorex.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.selrorex.R;
import com.cn.selrorex.utils.viewUtils.CircleImageView;

/**
 * Generic over T, so a subclass of MoreActivity is bound through the same code; the target fields
 * assigned below are written directly, so none of them can be private.
 */
public class MoreActivity_ViewBinding<T extends MoreActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  protected T target;

  /**
   * This field and the eleven like it below each hold the same view as the matching target field,
   * so unbind can still reach the view to detach its listener after the target's field has been
   * nulled.
   */
  private View more_LogoutView;

  private View moreSettingView;

  private View moreTouxiangView;

  private View moreLoginView;

  private View moreSignupView;

  private View moreLinHelpView;

  private View moreLinVersionView;

  private View moreLinShareView;

  private View bottomActionVehicleView;

  private View bottomActionEnjoyView;

  private View bottomActionMoreView;

  private View bottomActionRgView;

  /**
   * Must run on the UI thread. findRequiredView throws when an id is absent under source, and
   * castView throws when the found view is not of the requested class, so a layout change that
   * drops or retypes one of these views fails while the screen is being created, not at first use.
   */
  @UiThread
  public MoreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch reference reused for each view that both fills a field and gets a listener; every
    // such lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.more_Logout, "field 'more_Logout' and method 'click'");
    target.more_Logout = Utils.castView(view, R.id.more_Logout, "field 'more_Logout'", Button.class);
    more_LogoutView = view;
    // DebouncingOnClickListener ignores a tap that arrives before clicks are re-enabled on the
    // main thread, across all listeners of this kind, so a fast double tap reaches click only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to the same click method, so click has to
        // tell sources apart by the view it receives, for example by its id.
        target.click(p0);
      }
    });
    // Views with no handler need only a lookup and cast in one step, and no extra reference is
    // kept because there is no listener to remove.
    target.activityMore = Utils.findRequiredViewAsType(source, R.id.activity_more, "field 'activityMore'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.more_setting, "field 'moreSetting' and method 'click'");
    target.moreSetting = Utils.castView(view, R.id.more_setting, "field 'moreSetting'", ImageView.class);
    moreSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_touxiang, "field 'moreTouxiang' and method 'click'");
    // The cast checks that the layout really uses the app's round-clipped CircleImageView at this
    // id, not a plain ImageView.
    target.moreTouxiang = Utils.castView(view, R.id.more_touxiang, "field 'moreTouxiang'", CircleImageView.class);
    moreTouxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.moreRlLoginSign = Utils.findRequiredViewAsType(source, R.id.more_rl_login_sign, "field 'moreRlLoginSign'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.more_login, "field 'moreLogin' and method 'click'");
    target.moreLogin = Utils.castView(view, R.id.more_login, "field 'moreLogin'", Button.class);
    moreLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_signup, "field 'moreSignup' and method 'click'");
    target.moreSignup = Utils.castView(view, R.id.more_signup, "field 'moreSignup'", Button.class);
    moreSignupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_lin_help, "field 'moreLinHelp' and method 'click'");
    target.moreLinHelp = Utils.castView(view, R.id.more_lin_help, "field 'moreLinHelp'", LinearLayout.class);
    moreLinHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_lin_version, "field 'moreLinVersion' and method 'click'");
    target.moreLinVersion = Utils.castView(view, R.id.more_lin_version, "field 'moreLinVersion'", LinearLayout.class);
    moreLinVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These four text views are bound as fields only; taps on them are not handled here.
    target.moreSpeedValue = Utils.findRequiredViewAsType(source, R.id.more_speed_value, "field 'moreSpeedValue'", TextView.class);
    target.moreSpeedUnit = Utils.findRequiredViewAsType(source, R.id.more_speed_unit, "field 'moreSpeedUnit'", TextView.class);
    target.moreDistanceValue = Utils.findRequiredViewAsType(source, R.id.more_distance_value, "field 'moreDistanceValue'", TextView.class);
    target.moreDistanceUnit = Utils.findRequiredViewAsType(source, R.id.more_distance_unit, "field 'moreDistanceUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_lin_share, "field 'moreLinShare' and method 'click'");
    target.moreLinShare = Utils.castView(view, R.id.more_lin_share, "field 'moreLinShare'", LinearLayout.class);
    moreLinShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_action_vehicle, "field 'bottomActionVehicle' and method 'click'");
    target.bottomActionVehicle = Utils.castView(view, R.id.bottom_action_vehicle, "field 'bottomActionVehicle'", RadioButton.class);
    bottomActionVehicleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_action_enjoy, "field 'bottomActionEnjoy' and method 'click'");
    target.bottomActionEnjoy = Utils.castView(view, R.id.bottom_action_enjoy, "field 'bottomActionEnjoy'", RadioButton.class);
    bottomActionEnjoyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_action_more, "field 'bottomActionMore' and method 'click'");
    target.bottomActionMore = Utils.castView(view, R.id.bottom_action_more, "field 'bottomActionMore'", RadioButton.class);
    bottomActionMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The radio group itself gets a click listener as well, in addition to the three radio buttons
    // bound above.
    view = Utils.findRequiredView(source, R.id.bottom_action_rg, "field 'bottomActionRg' and method 'click'");
    target.bottomActionRg = Utils.castView(view, R.id.bottom_action_rg, "field 'bottomActionRg'", RadioGroup.class);
    bottomActionRgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws IllegalStateException rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each bound field lets the views go even if the activity object itself stays
    // referenced.
    target.more_Logout = null;
    target.activityMore = null;
    target.moreSetting = null;
    target.moreTouxiang = null;
    target.moreRlLoginSign = null;
    target.moreLogin = null;
    target.moreSignup = null;
    target.moreLinHelp = null;
    target.moreLinVersion = null;
    target.moreSpeedValue = null;
    target.moreSpeedUnit = null;
    target.moreDistanceValue = null;
    target.moreDistanceUnit = null;
    target.moreLinShare = null;
    target.bottomActionVehicle = null;
    target.bottomActionEnjoy = null;
    target.bottomActionMore = null;
    target.bottomActionRg = null;

    // Setting each listener to null removes the anonymous listener's hold on target; the private
    // reference is dropped right after.
    more_LogoutView.setOnClickListener(null);
    more_LogoutView = null;
    moreSettingView.setOnClickListener(null);
    moreSettingView = null;
    moreTouxiangView.setOnClickListener(null);
    moreTouxiangView = null;
    moreLoginView.setOnClickListener(null);
    moreLoginView = null;
    moreSignupView.setOnClickListener(null);
    moreSignupView = null;
    moreLinHelpView.setOnClickListener(null);
    moreLinHelpView = null;
    moreLinVersionView.setOnClickListener(null);
    moreLinVersionView = null;
    moreLinShareView.setOnClickListener(null);
    moreLinShareView = null;
    bottomActionVehicleView.setOnClickListener(null);
    bottomActionVehicleView = null;
    bottomActionEnjoyView.setOnClickListener(null);
    bottomActionEnjoyView = null;
    bottomActionMoreView.setOnClickListener(null);
    bottomActionMoreView = null;
    bottomActionRgView.setOnClickListener(null);
    bottomActionRgView = null;

    // Cleared last, so the null check at the top flags any repeated call.
    this.target = null;
  }
}
