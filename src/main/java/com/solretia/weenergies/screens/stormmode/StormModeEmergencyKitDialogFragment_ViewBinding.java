/*
 * Sets a listener on the positive action view of a StormModeEmergencyKitDialogFragment that
 * dismisses the fragment, and removes that listener on unbind. No field of the fragment is filled.
 */
package com.solretia.weenergies.screens.stormmode;

import android.view.View;

import com.solretia.weenergies.base.BaseLayoutDialogFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import q.b.b;
import q.b.c;

public final class StormModeEmergencyKitDialogFragment_ViewBinding extends BaseLayoutDialogFragment_ViewBinding {
  public StormModeEmergencyKitDialogFragment dialogFragment;

  public View positiveActionView;

  public StormModeEmergencyKitDialogFragment_ViewBinding(final StormModeEmergencyKitDialogFragment target,
      View source) {
    super(target, source);

    this.dialogFragment = target;

    View view;
    view = c.c(source, R.id.positive_action, "method 'onCancel'");
    this.positiveActionView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        // Calls dismiss directly on the captured fragment, rather than posting or queueing an
        // action object as the other bindings here do.
        target.dismiss();
      }
    });
  }

  @Override
  public void unbind() {
    // The fragment reference is only checked and cleared, since no fragment fields were filled
    // that would need nulling.
    if (this.dialogFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.dialogFragment = null;

    this.positiveActionView.setOnClickListener(null);
    this.positiveActionView = null;

    super.unbind();
  }
}
