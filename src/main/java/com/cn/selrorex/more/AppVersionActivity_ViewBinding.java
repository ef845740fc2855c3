/*
 * Connects AppVersionActivity to its layout: the constructor finds six views by id, checks their
 * types and assigns the activity's fields. The back and home views also get debouncing listeners
 * that forward to onClick. unbind clears the fields, removes both listeners and drops the target,
 * and throws IllegalStateException on a second call.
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

public class AppVersionActivity_ViewBinding<T extends AppVersionActivity> implements Unbinder {
    protected T target;

    private View view2131690071;

    private View view2131690073;

    /**
     * Must run on the main thread after the layout is in place; a missing id or wrong view type
     * throws here.
     */
    @UiThread
    public AppVersionActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.topBaseFramlayout = Utils.findRequiredViewAsType(source, R.id.top_base_framlayout, "field 'topBaseFramlayout'", FrameLayout.class);
        // The back view is looked up and cast separately because it is kept both for the field and
        // for later listener removal.
        View view = Utils.findRequiredView(source, R.id.top_base_back, "field 'topBaseBack' and method 'onClick'");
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
        // The version text and the root layout need no listener and are cast directly.
        target.appVersionText = Utils.findRequiredViewAsType(source, R.id.app_version_text, "field 'appVersionText'", TextView.class);
        target.activityAppVersion = Utils.findRequiredViewAsType(source, R.id.activity_app_version, "field 'activityAppVersion'", LinearLayout.class);
    }

    /**
     * Subclasses overriding this have to call it so the listeners are removed.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topBaseFramlayout = null;
        target.topBaseBack = null;
        target.topBaseTitle = null;
        target.topBaseHome = null;
        target.appVersionText = null;
        target.activityAppVersion = null;

        view2131690071.setOnClickListener(null);
        view2131690071 = null;
        view2131690073.setOnClickListener(null);
        view2131690073 = null;

        this.target = null;
    }
}
