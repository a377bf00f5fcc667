/*
 * Connects a LastFourMissingFragment to its layout by setting one listener on the primary
 * call-to-action view; that listener runs an EnableNextAction through the fragment's runAction. It
 * fills no fragment fields. Call unbind once: it removes that listener and then calls the base
 * unbind.
 */
package com.solretia.weenergies.screens.onboarding.addaccount;

import android.view.View;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import app.onboarding.account.EnableNextAction;

import q.b.b;
import q.b.c;

public final class LastFourMissingFragment_ViewBinding extends BaseFragment_ViewBinding {
  public LastFourMissingFragment target22;

  public View primaryCtaView;

  public LastFourMissingFragment_ViewBinding(final LastFourMissingFragment target, View source) {
    super(target, source);

    this.target22 = target;

    View view = c.c(source, R.id.primary_cta, "method 'onButtonClick'");
    this.primaryCtaView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.runAction(new EnableNextAction(target));
      }
    });
  }

  @Override
  public void unbind() {
    LastFourMissingFragment target = this.target22;
    // A second unbind throws because target22 was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target22 = null;

    this.primaryCtaView.setOnClickListener(null);
    this.primaryCtaView = null;

    super.unbind();
  }
}
