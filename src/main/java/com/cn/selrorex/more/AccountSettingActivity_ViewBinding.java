/*
 * Connects AccountSettingActivity to its inflated layout. The constructor finds each bound view in
 * the source view, checks its type and assigns the activity's field. For the eight clickable ids
 * it also installs a debouncing listener that forwards to the activity's click method. unbind
 * reverses this once: it clears the activity fields, removes the listeners and forgets the target.
 * A second unbind throws IllegalStateException.
 */
package com.cn.selrorex.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.selrorex.R;

/**
 * Bound to one activity instance; that instance is held in target until unbind runs.
 */
public class AccountSettingActivity_ViewBinding<T extends AccountSettingActivity> implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Each of these eight fields holds one view that was given a click listener, so unbind can
     * detach it after the activity's own fields are cleared.
     */
    private View view2131690071;

    private View view2131690073;

    private View view2131689678;

    private View view2131689914;

    private View view2131689915;

    private View view2131689916;

    private View view2131689680;

    private View view2131689683;

    /**
     * Must run on the main thread after the layout is set; any missing id or wrong view type
     * throws here, and the quoted description is what the error message names.
     */
    @UiThread
    public AccountSettingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Views that only need a field are looked up and cast in one step.
        target.topBaseImage = Utils.findRequiredViewAsType(source, R.id.top_base_image, "field 'topBaseImage'", ImageView.class);
        target.topBaseFramlayout = Utils.findRequiredViewAsType(source, R.id.top_base_framlayout, "field 'topBaseFramlayout'", FrameLayout.class);
        // Clickable views are looked up first and cast separately, because the same view is kept
        // for the listener as well as assigned to the field.
        View view = Utils.findRequiredView(source, R.id.top_base_back, "field 'topBaseBack' and method 'click'");
        target.topBaseBack = Utils.castView(view, R.id.top_base_back, "field 'topBaseBack'", ImageView.class);
        view2131690071 = view;
        // The debouncing listener passes on a click only while no other debounced click is
        // pending, so a quick double tap reaches click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Forwards the clicked view, whose id selects the branch inside the activity's
                // click switch.
                target.click(p0);
            }
        });
        target.topBaseTitle = Utils.findRequiredViewAsType(source, R.id.top_base_title, "field 'topBaseTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.top_base_home, "field 'topBaseHome' and method 'click'");
        target.topBaseHome = Utils.castView(view, R.id.top_base_home, "field 'topBaseHome'", ImageView.class);
        view2131690073 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_setting_photo, "field 'accountSettingPhoto' and method 'click'");
        target.accountSettingPhoto = Utils.castView(view, R.id.account_setting_photo, "field 'accountSettingPhoto'", ImageView.class);
        view2131689678 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.accountSettingNameValue = Utils.findRequiredViewAsType(source, R.id.account_setting_name_value, "field 'accountSettingNameValue'", TextView.class);
        target.accountSettingEmailValue = Utils.findRequiredViewAsType(source, R.id.account_setting_email_value, "field 'accountSettingEmailValue'", TextView.class);
        // The three bottom bar buttons get listeners too, but the activity's switch has no case
        // for their ids.
        view = Utils.findRequiredView(source, R.id.bottom_action_vehicle, "field 'bottomActionVehicle' and method 'click'");
        target.bottomActionVehicle = Utils.castView(view, R.id.bottom_action_vehicle, "field 'bottomActionVehicle'", RadioButton.class);
        view2131689914 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bottom_action_enjoy, "field 'bottomActionEnjoy' and method 'click'");
        target.bottomActionEnjoy = Utils.castView(view, R.id.bottom_action_enjoy, "field 'bottomActionEnjoy'", RadioButton.class);
        view2131689915 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bottom_action_more, "field 'bottomActionMore' and method 'click'");
        target.bottomActionMore = Utils.castView(view, R.id.bottom_action_more, "field 'bottomActionMore'", RadioButton.class);
        view2131689916 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.bottomActionRg = Utils.findRequiredViewAsType(source, R.id.bottom_action_rg, "field 'bottomActionRg'", RadioGroup.class);
        target.activityAccountSetting = Utils.findRequiredViewAsType(source, R.id.activity_account_setting, "field 'activityAccountSetting'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.account_setting_password, "field 'accountSettingPassword' and method 'click'");
        target.accountSettingPassword = Utils.castView(view, R.id.account_setting_password, "field 'accountSettingPassword'", LinearLayout.class);
        view2131689680 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_setting_change_piture, "field 'accountSettingChangePiture' and method 'click'");
        target.accountSettingChangePiture = Utils.castView(view, R.id.account_setting_change_piture, "field 'accountSettingChangePiture'", LinearLayout.class);
        view2131689683 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    /**
     * Clears everything the constructor set; subclasses that override it have to call this
     * version.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Fails on a second call instead of dereferencing the held views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Releases the activity's references to its views.
        target.topBaseImage = null;
        target.topBaseFramlayout = null;
        target.topBaseBack = null;
        target.topBaseTitle = null;
        target.topBaseHome = null;
        target.accountSettingPhoto = null;
        target.accountSettingNameValue = null;
        target.accountSettingEmailValue = null;
        target.bottomActionVehicle = null;
        target.bottomActionEnjoy = null;
        target.bottomActionMore = null;
        target.bottomActionRg = null;
        target.activityAccountSetting = null;
        target.accountSettingPassword = null;
        target.accountSettingChangePiture = null;

        // Removes each listener before dropping the view, so later clicks no longer reach the
        // activity.
        view2131690071.setOnClickListener(null);
        view2131690071 = null;
        view2131690073.setOnClickListener(null);
        view2131690073 = null;
        view2131689678.setOnClickListener(null);
        view2131689678 = null;
        view2131689914.setOnClickListener(null);
        view2131689914 = null;
        view2131689915.setOnClickListener(null);
        view2131689915 = null;
        view2131689916.setOnClickListener(null);
        view2131689916 = null;
        view2131689680.setOnClickListener(null);
        view2131689680 = null;
        view2131689683.setOnClickListener(null);
        view2131689683 = null;

        // Marks the binding as released for the check above.
        this.target = null;
    }
}
