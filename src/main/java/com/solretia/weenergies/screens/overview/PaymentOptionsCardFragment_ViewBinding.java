/*
 * Binds a payment-options card fragment to its layout. The loading view and ContextualCard fields
 * are assigned, the primary CTA posts a PaymentOptionsCardAction and the secondary CTA posts a
 * PaymentCardRefreshAction, each built from the fragment. unbind clears the two fragment fields,
 * detaches both listeners and releases the stored views. A second call throws
 * IllegalStateException because target is already null.
 */
package com.solretia.weenergies.screens.overview;

import android.view.View;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.solretia.weenergies.view.ContextualCard;
import com.wecenergygroup.wps.R;

import app.overview.cards.PaymentOptionsCardAction;
import app.overview.cards.PaymentCardRefreshAction;

import q.b.b;
import q.b.c;

public final class PaymentOptionsCardFragment_ViewBinding extends BaseFragment_ViewBinding
{

    public PaymentOptionsCardFragment target;

    /**
     * The CTA views are kept only so unbind can remove their listeners; the fragment holds no
     * field for them.
     */
    public View primaryCtaView;

    public View secondaryCtaView;

    public PaymentOptionsCardFragment_ViewBinding(final PaymentOptionsCardFragment fragment, View view)
    {
        super( fragment, view );
        target = fragment;

        fragment.loadingView = c.c( view, R.id.card_loading, "field 'loadingView'" );

        fragment.cardView = c.b( c.c( view, R.id.card_group, "field 'cardView'" ), R.id.card_group, "field 'cardView'", ContextualCard.class );

        View view2 = c.c( view, R.id.primary_cta, "method 'onUserTapsLearnMore'" );

        primaryCtaView = view2;

        view2.setOnClickListener( new b()
        {
            @Override
            public void a(View view)
            {
                fragment.post( new PaymentOptionsCardAction( fragment ) );
            }
        } );

        View view3 = c.c( view, R.id.secondary_cta, "method 'onUserDismissesCard'" );

        secondaryCtaView = view3;

        view3.setOnClickListener( new b()
        {
            @Override
            public void a(View view)
            {
                fragment.post( new PaymentCardRefreshAction( fragment ) );
            }
        } );
    }

    @Override
    public void unbind()
    {
        // Read into a local before this.target is nulled, so the fragment's fields can still be
        // reached for clearing.
        PaymentOptionsCardFragment target = this.target;
        if ( target == null )
        {
            throw new IllegalStateException( "Bindings already cleared." );
        }

        this.target = null;

        target.loadingView = null;

        target.cardView = null;

        primaryCtaView.setOnClickListener( null );

        primaryCtaView = null;

        secondaryCtaView.setOnClickListener( null );

        secondaryCtaView = null;

        super.unbind();
    }
}
