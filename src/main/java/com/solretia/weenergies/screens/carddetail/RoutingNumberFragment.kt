/*
 * Screen for the routing number step of the add-bank-account flow. It works like the account
 * number step but is driven by PaymentMethodsViewModel2's resultSubject. A Right result posts
 * RoutingNumberSaveAction. A Left result that is an ErrorMessageState replaces the field's inline
 * error text and shows it. Any other error hides the inline error and calls showError. The tooltip
 * opens through a posted TooltipDialogAction, and onPause releases the footer text binding.
 */
package com.solretia.weenergies.screens.carddetail

import app.paymentmethods.RoutingNumberSaveAction
import app.paymentmethods.PaymentMethodsViewModel2
import android.os.Bundle
import android.view.View

import butterknife.BindView

import com.solretia.weenergies.screens.tooltip.TooltipActivity
import com.solretia.weenergies.view.WecInputLayout
import com.wecenergygroup.wps.R

import app.analytics.observeState
import app.common.resolveMessage
import app.base.ErrorMessageState
import app.base.ErrorType
import app.common.FooterTextBinder
import app.common.ResourceText
import app.errors.messageFor
import org.kodein.di.generic.instance
import org.reactivestreams.Publisher
import arrow.core.Either as Result
import p.b.error

class RoutingNumberFragment : BaseAddBankAccountFragment() {

    /**
     * Injected lazily by Kodein. The type differs from the other steps, which use store classes.
     */
    override val viewModel: PaymentMethodsViewModel2 by instance()

    @BindView(R.id.routing_number_input) lateinit var inputView: WecInputLayout

    override val layoutId: Int = R.layout.fragment_routing_number

    override fun onPause() {
        super.onPause()
        FooterTextBinder.unbind(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Preloads the generic routing number error text; it is not shown until isErrorVisible is
        // set.
        inputView.errorValue = getString(R.string.routing_number_error)
        inputView.tooltipClickListener = TooltipClickListener(this)
        // The subscription is made on each view creation, and each Either emitted on resultSubject
        // goes through the branches below.
        observeState(viewModel.subjects.select(StateSelector)) { r ->
            when (r) {
                is Result.Right -> post(RoutingNumberSaveAction(this))
                is Result.Left -> {
                    val error = r.error
                    if (error is ErrorMessageState) {
                        // Replaces the preloaded default text with the message from the error, and
                        // this file never restores the default afterwards.
                        inputView.errorValue = resolveMessage(error.messageFor())
                        inputView.isErrorVisible = true
                    } else {
                        // Clears the field error so that a non-field error is reported only
                        // through showError.
                        inputView.isErrorVisible = false
                        showError(error)
                    }
                }
            }
        }
    }

    /**
     * Singleton selector that projects the view model's subjects onto resultSubject for select.
     */
    private object StateSelector : (PaymentMethodsViewModel2.PaymentMethodsSubjects) -> Publisher<Result<ErrorType, Unit>> {
        override fun invoke(it: PaymentMethodsViewModel2.PaymentMethodsSubjects) = it.resultSubject
    }

    class TooltipClickListener(private val fragment: RoutingNumberFragment) : () -> Unit {
        override fun invoke() {
            fragment.post(TooltipDialogAction(this))
        }

        /**
         * Runs when posted, resolving the fragment through the listener and calling
         * requireContext, which needs the fragment to still be attached at that moment.
         */
        class TooltipDialogAction(private val clickListener: TooltipClickListener) : () -> Unit {
            override fun invoke() {
                with(clickListener.fragment) {
                    TooltipActivity.show(requireContext(),
                            ResourceText(R.string.routing_number_tooltip_title),
                            ResourceText(R.string.empty_string),
                            ResourceText(R.string.routing_number_tooltip_body))
                }
            }
        }
    }
}
