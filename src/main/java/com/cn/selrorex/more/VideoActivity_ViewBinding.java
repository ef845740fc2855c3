/*
 * Binds a VideoActivity to the views under a root view. Eight required views are looked up by id
 * and written into the activity's fields. Four of them, back, home and the two video links, also
 * get debounced listeners forwarding to onClick and are remembered here. unbind undoes both steps
 * and then drops the activity reference.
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

public class VideoActivity_ViewBinding<T extends VideoActivity> implements Unbinder {
  protected T target;

  private View view2131690071;

  private View view2131690073;

  private View view2131689906;

  private View view2131689907;

  /**
   * Lookups run in a fixed order, and the first missing or wrongly typed view throws. Fields
   * assigned before that point stay set; for example, a missing video_link2 leaves topBaseImage
   * through videoLink1 assigned and activityVideo null.
   */
  @UiThread
  public VideoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topBaseImage = Utils.findRequiredViewAsType(source, R.id.top_base_image, "field 'topBaseImage'", ImageView.class);
    target.topBaseFramlayout = Utils.findRequiredViewAsType(source, R.id.top_base_framlayout, "field 'topBaseFramlayout'", FrameLayout.class);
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
    // Each clickable view is found uncast first, then cast, so the same reference can fill the
    // typed activity field and also be stored here for unbind.
    view = Utils.findRequiredView(source, R.id.video_link1, "field 'videoLink1' and method 'onClick'");
    target.videoLink1 = Utils.castView(view, R.id.video_link1, "field 'videoLink1'", TextView.class);
    view2131689906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_link2, "field 'videoLink2' and method 'onClick'");
    target.videoLink2 = Utils.castView(view, R.id.video_link2, "field 'videoLink2'", TextView.class);
    view2131689907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityVideo = Utils.findRequiredViewAsType(source, R.id.activity_video, "field 'activityVideo'", LinearLayout.class);
  }

  /**
   * Clears all eight view fields, then removes the four listeners so the views no longer reach the
   * activity. If unbind is called twice, the first call sets target to null, so the second fails
   * the null check and throws IllegalStateException before touching any view. Overrides must call
   * this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBaseImage = null;
    target.topBaseFramlayout = null;
    target.topBaseBack = null;
    target.topBaseTitle = null;
    target.topBaseHome = null;
    target.videoLink1 = null;
    target.videoLink2 = null;
    target.activityVideo = null;

    view2131690071.setOnClickListener(null);
    view2131690071 = null;
    view2131690073.setOnClickListener(null);
    view2131690073 = null;
    view2131689906.setOnClickListener(null);
    view2131689906 = null;
    view2131689907.setOnClickListener(null);
    view2131689907 = null;

    this.target = null;
  }
}
