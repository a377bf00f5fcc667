/*
 * Shows the screen where the user picks a way to add a payment method (card, wallet or bank
 * account) and keeps its fee messages and tile visibility in step with the view model. The view
 * model is built through a dependency binding that reads a Google Pay sheet flag from the fragment
 * arguments and keeps the instance in the fragment's ViewModelStore. In onViewCreated, each view
 * model stream is wrapped in a live-data binding stored under a text label and then observed. A
 * success value updates views and a failure goes to showError. Event streams are forwarded to the
 * coordinator and bank-account view models, or open the tooltip screen.
 */
package com.solretia.weenergies.screens.carddetail

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import arrow.core.Either
import butterknife.BindView
import com.solretia.weenergies.base.UIModelResult
import app.base.ViewModelFragment
import com.solretia.weenergies.screens.tooltip.TooltipActivity
import app.analytics.observe
import app.common.resolveText
import app.common.viewModelFactory
import app.common.ResourceText
import com.solretia.weenergies.utils.getViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.SingleLiveData
import com.solretia.weenergies.view.SquareCardView
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import io.reactivex.Single
import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.bindings.Provider
import org.kodein.di.generic.bind
import org.kodein.di.generic.generic
import org.kodein.di.generic.instance
import o.j.l
import app.base.unitResult

class AddPaymentMethodFragment : ViewModelFragment() {
    @BindView(R.id.credit_debit_card_view)
    lateinit var creditDebitCardView: SquareCardView

    @BindView(R.id.google_wallet_card_view)
    lateinit var googleWalletCardView: SquareCardView

    @BindView(R.id.bank_account_card_view)
    lateinit var bankAccountCardView: SquareCardView

    @BindView(R.id.convenience_fee_tooltip_text)
    lateinit var convenienceFeeTooltipText: TextView

    @BindView(R.id.convenience_fee_group)
    lateinit var convenienceFeeGroup: Group

    @BindView(R.id.accepted_cards_text)
    lateinit var acceptedCardsText: TextView

    /**
     * Resolved lazily from the binding set up in configureKodein; the two view models below come
     * from bindings that are not declared in this class.
     */
    override val viewModel: AddPaymentMethodViewModel by instance()
    private val coordinatorViewModel: PaymentMethodsViewModel by instance()
    private val addBankAccountViewModel: AddBankAccountViewModel by instance()

    /**
     * Returns the same instance as viewModel, so the page bindings read in onViewCreated and the
     * events observed there come from one view model.
     */
    fun getRefreshViewModel(): AddPaymentMethodViewModel {
        return viewModel
    }

    override fun releaseViews() {}

    override fun Kodein.Builder.configureKodein() {
        // When arguments are null or lack show_google_pay_sheet, the flag defaults to true. The
        // four instance() calls fill the other constructor parameters from the container in
        // declaration order.
        val creator: DKodeinAware.() -> AddPaymentMethodViewModel = {
            val showGooglePaySheet =
                arguments?.getBoolean("show_google_pay_sheet", true)
                    ?: true
            AddPaymentMethodViewModel(
                instance(),
                instance(),
                instance(),
                instance(),
                showGooglePaySheet
            )
        }
        val owner: Fragment = this@AddPaymentMethodFragment
        // The view model is kept in the fragment's ViewModelStore so it survives configuration changes
        bind<AddPaymentMethodViewModel>() with Provider(contextType, generic<AddPaymentMethodViewModel>()) {
            // Falls back to the fragment's default factory when viewModelFactory gives no factory
            // for the creator.
            val factory = viewModelFactory(creator) ?: owner.defaultViewModelProviderFactory
            ViewModelProvider(owner.viewModelStore, factory).getViewModel(AddPaymentMethodViewModel::class)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Before the default node setup runs, the delegate hands the accepted-cards node info and
        // the convenience fee tooltip view to l.
        ViewCompat.setAccessibilityDelegate(acceptedCardsText, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat?
            ) {
                info?.l(convenienceFeeTooltipText)
                super.onInitializeAccessibilityNodeInfo(host, info)
            }
        })

