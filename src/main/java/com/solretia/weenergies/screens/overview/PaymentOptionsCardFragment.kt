/*
 * Shows a payment options card built from the selected account and sends its three click relays to
 * the matching screens. The card stream is built lazily from the selected account, switch-mapped
 * through PaymentOptionsStateMapper and mapped through PaymentOptionCardMapper into an optional
 * card. None hides the card, Some fills and shows it, and Left goes to showError. Each relay has
 * its own binding, and its Right starts PaymentOptionsActivity, BudgetBillingEnrollmentActivity or
 * AutopayEnrollmentActivity.
 */
package com.solretia.weenergies.screens.overview

import android.os.Bundle
import android.view.View
import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import butterknife.BindView
import com.solretia.weenergies.base.UIModelResult
import app.base.ViewModelFragment
import com.solretia.weenergies.screens.paymentoptions.PaymentOptionsActivity
import com.solretia.weenergies.screens.paymentoptions.autopay.AutopayEnrollmentActivity
import com.solretia.weenergies.screens.paymentoptions.budgetbilling.BudgetBillingEnrollmentActivity
import com.solretia.weenergies.ui.extensions.startResult
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.view.ContextualCard
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class PaymentOptionsCardFragment : ViewModelFragment() {
  override val layoutId = R.layout.contextual_card_layout
  override val viewModel: PaymentOptionsCardViewModel by kodein.instance()
  @BindView(R.id.card_loading) lateinit var loadingView: View
  @BindView(R.id.card_group)
  lateinit var cardView: ContextualCard

  override fun releaseViews() {
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Both views start hidden, so nothing shows before the first emission arrives.
    loadingView.visibility = View.GONE
    cardView.visibility = View.GONE

    val cardViewModel = viewModel
    startResult(cardViewModel.getOrCreateBinding("Payment Option Card to show") {
      // defer postpones reading selectedAccount until the live data subscribes, so the chain is
      // built per subscription.
      PublisherLiveData(Flowable.defer {
        val paymentOptionCardState = cardViewModel.accountDataStore.selectedAccount()
            .switchMap(PaymentOptionsStateMapper(cardViewModel))
        paymentOptionCardState.map(PaymentOptionCardMapper(cardViewModel))
      })
    } as PublisherLiveData<UIModelResult<Option<PaymentOptionCardUi>>>) { result ->
          when (result) {
            is Either.Right -> {
              val cardModel = result.b
              // Unlike a None in the arrangement card, a None here hides the card, so moving to an
              // account without options clears the card shown earlier.
              when (cardModel) {
                is None -> {
                  cardView.visibility = View.GONE
                }
                is Some -> {
                  val card = cardModel.t
                  cardView.visibility = View.VISIBLE
                  cardView.icon.setImageResource(card.iconId)
                  // title and message go through getString, so the mapper must supply string
                  // resource ids for them.
                  cardView.titleView.text = getString(card.title)
                  cardView.messagView.text = getString(card.message)
                  cardView.primaryButton.setText(card.primaryButtonText)
                  // Both buttons are filled; which relay each one fires is wired outside this
                  // fragment.
                  cardView.secondaryButton.setText(card.secondaryButtonText)
                }
              }
            }
            is Either.Left -> showError(result.a)
          }
        }

    // The same relays object serves all three bindings, and a Left from any of them goes to
    // showError.
    val relays = cardViewModel.relays
    startResult(relays.
            decorateRelayAndBind { paymentOptionsClicked }) { result ->
              when (result) {
                is Either.Right -> PaymentOptionsActivity.start(requireContext())
                is Either.Left -> showError(result.a)
              }
            }

    // Budget billing and autopay each open their own enrollment activity rather than the general
    // payment options screen.
    startResult(relays.
            decorateRelayAndBind { budgetBillingClicked }) { result ->
              when (result) {
                is Either.Right -> BudgetBillingEnrollmentActivity.start(requireContext())
                is Either.Left -> showError(result.a)
              }
            }

    startResult(relays.
            decorateRelayAndBind { autopayClicked }) { result ->
              when (result) {
                is Either.Right -> AutopayEnrollmentActivity.start(requireContext())
                is Either.Left -> showError(result.a)
              }
            }
  }

  override fun showsLoading(): Boolean = false
}
