/*
 * Connects a ManualDetailActivity to its views. The constructor finds each view by id in source,
 * casts it into the activity's field, and gives the back and home views a click listener that
 * forwards to the activity's onClick. unbind clears all fields, removes both listeners and drops
 * the target, and throws if it has already run.
 */
package com.cn.selrorex.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.selrorex.R;
import com.joanzapata.pdfview.PDFView;

public class ManualDetailActivity_ViewBinding<T extends ManualDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The back view (view2131690071) and home view (view2131690073), kept only so unbind can remove
   * their listeners.
   */
  private View view2131690071;

  private View view2131690073;

  @UiThread
  public ManualDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topBaseImage = Utils.findRequiredViewAsType(source, R.id.top_base_image, "field 'topBaseImage'", ImageView.class);
    target.topBaseFramlayout = Utils.findRequiredViewAsType(source, R.id.top_base_framlayout, "field 'topBaseFramlayout'", FrameLayout.class);
    // Looked up as a plain View so the same reference is cast into topBaseBack and also receives
    // the listener. A missing id throws an error that names the quoted field and method.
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
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    // The web and PDF views are only bound here. Which of them gets content is decided in the
    // activity's initView.
    target.pdf_view = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdf_view'", PDFView.class);
    target.activityUserManual = Utils.findRequiredViewAsType(source, R.id.activity_user_manual, "field 'activityUserManual'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBaseImage = null;
    target.topBaseFramlayout = null;
    target.topBaseBack = null;
    target.topBaseTitle = null;
    target.topBaseHome = null;
    target.webView = null;
    target.pdf_view = null;
    target.activityUserManual = null;

    view2131690071.setOnClickListener(null);
    view2131690071 = null;
    view2131690073.setOnClickListener(null);
    view2131690073 = null;

    this.target = null;
  }
}
