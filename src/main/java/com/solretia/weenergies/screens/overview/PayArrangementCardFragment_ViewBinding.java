/*
 * Connects a payment-arrangement card fragment to its layout. The constructor assigns the loading
 * view, button divider and ContextualCard fields, then sets a click listener on the primary
 * call-to-action that posts a PayArrangementRetryAction for the fragment. unbind clears those
 * fields, removes the listener and releases the stored view, and it throws if it is called after
 * the bindings were already cleared.
 */
package com.solretia.weenergies.screens.overview;

import android.view.View;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.solretia.weenergies.view.ContextualCard;
import com.wecenergygroup.wps.R;

import app.overview.cards.PayArrangementRetryAction;

import q.b.b;
import q.b.c;

public final class PayArrangementCardFragment_ViewBinding extends BaseFragment_ViewBinding
{

    public PayArrangementCardFragment target;

    /**
     * The primary CTA has no field on the fragment, so this reference is the only handle unbind
     * has for detaching its listener.
     */
    public View primaryCtaView;

    public PayArrangementCardFragment_ViewBinding(final PayArrangementCardFragment fragment, View view)
    {
        super( fragment, view );
        target = fragment;

        fragment.loadingView = c.c( view, R.id.card_loading, "field 'loadingView'" );

        fragment.buttonDivider = c.c( view, R.id.field_divider, "field 'buttonDivider'" );

        fragment.cardView = c.b( c.c( view, R.id.card_group, "field 'cardView'" ), R.id.card_group, "field 'cardView'", ContextualCard.class );

        View view2 = c.c( view, R.id.primary_cta, "method 'onPrimaryCtaClick'" );

        primaryCtaView = view2;

        view2.setOnClickListener( new b()
        {
            @Override
            public void a(View view)
            {
                fragment.post( new PayArrangementRetryAction( fragment ) );
            }
        } );
    }

    @Override
    public void unbind()
    {
        // Held in a local so the fragment's fields can be nulled after the binding's own reference
        // is cleared.
        PayArrangementCardFragment target = this.target;
        if ( target == null )
        {
            throw new IllegalStateException( "Bindings already cleared." );
        }

        this.target = null;

        target.loadingView = null;

        target.buttonDivider = null;

        target.cardView = null;

        primaryCtaView.setOnClickListener( null );

        primaryCtaView = null;

        super.unbind();
    }
}
