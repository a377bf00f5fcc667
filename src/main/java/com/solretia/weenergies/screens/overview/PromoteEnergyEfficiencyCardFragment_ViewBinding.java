/*
 * Binds an energy-efficiency promotion card fragment. cardView and loadingView are assigned, and
 * each CTA builds an action from the fragment and calls invoke on it: PromoteCardResetAction for
 * the primary and PromoteCardRefreshAction for the secondary. Unlike the other card bindings here,
 * nothing is posted through the fragment, so the action runs within the click callback itself.
 * unbind clears the two fragment fields and both listeners, and it throws if the bindings were
 * already cleared.
 */
package com.solretia.weenergies.screens.overview;

import android.view.View;
import android.widget.TextView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.solretia.weenergies.view.ContextualCard;
import com.wecenergygroup.wps.R;

import app.overview.cards.PromoteCardResetAction;
import app.overview.cards.PromoteCardRefreshAction;

import q.b.b;
import q.b.c;

public final class PromoteEnergyEfficiencyCardFragment_ViewBinding extends BaseFragment_ViewBinding
{

    public PromoteEnergyEfficiencyCardFragment target;

    public View primaryCtaView;

    public View secondaryCtaView;

    public PromoteEnergyEfficiencyCardFragment_ViewBinding(final PromoteEnergyEfficiencyCardFragment fragment, View view)
    {
        super( fragment, view );
        target = fragment;

        fragment.cardView = c.b( c.c( view, R.id.card_group, "field 'cardView'" ), R.id.card_group, "field 'cardView'", ContextualCard.class );

        fragment.loadingView = c.c( view, R.id.card_loading, "field 'loadingView'" );

        View view2 = c.c( view, R.id.primary_cta, "field 'primaryButtonText' and method 'onButtonClick'" );

        c.b( view2, R.id.primary_cta, "field 'primaryButtonText'", TextView.class );

        primaryCtaView = view2;

        view2.setOnClickListener( new b()
        {
            @Override
            public void a(View view)
            {
                // A new action object is built on every click and invoked at once, with nothing
                // retained between clicks.
                new PromoteCardResetAction( fragment ).invoke();
            }
        } );

        View view3 = c.c( view, R.id.secondary_cta, "method 'onAskMeLater'" );

        secondaryCtaView = view3;

        view3.setOnClickListener( new b()
        {
            @Override
            public void a(View view)
            {
                new PromoteCardRefreshAction( fragment ).invoke();
            }
        } );
    }

    @Override
    public void unbind()
    {
        // Kept in a local so the fragment's fields can be cleared after the binding drops its
        // reference; a null here means unbind already ran.
        PromoteEnergyEfficiencyCardFragment target = this.target;
        if ( target == null )
        {
            throw new IllegalStateException( "Bindings already cleared." );
        }

        this.target = null;

        target.cardView = null;

        target.loadingView = null;

        primaryCtaView.setOnClickListener( null );

        primaryCtaView = null;

        secondaryCtaView.setOnClickListener( null );

        secondaryCtaView = null;

        super.unbind();
    }
}
