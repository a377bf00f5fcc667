/*
 * Dismisses the fragment's current card. The card state is handed to the store's dismissCardState
 * with CardDismissedCompletion, and the subscription goes into disposables.
 */
package app.overview.cards

import io.reactivex.rxkotlin.plusAssign
import com.solretia.weenergies.screens.overview.ContextualCardFragment
import r.a.Rx.c

class ContextualCardDismissAction(
    val fragment: ContextualCardFragment
) : Function0<Unit> {
  override fun invoke() {
    fragment.refreshViewModel.run viewModel@{
      fragment.card.run {
        disposables += contextualCardDataStore.dismissCardState(cardState)
            .c(CardDismissedCompletion(this@viewModel))
            .subscribe()

        // Report
        analyticsReporter.reportCardDismissed(cardState.card)
      }
    }
  }
}
