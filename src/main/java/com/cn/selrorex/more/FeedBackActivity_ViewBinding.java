/*
 * Connects a FeedBackActivity to its views. The constructor looks up each view by id inside
 * source, casts it to the field's type and stores it in the activity's field. For the back, home
 * and send views it also sets a click listener that forwards to the activity's onClick. unbind
 * reverses this by clearing every field, removing the three listeners and dropping the target, and
 * it may run only once per binding.
 */
package com.cn.selrorex.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.selrorex.R;

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  protected T target;

  /**
   * Clickable views kept so unbind can remove their listeners: view2131690071 holds the back view,
   * view2131690073 the home view and view2131689727 the send view.
   */
  private View view2131690071;

  private View view2131690073;

  private View view2131689727;

  @UiThread
  public FeedBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent from source or the view has another type. A layout change that drops a bound view
    // therefore fails here, at bind time.
    target.topBaseImage = Utils.findRequiredViewAsType(source, R.id.top_base_image, "field 'topBaseImage'", ImageView.class);
    target.topBaseFramlayout = Utils.findRequiredViewAsType(source, R.id.top_base_framlayout, "field 'topBaseFramlayout'", FrameLayout.class);
    // Clickable views are first looked up as a plain View, so the same reference can be cast into
    // the field and also given the listener.
    view = Utils.findRequiredView(source, R.id.top_base_back, "field 'topBaseBack' and method 'onClick'");
    target.topBaseBack = Utils.castView(view, R.id.top_base_back, "field 'topBaseBack'", ImageView.class);
    view2131690071 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, then doClick forwards the view to
    // onClick, which switches on its id.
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
    target.feedbackEmailtoEt = Utils.findRequiredViewAsType(source, R.id.feedback_emailto_et, "field 'feedbackEmailtoEt'", EditText.class);
    target.feedbackSubtitleEt = Utils.findRequiredViewAsType(source, R.id.feedback_subtitle_et, "field 'feedbackSubtitleEt'", EditText.class);
    target.feedbackDescrbleEt = Utils.findRequiredViewAsType(source, R.id.feedback_descrble_et, "field 'feedbackDescrbleEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.feedback_button_send, "field 'feedbackButtonSend' and method 'onClick'");
    target.feedbackButtonSend = Utils.castView(view, R.id.feedback_button_send, "field 'feedbackButtonSend'", Button.class);
    view2131689727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityFeedBack = Utils.findRequiredViewAsType(source, R.id.activity_feed_back, "field 'activityFeedBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so a second call throws instead of working on
    // null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBaseImage = null;
    target.topBaseFramlayout = null;
    target.topBaseBack = null;
    target.topBaseTitle = null;
    target.topBaseHome = null;
    target.feedbackEmailtoEt = null;
    target.feedbackSubtitleEt = null;
    target.feedbackDescrbleEt = null;
    target.feedbackButtonSend = null;
    target.activityFeedBack = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that capture the activity.
    view2131690071.setOnClickListener(null);
    view2131690071 = null;
    view2131690073.setOnClickListener(null);
    view2131690073 = null;
    view2131689727.setOnClickListener(null);
    view2131689727 = null;

    this.target = null;
  }
}
