/*
 * Wires a payment-options dialog fragment to its inflated layout and undoes that wiring later. The
 * constructor fills the fragment's title, message and two button fields from the given view and
 * attaches click listeners. The negative button closes the dialog directly, while the positive
 * button posts a PaymentOptionsDismissAction built from the fragment. The two views that carry
 * listeners are also kept in fields here so that unbind can detach them, and unbind succeeds only
 * once after construction.
 */
package com.solretia.weenergies.screens.overview;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solretia.weenergies.base.BaseLayoutDialogFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import app.overview.cards.PaymentOptionsDismissAction;

import q.b.b;
import q.b.c;

public final class OverviewPaymentOptionsDialogFragment_ViewBinding extends BaseLayoutDialogFragment_ViewBinding
{

    /**
     * Set to the bound fragment by the constructor and nulled by unbind; a null value is how
     * unbind tells that the bindings were already released.
     */
    public OverviewPaymentOptionsDialogFragment target;

    public View negativeActionView;

    public View positiveActionView;

    public OverviewPaymentOptionsDialogFragment_ViewBinding(final OverviewPaymentOptionsDialogFragment fragment, View view)
    {
        super( fragment, view );
        target = fragment;

        fragment.alertTitle = c.b( c.c( view, R.id.alert_title, "field 'alertTitle'" ), R.id.alert_title, "field 'alertTitle'", TextView.class );

        fragment.alertMessage =
                c.b( c.c( view, R.id.alert_message, "field 'alertMessage'" ), R.id.alert_message, "field 'alertMessage'", TextView.class );

        // One view object backs both the negativeButton field and the click listener, so it is
        // fetched once and reused for both.
        View view2 = c.c( view, R.id.negative_action, "field 'negativeButton' and method 'negativeAction'" );

        fragment.negativeButton = c.b( view2, R.id.negative_action, "field 'negativeButton'", TextView.class );

        negativeActionView = view2;

        view2.setOnClickListener( new b()
        {
            @Override
            public void a(View view)
            {
                fragment.dismiss();
            }
        } );

        View view3 = c.c( view, R.id.positive_action, "field 'positiveButton' and method 'positiveAction'" );

        fragment.positiveButton = c.b( view3, R.id.positive_action, "field 'positiveButton'", Button.class );

        positiveActionView = view3;

        view3.setOnClickListener( new b()
        {
            @Override
            public void a(View view)
            {
                // The positive click does not dismiss the dialog itself; it hands the fragment to
                // the posted action and leaves the rest to that action.
                fragment.postAction( new PaymentOptionsDismissAction( fragment ) );
            }
        } );
    }

    @Override
    public void unbind()
    {
        // Copied to a local first so the fragment's fields can still be cleared after this.target
        // is nulled; a second call sees null and throws.
        OverviewPaymentOptionsDialogFragment target = this.target;
        if ( target == null )
        {
            throw new IllegalStateException( "Bindings already cleared." );
        }

        this.target = null;

        target.alertTitle = null;

        target.alertMessage = null;

        target.negativeButton = null;

        target.positiveButton = null;

        // Each listener is detached before its view reference is dropped, so the views stop
        // holding the anonymous listeners that capture the fragment.
        negativeActionView.setOnClickListener( null );

        negativeActionView = null;

        positiveActionView.setOnClickListener( null );

        positiveActionView = null;

        super.unbind();
    }
}
