/*
 * Binds the loading view and ContextualCard of a ContextualCardFragment and turns the primary and
 * secondary buttons into triggers for card actions sent through the fragment's runAction.
 * BaseFragment_ViewBinding runs first; the constructor then assigns the two fields and installs
 * one listener per button, each building a fresh action around the fragment. unbind checks that
 * the binding is still live, nulls the fragment's fields, detaches both listeners and lets the
 * superclass finish.
 */
package com.solretia.weenergies.screens.overview;

import android.view.View;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.solretia.weenergies.view.ContextualCard;
import com.wecenergygroup.wps.R;

import app.overview.cards.CardSelectionAction;
import app.overview.cards.ContextualCardDismissAction;

import q.b.b;
import q.b.c;

/**
 * Uses the same layout ids as the congrats card binding (card_loading, card_group, primary_cta,
 * secondary_cta). Here the buttons run CardSelectionAction and ContextualCardDismissAction.
 */
public final class ContextualCardFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Set to null by unbind; a null here means the bindings are gone and a second unbind throws.
     */
    public ContextualCardFragment target;

    public View primaryCtaView;

    public View secondaryCtaView;

    public ContextualCardFragment_ViewBinding(final ContextualCardFragment ContextualCardFragment, View source) {
        super(ContextualCardFragment, source);
        this.target = ContextualCardFragment;
        ContextualCardFragment.loadingView = c.c(source, R.id.card_loading, "field 'loadingView'");
        ContextualCardFragment.cardView = c.b(c.c(source, R.id.card_group, "field 'cardView'"), R.id.card_group, "field 'cardView'", ContextualCard.class);
        View view = c.c(source, R.id.primary_cta, "method 'onPrimaryButtonClicked'");
        this.primaryCtaView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                ContextualCardFragment.runAction(new CardSelectionAction(ContextualCardFragment));
            }
        });
        // The same local is reassigned to the secondary button after the primary view was saved to
        // primaryCtaView.
        view = c.c(source, R.id.secondary_cta, "method 'onSecondaryButtonClicked'");
        this.secondaryCtaView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                ContextualCardFragment.runAction(new ContextualCardDismissAction(ContextualCardFragment));
            }
        });
    }

    @Override
    public void unbind() {
        ContextualCardFragment ContextualCardFragment = this.target;
        if (ContextualCardFragment == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        ContextualCardFragment.loadingView = null;
        ContextualCardFragment.cardView = null;
        // Detaching each listener matters because it captures the fragment; nulling only the field
        // would leave the view holding it.
        this.primaryCtaView.setOnClickListener(null);
        this.primaryCtaView = null;
        this.secondaryCtaView.setOnClickListener(null);
        this.secondaryCtaView = null;
        super.unbind();
    }
}
