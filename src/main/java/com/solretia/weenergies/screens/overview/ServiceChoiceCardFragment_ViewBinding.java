/*
 * Binds a service-choice card fragment. The loading view and ContextualCard are assigned, the
 * primary CTA posts a ServiceChoiceRefreshAction and the secondary CTA posts a
 * ServiceChoiceRetryAction, each constructed with the fragment. The two CTA views are stored here
 * only for unbind, which clears the fragment fields, removes both listeners and drops the view
 * references. unbind throws IllegalStateException if target is already null.
 */
package com.solretia.weenergies.screens.overview;

import android.view.View;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.solretia.weenergies.view.ContextualCard;
import com.wecenergygroup.wps.R;

import app.overview.cards.ServiceChoiceRefreshAction;
import app.overview.cards.ServiceChoiceRetryAction;

import q.b.b;
import q.b.c;

public final class ServiceChoiceCardFragment_ViewBinding extends BaseFragment_ViewBinding
{

    public ServiceChoiceCardFragment target;

    /**
     * The fragment has no field for either CTA, so these references are what unbind uses to detach
     * the listeners.
     */
    public View primaryCtaView;

    public View secondaryCtaView;

    public ServiceChoiceCardFragment_ViewBinding(final ServiceChoiceCardFragment fragment, View view)
    {
        super( fragment, view );
        target = fragment;

        fragment.loadingView = c.c( view, R.id.card_loading, "field 'loadingView'" );

        fragment.cardView = c.b( c.c( view, R.id.card_group, "field 'cardView'" ), R.id.card_group, "field 'cardView'", ContextualCard.class );

        View view2 = c.c( view, R.id.primary_cta, "method 'onPrimaryCtaClick'" );

        primaryCtaView = view2;

        view2.setOnClickListener( new b()
        {
            @Override
            public void a(View view)
            {
                fragment.post( new ServiceChoiceRefreshAction( fragment ) );
            }
        } );

        View view3 = c.c( view, R.id.secondary_cta, "method 'onSecondaryCtaClick'" );

        secondaryCtaView = view3;

        view3.setOnClickListener( new b()
        {
            @Override
            public void a(View view)
            {
                fragment.post( new ServiceChoiceRetryAction( fragment ) );
            }
        } );
    }

    @Override
    public void unbind()
    {
        // Copied locally because this.target is nulled before the fragment's fields are cleared.
        ServiceChoiceCardFragment target = this.target;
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
