/*
 * Binds the three warning-popup views of ModeActivity.ViewHolder: the constructor finds each one
 * by id under the given root view and stores it in the holder, and unbind later clears those
 * fields.
 */
package com.cn.selrorex.vehicle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.selrorex.R;

public class ModeActivity$ViewHolder_ViewBinding<T extends ModeActivity.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ModeActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has the wrong type.
    target.warningImage = Utils.findRequiredViewAsType(source, R.id.warning_dialog_image, "field 'warningImage'", ImageView.class);
    target.warningText = Utils.findRequiredViewAsType(source, R.id.warning_dialog_text, "field 'warningText'", TextView.class);
    target.warningButton = Utils.findRequiredViewAsType(source, R.id.warning_dialog_button_ok, "field 'warningButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.warningImage = null;
    target.warningText = null;
    target.warningButton = null;

    this.target = null;
  }
}
