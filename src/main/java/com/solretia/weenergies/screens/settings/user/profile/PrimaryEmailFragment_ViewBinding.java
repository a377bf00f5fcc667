/*
 * Binds the primary-email card onto its fragment after the base binding has run, and clears it
 * again on unbind. unbind works only once: it reads and nulls target before clearing the field, so
 * a repeat call throws. It releases the base bindings last.
 */
package com.solretia.weenergies.screens.settings.user.profile;

import android.view.View;

import butterknife.internal.Utils;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.solretia.weenergies.view.SquareCardView;
import com.wecenergygroup.wps.R;

public final class PrimaryEmailFragment_ViewBinding extends BaseFragment_ViewBinding {
  public PrimaryEmailFragment target;

  public PrimaryEmailFragment_ViewBinding(
      PrimaryEmailFragment target, View source) {
    super(target, source);

    this.target = target;

    target.emailCard = Utils.castView(
        Utils.findRequiredView(source, R.id.primary_email_card, "field 'emailCard'"),
        R.id.primary_email_card, "field 'emailCard'", SquareCardView.class);
  }

  @Override
  public void unbind() {
    PrimaryEmailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailCard = null;

    super.unbind();
  }
}