        val pageViewModel = getRefreshViewModel()
        // Flowable.defer postpones reading convenienceFeeAmount until the live data subscribes.
        // The cast is unchecked, so the binding stored under this label must hold this exact type.
        val convenienceFeeAmount = pageViewModel.getOrCreateBinding("Convenience fee amount") {
            PublisherLiveData(Flowable.defer { pageViewModel.convenienceFeeAmount })
        } as PublisherLiveData<UIModelResult<Double>>
        observe(convenienceFeeAmount) { result ->
            when (result) {
                is Either.Right -> {
                    // The same formatted fee text goes on both the card and wallet tiles; for
                    // example, 2.5 is passed as the format argument of convenience_fee_message.
                    val convenienceFee = result.b
                    creditDebitCardView.setCardMessage(
                        getString(
                            R.string.convenience_fee_message,
                            convenienceFee
                        )
                    )
                    googleWalletCardView.setCardMessage(
                        getString(
                            R.string.convenience_fee_message,
                            convenienceFee
                        )
                    )
                }

                is Either.Left -> showError(result.a)
            }
        }

        val convenienceFeeEnabled = pageViewModel.getOrCreateBinding("Convenienve fee enabled") {
            PublisherLiveData(Flowable.defer { pageViewModel.convenienceFeeEnabled })
        } as PublisherLiveData<UIModelResult<Boolean>>
        // true shows the fee group, sets the bank account message and uses the general
        // accepted-cards text. false sets the group to GONE so it takes no space, blanks the bank
        // account message and switches to the no-fees accepted-cards text.
        observe(convenienceFeeEnabled) { enabled ->
            when (enabled) {
                is Either.Right -> if (enabled.b) {
                    convenienceFeeGroup.visibility = View.VISIBLE
                    bankAccountCardView.setCardMessage(resolveText(ResourceText(R.string.bank_account_message)))
                    acceptedCardsText.text = resolveText(ResourceText(R.string.cards_we_accept))
                } else {
                    convenienceFeeGroup.visibility = View.GONE
                    bankAccountCardView.setCardMessage(resolveText(ResourceText.EMPTY))
                    acceptedCardsText.text = resolveText(ResourceText(R.string.add_card_accepted_cards_no_fees_message))
                }
                is Either.Left -> showError(enabled.a)
            }
        }

        // Wrapped as a Single, so one value is delivered. The Int is assigned straight to the
        // wallet tile's visibility, so it must be View.VISIBLE, View.INVISIBLE or View.GONE.
        val showGooglePay = pageViewModel.getOrCreateBinding(
            "Google wallet visibility"
        ) {
            SingleLiveData(Single.defer { pageViewModel.showGooglePay })
        } as SingleLiveData<UIModelResult<Int>>
        observe(showGooglePay) { showGooglePayResult ->
            when (showGooglePayResult) {
                is Either.Right -> googleWalletCardView.visibility = showGooglePayResult.b
                is Either.Left -> showError(showGooglePayResult.a)
            }
        }

        // select picks one event stream from the view model's events. Each stream is observed on
        // its own, so a failure in one only triggers showError for that event.
        val eventSource = viewModel.events
        // The chosen payment method is passed to the coordinator, which handles the selection
        // outside this screen.
        observe(eventSource.select { paymentMethodSelected }) { pmResult ->
            when (pmResult) {
                is Either.Right -> coordinatorViewModel.selectCard(pmResult.b)
                is Either.Left -> showError(pmResult.a)
            }
        }
        observe(eventSource.select { tooltipShown }) { shown ->
            when (shown) {
                is Either.Right -> {
                    val tooltip = shown.b
                    // The tooltip's toolbar title, title and body are passed in that order.
                    // requireContext throws if the fragment has no context when the event arrives.
                    TooltipActivity.start(
                        requireContext(),
                        tooltip.toolbarTitle,
                        tooltip.title,
                        tooltip.body
                    )
                }

                is Either.Left -> showError(shown.a)
            }
        }
        observe(eventSource.select { dismissed }) { dismissed ->
            when (dismissed) {
                is Either.Right -> coordinatorViewModel.events.dismissSubject.onNext(unitResult)
                is Either.Left -> showError(dismissed.a)
            }
        }
        observe(eventSource.select { closed }) { closed ->
            when (closed) {
                is Either.Right -> addBankAccountViewModel.goToPage(null)
                is Either.Left -> showError(closed.a)
            }
        }
        observe(eventSource.select { cleared }) { cleared ->
            when (cleared) {
                is Either.Right -> coordinatorViewModel.handleClearPaymentResult()
                is Either.Left -> showError(cleared.a)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override val layoutId: Int
        get() = R.layout.activity_add_payment_method

    companion object
}
