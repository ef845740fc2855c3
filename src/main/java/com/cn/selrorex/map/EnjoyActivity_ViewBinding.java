/*
 * Connects an EnjoyActivity to fourteen views of its inflated layout. The constructor looks up
 * each view by id and stores it in a field of the target. Eight of them also get a debouncing
 * click listener, and every listener forwards to the target's single onClick(View). The eight
 * clickable views are also kept in private fields so that unbind can later detach their listeners.
 * Binding and unbinding form a pair: the first unbind clears the target reference, so a second
 * call throws.
 */
package com.cn.selrorex.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.selrorex.R;

public class EnjoyActivity_ViewBinding<T extends EnjoyActivity> implements Unbinder {
  /**
   * Held from construction until unbind and set to null at the end of unbind, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Each private View field like this one holds one clickable view found in the constructor; only
   * unbind reads them, to remove that view's listener.
   */
  private View view2131689642;

  private View view2131690395;

  private View view2131690396;

  private View view2131690368;

  private View view2131690450;

  private View view2131690452;

  private View view2131690454;

  private View view2131690398;

  /**
   * Must run on the UI thread, and source must be the root whose subtree holds every id below.
   * findRequiredView and findRequiredViewAsType throw if an id is absent or the view has the wrong
   * type, so a layout missing one of these ids fails here instead of leaving a null field.
   */
  @UiThread
  public EnjoyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast, so one instance serves the field, the listener and the private unbind handle.
    view = Utils.findRequiredView(source, R.id.top_base_back, "field 'topBaseBack' and method 'onClick'");
    target.topBaseBack = Utils.castView(view, R.id.top_base_back, "field 'topBaseBack'", ImageView.class);
    view2131689642 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // dispatched, so a fast double tap does not call target.onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method with the clicked view, so the target has to
        // tell them apart by view id.
        target.onClick(p0);
      }
    });
    // Display-only views are found and cast in one step and get no listener.
    target.topBaseTitle = Utils.findRequiredViewAsType(source, R.id.top_base_title, "field 'topBaseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_base_home, "field 'topBaseHome' and method 'onClick'");
    target.topBaseHome = Utils.castView(view, R.id.top_base_home, "field 'topBaseHome'", ImageView.class);
    view2131690395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enjoy_speed, "field 'enjoySpeed' and method 'onClick'");
    target.enjoySpeed = Utils.castView(view, R.id.enjoy_speed, "field 'enjoySpeed'", TextView.class);
    view2131690396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enjoy_remaining, "field 'enjoyRemaining' and method 'onClick'");
    target.enjoyRemaining = Utils.castView(view, R.id.enjoy_remaining, "field 'enjoyRemaining'", TextView.class);
    view2131690368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.enjoyNameTop = Utils.findRequiredViewAsType(source, R.id.enjoy_name_top, "field 'enjoyNameTop'", TextView.class);
    target.enjoyTopValue = Utils.findRequiredViewAsType(source, R.id.enjoy_top_value, "field 'enjoyTopValue'", TextView.class);
    target.enjoyNameAvgTime = Utils.findRequiredViewAsType(source, R.id.enjoy_name_avg_time, "field 'enjoyNameAvgTime'", TextView.class);
    target.enjoyAvgValue = Utils.findRequiredViewAsType(source, R.id.enjoy_avg_value, "field 'enjoyAvgValue'", TextView.class);
    // Each of the three bottom radio buttons gets its own click listener, separate from the
    // RadioGroup bound further down.
    view = Utils.findRequiredView(source, R.id.bottom_action_vehicle, "field 'bottomActionVehicle' and method 'onClick'");
    target.bottomActionVehicle = Utils.castView(view, R.id.bottom_action_vehicle, "field 'bottomActionVehicle'", RadioButton.class);
    view2131690450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_action_enjoy, "field 'bottomActionEnjoy' and method 'onClick'");
    target.bottomActionEnjoy = Utils.castView(view, R.id.bottom_action_enjoy, "field 'bottomActionEnjoy'", RadioButton.class);
    view2131690452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_action_more, "field 'bottomActionMore' and method 'onClick'");
    target.bottomActionMore = Utils.castView(view, R.id.bottom_action_more, "field 'bottomActionMore'", RadioButton.class);
    view2131690454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomActionRg = Utils.findRequiredViewAsType(source, R.id.bottom_action_rg, "field 'bottomActionRg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.enjoy_button_go, "field 'enjoyButtonGo' and method 'onClick'");
    target.enjoyButtonGo = Utils.castView(view, R.id.enjoy_button_go, "field 'enjoyButtonGo'", Button.class);
    view2131690398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first unbind, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's view fields drops its references into the layout, so the views can be
    // collected even if the activity object lives on.
    target.topBaseBack = null;
    target.topBaseTitle = null;
    target.topBaseHome = null;
    target.enjoySpeed = null;
    target.enjoyRemaining = null;
    target.enjoyNameTop = null;
    target.enjoyTopValue = null;
    target.enjoyNameAvgTime = null;
    target.enjoyAvgValue = null;
    target.bottomActionVehicle = null;
    target.bottomActionEnjoy = null;
    target.bottomActionMore = null;
    target.bottomActionRg = null;
    target.enjoyButtonGo = null;

    // Removing each listener breaks the link from the view to the anonymous listener that captures
    // target; the private handle is then cleared as well.
    view2131689642.setOnClickListener(null);
    view2131689642 = null;
    view2131690395.setOnClickListener(null);
    view2131690395 = null;
    view2131690396.setOnClickListener(null);
    view2131690396 = null;
    view2131690368.setOnClickListener(null);
    view2131690368 = null;
    view2131690450.setOnClickListener(null);
    view2131690450 = null;
    view2131690452.setOnClickListener(null);
    view2131690452 = null;
    view2131690454.setOnClickListener(null);
    view2131690454 = null;
    view2131690398.setOnClickListener(null);
    view2131690398 = null;

    // Done last, so that the guard at the top catches any later call.
    this.target = null;
  }
}
