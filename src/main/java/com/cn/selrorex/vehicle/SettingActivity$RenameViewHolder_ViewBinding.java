/*
 * Binds the rename popup's text field and OK button onto a SettingActivity.RenameViewHolder, and
 * nulls both fields on unbind. Construction fails if either id is missing or has the wrong type. A
 * repeated unbind throws, because target is cleared at the end of the first one.
 */
package com.cn.selrorex.vehicle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.selrorex.R;

public class SettingActivity$RenameViewHolder_ViewBinding<T extends SettingActivity.RenameViewHolder>
    implements Unbinder {
  protected T target;

  @UiThread
  public SettingActivity$RenameViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.renameEt = Utils.findRequiredViewAsType(source, R.id.rename_et, "field 'renameEt'", EditText.class);
    target.renameButtonOk = Utils.findRequiredViewAsType(source, R.id.rename_button_ok, "field 'renameButtonOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.renameEt = null;
    target.renameButtonOk = null;

    // Marks this binding as spent.
    this.target = null;
  }
}
