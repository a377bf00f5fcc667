/*
 * Binds a PromoteEnergyEfficiencyCardFragment's card as a ContextualCard and its loading view as a
 * plain View, and attaches a handler to the secondary call-to-action that runs a
 * PromoteCardDismissAction. unbind clears the two fragment fields, detaches that handler, and then
 * defers to the base binding. It throws if called twice.
 */
package com.solretia.weenergies.screens.usage;

import android.view.View;
import android.widget.TextView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.solretia.weenergies.view.ContextualCard;
import com.wecenergygroup.wps.R;

import app.ui.legend.PromoteCardDismissAction;

import q.b.b;
import q.b.c;

public final class PromoteEnergyEfficiencyCardFragment_ViewBinding extends BaseFragment_ViewBinding {
  public PromoteEnergyEfficiencyCardFragment target;

  /**
   * Raw reference to the secondary call-to-action, which has no fragment field; unbind uses it to
   * remove the handler.
   */
  public View secondaryCtaView;

  public PromoteEnergyEfficiencyCardFragment_ViewBinding(
      final PromoteEnergyEfficiencyCardFragment target, View source) {
    super(target, source);

    this.target = target;

    // cardView is requested as ContextualCard, while loadingView is kept as an untyped View.
    target.cardView = c.b(c.c(source, R.id.card_group, "field 'cardView'"), R.id.card_group, "field 'cardView'", ContextualCard.class);
    target.loadingView = c.c(source, R.id.card_loading, "field 'loadingView'");
    TextView primaryCta = c.b(c.c(source, R.id.primary_cta, "field 'primary_cta'"), R.id.primary_cta, "field 'primary_cta'", TextView.class);
    View view = c.c(source, R.id.secondary_cta, "method 'onButtonClick'");
    secondaryCtaView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        // Every click builds and invokes a new PromoteCardDismissAction for the fragment.
        new PromoteCardDismissAction(target).invoke();
      }
    });
  }

  @Override
  public void unbind() {
    PromoteEnergyEfficiencyCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.loadingView = null;

    // Detaching the handler drops its captured fragment reference.
    secondaryCtaView.setOnClickListener(null);
    secondaryCtaView = null;

    super.unbind();
  }
}
