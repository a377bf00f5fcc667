/*
 * Shows one contextual card for an active payment arrangement and opens the enrollment screen when
 * that card's enroll relay fires. When the view is created, every card view starts hidden. A named
 * binding wraps the view model's publisher in a PublisherLiveData, and the cast assumes the
 * binding under that name carries optional arrangement cards. A Right holding a card fills and
 * reveals the card, while a Left goes to showError.
 */
package com.solretia.weenergies.screens.overview

import android.os.Bundle
import android.view.View
import arrow.core.Either
import arrow.core.Option
import app.overview.cards.ActivePaymentArrangementCard
import app.overview.cards.PaymentArrangementCardViewModel
import butterknife.BindView
import com.solretia.weenergies.base.UIModelResult
import app.base.ViewModelFragment
import com.solretia.weenergies.screens.zennevia.PayArrangementEnrollmentActivity
import com.solretia.weenergies.ui.extensions.boldifySnippet
import com.solretia.weenergies.ui.extensions.startResult
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.view.ContextualCard
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class PayArrangementCardFragment : ViewModelFragment() {
  override val layoutId = R.layout.contextual_card_layout
  override val viewModel: PaymentArrangementCardViewModel by kodein.instance()
  @BindView(R.id.card_loading) lateinit var loadingView: View
  @BindView(R.id.card_group) lateinit var cardView: ContextualCard
  @BindView(R.id.field_divider) lateinit var buttonDivider: View

  /** The view model, under the name the card's retry action reaches it by. */
  val refreshViewModel: PaymentArrangementCardViewModel get() = viewModel

  override fun releaseViews() {
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Only a Right carrying a card makes cardView visible; loadingView and buttonDivider stay
    // hidden in this fragment.
    loadingView.visibility = View.GONE
    cardView.visibility = View.GONE
    buttonDivider.visibility = View.GONE

    val cardViewModel = viewModel
    startResult(cardViewModel.getOrCreateBinding("UI Active Pay Arrangement card") {
      // Flowable.defer calls publisher() only when the live data subscribes, not when the binding
      // is created.
      PublisherLiveData(Flowable.defer { cardViewModel.publisher() })
    } as PublisherLiveData<UIModelResult<Option<ActivePaymentArrangementCard>>>) { result ->
      when (result) {
        is Either.Right -> {
          // orNull maps None to null, so an empty result skips the block and leaves cardView as an
          // earlier emission left it.
          val card = result.b.orNull()

          if (card != null) {
            cardView.visibility = View.VISIBLE
            cardView.icon.setImageResource(card.iconId)
            cardView.titleView.setText(card.title)
            cardView.messagView.setText(cardView.
                boldifySnippet(card.message))
            cardView.primaryButton.setText(card.primaryButton)
            // Only the primary button is used on this card, so the secondary one is hidden each
            // time a card is shown.
            cardView.secondaryButton.visibility = View.GONE

          }
        }
        is Either.Left -> showError(result.a)
      }
    }
    // Each Right from the enrollClicked relay starts the enrollment activity; a Left is shown as
    // an error instead.
    startResult(viewModel.refreshSignal
        .decorateRelayAndBind { enrollClicked }) { result ->
          when (result) {
            is Either.Right -> PayArrangementEnrollmentActivity.start(requireContext())
            is Either.Left -> showError(result.a)
          }
        }

  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun showsLoading(): Boolean = false
}
