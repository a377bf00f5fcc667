/*
 * Turns the two action buttons of a payment-arrangement dialog into a Boolean result. The positive
 * button reports true and the negative button reports false to the fragment's resultEmitter, and
 * each then dismisses the dialog. No fragment fields are assigned here, so unbind only detaches
 * the two listeners and drops the view references. The emitter is read at click time rather than
 * at binding time, so whichever emitter is set when the user taps is the one that receives the
 * result.
 */
package com.solretia.weenergies.screens.overview;

import android.view.View;

import com.solretia.weenergies.base.BaseLayoutDialogFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import q.b.b;
import q.b.c;

import io.reactivex.MaybeEmitter;

public final class PaymentArrangementMpoDialogFragment_ViewBinding extends BaseLayoutDialogFragment_ViewBinding
{

    public PaymentArrangementMpoDialogFragment target;

    public View positiveActionView;

    public View negativeActionView;

    public PaymentArrangementMpoDialogFragment_ViewBinding(final PaymentArrangementMpoDialogFragment fragment, View view)
    {
        super( fragment, view );
        target = fragment;

        View view2 = c.c( view, R.id.positive_action, "method 'onLearnMoreButtonClick'" );

        positiveActionView = view2;

        view2.setOnClickListener( new b()
        {
            @Override
            public void a(View view)
            {
                // Reports the choice to the waiting emitter, if any, then closes the dialog.
                MaybeEmitter<Boolean> emitter = fragment.resultEmitter;
                if ( emitter != null )
                {
                    emitter.onSuccess( Boolean.TRUE );
                }
                fragment.dismiss();
            }
        } );

        View view3 = c.c( view, R.id.negative_action, "method 'onDismissButtonClick'" );

        negativeActionView = view3;

        view3.setOnClickListener( new b()
        {
            @Override
            public void a(View view)
            {
                // A null emitter means no result is sent, but dismiss still runs, so the dialog
                // closes on either button.
                MaybeEmitter<Boolean> emitter = fragment.resultEmitter;
                if ( emitter != null )
                {
                    emitter.onSuccess( Boolean.FALSE );
                }
                fragment.dismiss();
            }
        } );
    }

    @Override
    public void unbind()
    {
        // Checks the field directly instead of copying it to a local, because there are no
        // fragment fields to clear afterwards.
        if ( target == null )
        {
            throw new IllegalStateException( "Bindings already cleared." );
        }

        target = null;

        positiveActionView.setOnClickListener( null );

        positiveActionView = null;

        negativeActionView.setOnClickListener( null );

        negativeActionView = null;

        super.unbind();
    }
}
