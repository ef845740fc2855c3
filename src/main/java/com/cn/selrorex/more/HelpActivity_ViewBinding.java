/*
 * Binds HelpActivity's layout: a back image and five LinearLayout rows get
 * DebouncingOnClickListeners that forward to target.onClick, while activityHelp and imageView2 are
 * only looked up. Each clickable view is also held in a private field, so unbind can remove its
 * listener after it has nulled all eight activity fields. unbind then clears this.target, and any
 * further call throws IllegalStateException.
 */
package com.cn.selrorex.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.selrorex.R;

public class HelpActivity_ViewBinding<T extends HelpActivity> implements Unbinder {
  protected T target;

  /**
   * Six view fields filled in the same order the clickable views are bound: help_back first, then
   * the five rows.
   */
  private View view2131689660;

  private View view2131689661;

  private View view2131689662;

  private View view2131689663;

  private View view2131689664;

  private View view2131689665;

  @UiThread
  public HelpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if help_back is missing under source,
    // before any listener has been attached.
    view = Utils.findRequiredView(source, R.id.help_back, "field 'helpBack' and method 'onClick'");
    target.helpBack = Utils.castView(view, R.id.help_back, "field 'helpBack'", ImageView.class);
    view2131689660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType looks up and casts in one call; these two views get no listener, so
    // unbind has no view field to clear for them.
    target.activityHelp = Utils.findRequiredViewAsType(source, R.id.activity_help, "field 'activityHelp'", LinearLayout.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_manual, "field 'linManual' and method 'onClick'");
    // Cast to LinearLayout, so lin_manual in the layout must be a LinearLayout or a subclass of
    // it, not just any View.
    target.linManual = Utils.castView(view, R.id.lin_manual, "field 'linManual'", LinearLayout.class);
    view2131689661 = view;
    // The whole row is clickable, so target.onClick gets the row's LinearLayout as its argument,
    // not one of its children.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_faq, "field 'linFaq' and method 'onClick'");
    target.linFaq = Utils.castView(view, R.id.lin_faq, "field 'linFaq'", LinearLayout.class);
    view2131689662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_service, "field 'linService' and method 'onClick'");
    target.linService = Utils.castView(view, R.id.lin_service, "field 'linService'", LinearLayout.class);
    view2131689663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_about, "field 'linAbout' and method 'onClick'");
    target.linAbout = Utils.castView(view, R.id.lin_about, "field 'linAbout'", LinearLayout.class);
    view2131689664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_terms, "field 'linTerms' and method 'onClick'");
    target.linTerms = Utils.castView(view, R.id.lin_terms, "field 'linTerms'", LinearLayout.class);
    view2131689665 = view;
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

    target.helpBack = null;
    target.activityHelp = null;
    target.imageView2 = null;
    target.linManual = null;
    target.linFaq = null;
    target.linService = null;
    target.linAbout = null;
    target.linTerms = null;

    view2131689660.setOnClickListener(null);
    view2131689660 = null;
    view2131689661.setOnClickListener(null);
    view2131689661 = null;
    view2131689662.setOnClickListener(null);
    view2131689662 = null;
    view2131689663.setOnClickListener(null);
    view2131689663 = null;
    view2131689664.setOnClickListener(null);
    view2131689664 = null;
    view2131689665.setOnClickListener(null);
    view2131689665 = null;

    // Nulled last; the check at the top of unbind relies on it to refuse a second call.
    this.target = null;
  }
}
