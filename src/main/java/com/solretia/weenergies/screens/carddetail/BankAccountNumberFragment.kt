/*
 * Screen in the add-bank-account flow for entering a bank account number and confirming it. It
 * listens to the submit result stream of the injected BankAccountStore. A Right result posts
 * AccountNumberSubmitAction. A Left result either shows an inline message under the confirm field
 * or goes to the base showError. The tooltip on the number field does not open directly: the click
 * listener posts a TooltipDialogAction, which reaches back through the listener to this fragment
 * to launch TooltipActivity.
 */
package com.solretia.weenergies.screens.carddetail

import app.paymentmethods.BankAccountStore
import app.paymentmethods.AccountNumberSubmitAction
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
import app.common.ResourceText
import app.errors.messageFor
import org.kodein.di.generic.instance
import org.reactivestreams.Publisher
import arrow.core.Either as Result
import p.b.error

class BankAccountNumberFragment : BaseAddBankAccountFragment() {

    /**
     * Kodein resolves the store lazily on first access, so it is not touched before the fragment
     * is injected.
     */
    override val viewModel: BankAccountStore by instance()

    @BindView(R.id.bank_account_number_input) lateinit var numberInputView: WecInputLayout
    @BindView(R.id.bank_account_number_confirm_input) lateinit var confirmInputView: WecInputLayout

    override val layoutId: Int = R.layout.fragment_bank_account_number

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        numberInputView.tooltipClickListener = TooltipClickListener(this)
        // StateSelector picks submitSubject from the store's events, and each Either it emits is
        // handled by the branches below.
        observeState(viewModel.events.select(StateSelector)) { r ->
            when (r) {
                is Result.Right -> post(AccountNumberSubmitAction(this))
                is Result.Left -> {
                    val error = r.error
                    // Only an ErrorMessageState is shown inline, under the confirm field rather
                    // than the number field; any other ErrorType hides that inline error and is
                    // passed to showError.
                    if (error is ErrorMessageState) {
                        confirmInputView.errorValue = resolveMessage(error.messageFor())
                        confirmInputView.isErrorVisible = true
                    } else {
                        // Hide the inline error first so an earlier field message does not stay on
                        // screen beside an unrelated error.
                        confirmInputView.isErrorVisible = false
                        showError(error)
                    }
                }
            }
        }
    }

    /**
     * A stateless singleton selector, so the same function instance is passed to select each time
     * the view is created.
     */
    private object StateSelector : (BankAccountStore.BankAccountEvents) -> Publisher<Result<ErrorType, Unit>> {
        override fun invoke(it: BankAccountStore.BankAccountEvents) = it.submitSubject
    }

    class TooltipClickListener(private val fragment: BankAccountNumberFragment) : () -> Unit {
        override fun invoke() {
            fragment.post(TooltipDialogAction(this))
        }

        /**
         * Holds the listener rather than the fragment, reading the fragment through the listener's
         * private field when the posted action runs.
         */
        class TooltipDialogAction(private val clickListener: TooltipClickListener) : () -> Unit {
            override fun invoke() {
                with(clickListener.fragment) {
                    // The title and body come from string resources, and the middle argument is
                    // the empty_string resource.
                    TooltipActivity.show(requireContext(),
                            ResourceText(R.string.bank_account_number_tooltip_title),
                            ResourceText(R.string.empty_string),
                            ResourceText(R.string.bank_account_number_tooltip_body))
                }
            }
        }
    }
}
