/*
 * Binds the biometric sign-in settings views onto the fragment: a switch, a fingerprint image, a
 * footer text and a label image. Each view is found by id in the source root and cast to the type
 * its field needs. A missing or wrongly typed view fails the bind at once instead of leaving a
 * null field. unbind nulls the fields after a single-use check and then lets the base binding
 * release its part.
 */
package com.solretia.weenergies.screens.settings.user.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.Utils;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

public final class BiometricsFragment_ViewBinding extends BaseFragment_ViewBinding {
  public BiometricsFragment target;

  public BiometricsFragment_ViewBinding(
      BiometricsFragment target, View source) {
    // Runs first so the base fragment's views are bound before this class adds its own.
    super(target, source);

    this.target = target;

    target.biometricsSwitch = Utils.castView(
        Utils.findRequiredView(source, R.id.biometrics_sign_in_switch, "field 'biometricsSwitch'"),
        R.id.biometrics_sign_in_switch, "field 'biometricsSwitch'", SwitchCompat.class);
    target.fingerprint = Utils.castView(
        Utils.findRequiredView(source, R.id.img_fingerprint, "field 'fingerprint'"),
        R.id.img_fingerprint, "field 'fingerprint'", ImageView.class);
    target.biometricsFooter = Utils.castView(
        Utils.findRequiredView(source, R.id.biometrics_footer, "field 'biometricsFooter'"),
        R.id.biometrics_footer, "field 'biometricsFooter'", TextView.class);
    target.newLabel = Utils.castView(
        Utils.findRequiredView(source, R.id.img_new_label, "field 'newLabel'"),
        R.id.img_new_label, "field 'newLabel'", ImageView.class);
  }

  @Override
  public void unbind() {
    BiometricsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.biometricsSwitch = null;
    target.fingerprint = null;
    target.biometricsFooter = null;
    target.newLabel = null;

    // Called last, after this class's fields are cleared, so the constructor's order is undone in
    // reverse.
    super.unbind();
  }
}
