/*
 * Binds the loading view and the ContextualCard of a CongratsLorleToFragment and hooks its two
 * call-to-action buttons to actions. The primary button runs CongratsDismissAction and the
 * secondary runs CongratsUpdatePreferencesAction, each constructed with the fragment and handed to
 * its runAction. Both button views are kept on this binding so unbind can clear their listeners
 * after nulling the fragment's fields, before the base binding is released.
 */
package com.solretia.weenergies.screens.overview;

import android.view.View;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.solretia.weenergies.view.ContextualCard;
import com.wecenergygroup.wps.R;

import app.ui.screens.logic.overview.CongratsDismissAction;
import app.ui.screens.logic.overview.CongratsUpdatePreferencesAction;

import q.b.b;
import q.b.c;

public final class CongratsLorleToFragment_ViewBinding extends BaseFragment_ViewBinding {
    public CongratsLorleToFragment target;

    public View primaryCtaView;

    public View secondaryCtaView;

    public CongratsLorleToFragment_ViewBinding(final CongratsLorleToFragment CongratsLorleToFragment, View source) {
        super(CongratsLorleToFragment, source);
        this.target = CongratsLorleToFragment;
        CongratsLorleToFragment.loadingView = c.c(source, R.id.card_loading, "field 'loadingView'");
        CongratsLorleToFragment.cardView = c.b(c.c(source, R.id.card_group, "field 'cardView'"), R.id.card_group, "field 'cardView'", ContextualCard.class);
        View view = c.c(source, R.id.primary_cta, "method 'onUserDismissesCard'");
        this.primaryCtaView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                CongratsLorleToFragment.runAction(new CongratsDismissAction(CongratsLorleToFragment));
            }
        });
        // The local view is reused for the secondary button; the primary view is already saved in
        // primaryCtaView, so its listener can still be cleared in unbind.
        view = c.c(source, R.id.secondary_cta, "method 'onUserUpdatePreferences'");
        this.secondaryCtaView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                CongratsLorleToFragment.runAction(new CongratsUpdatePreferencesAction(CongratsLorleToFragment));
            }
        });
    }

    @Override
    public void unbind() {
        CongratsLorleToFragment CongratsLorleToFragment = this.target;
        if (CongratsLorleToFragment == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        CongratsLorleToFragment.loadingView = null;
        CongratsLorleToFragment.cardView = null;
        // Each listener holds the fragment, so it is removed before the reference is dropped;
        // leaving one attached would keep the fragment reachable from the view.
        this.primaryCtaView.setOnClickListener(null);
        this.primaryCtaView = null;
        this.secondaryCtaView.setOnClickListener(null);
        this.secondaryCtaView = null;
        super.unbind();
    }
}
