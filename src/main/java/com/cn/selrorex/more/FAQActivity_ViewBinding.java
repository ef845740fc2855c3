/*
 * Binds FAQActivity's annotated fields to an inflated layout and forwards clicks on back, home and
 * the two FAQ entries to the activity's onClick. The constructor fills all eight fields and keeps
 * the four clickable views in its own fields. unbind nulls the activity's fields and then removes
 * those listeners, and it throws if called a second time.
 */
package com.cn.selrorex.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.selrorex.R;

public class FAQActivity_ViewBinding<T extends FAQActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the binding as already cleared.
   */
  protected T target;

  /**
   * Kept only for unbind, which needs these views after the activity's fields are nulled.
   */
  private View view2131690071;

  private View view2131690073;

  private View view2131689721;

  private View view2131689722;

  /**
   * Runs on the UI thread, as the annotation states, because it attaches listeners to live views.
   */
  @UiThread
  public FAQActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looks up and type-checks the view in one call; a missing id or wrong type throws with the
    // field name.
    target.topBaseFramlayout = Utils.findRequiredViewAsType(source, R.id.top_base_framlayout, "field 'topBaseFramlayout'", FrameLayout.class);
    // Looked up first and cast afterwards, since this same view also receives the click listener.
    view = Utils.findRequiredView(source, R.id.top_base_back, "field 'topBaseBack' and method 'onClick'");
    target.topBaseBack = Utils.castView(view, R.id.top_base_back, "field 'topBaseBack'", ImageView.class);
    view2131690071 = view;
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
    target.topBaseImage = Utils.findRequiredViewAsType(source, R.id.top_base_image, "field 'topBaseImage'", ImageView.class);
    // The first FAQ entry forwards to onClick, which opens the detail screen with type 3.
    view = Utils.findRequiredView(source, R.id.user_t3, "field 'userT3' and method 'onClick'");
    target.userT3 = Utils.castView(view, R.id.user_t3, "field 'userT3'", TextView.class);
    view2131689721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The second FAQ entry is wired the same way and leads to type 6.
    view = Utils.findRequiredView(source, R.id.user_t6, "field 'userT6' and method 'onClick'");
    target.userT6 = Utils.castView(view, R.id.user_t6, "field 'userT6'", TextView.class);
    view2131689722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root layout is bound without a click handler.
    target.activityFaq = Utils.findRequiredViewAsType(source, R.id.activity_faq, "field 'activityFaq'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Fails fast on a repeated unbind, before the null target is used below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBaseFramlayout = null;
    target.topBaseBack = null;
    target.topBaseTitle = null;
    target.topBaseHome = null;
    target.topBaseImage = null;
    target.userT3 = null;
    target.userT6 = null;
    target.activityFaq = null;

    // Listeners are removed through this class's stored views, because the activity's fields are
    // already null.
    view2131690071.setOnClickListener(null);
    view2131690071 = null;
    view2131690073.setOnClickListener(null);
    view2131690073 = null;
    view2131689721.setOnClickListener(null);
    view2131689721 = null;
    view2131689722.setOnClickListener(null);
    view2131689722 = null;
  }
}
