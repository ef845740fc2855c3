/*
 * Binds the five fields of a TravleSettingViewHolder to the voice and music rows of the bottom
 * settings layout, and clears them again. Each lookup under source requires the id to exist with
 * the stated widget type, or construction fails. unbind nulls the fields and then drops the
 * target, so a second call throws IllegalStateException.
 */
package com.cn.selrorex.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.selrorex.R;

public class MapTravleActivity$TravleSettingViewHolder_ViewBinding<T extends MapTravleActivity.TravleSettingViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MapTravleActivity$TravleSettingViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // travleVoiceIv is bound as an ImageView and the two rl_ rows as RelativeLayouts, so the
    // layout must use these types.
    target.travleVoiceIv = Utils.findRequiredViewAsType(source, R.id.travle_voice_iv, "field 'travleVoiceIv'", ImageView.class);
    target.travleVoiceSetting = Utils.findRequiredViewAsType(source, R.id.travle_voice_setting, "field 'travleVoiceSetting'", TextView.class);
    target.travleAddMusic = Utils.findRequiredViewAsType(source, R.id.travle_add_music, "field 'travleAddMusic'", TextView.class);
    target.rlVoiceSetting = Utils.findRequiredViewAsType(source, R.id.rl_voice_setting, "field 'rlVoiceSetting'", RelativeLayout.class);
    target.rlAddMusic = Utils.findRequiredViewAsType(source, R.id.rl_add_music, "field 'rlAddMusic'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.travleVoiceIv = null;
    target.travleVoiceSetting = null;
    target.travleAddMusic = null;
    target.rlVoiceSetting = null;
    target.rlAddMusic = null;

    this.target = null;
  }
}
