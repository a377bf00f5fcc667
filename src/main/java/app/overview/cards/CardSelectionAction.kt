/*
 * Runs when the fragment's contextual card is selected. The card state is first handed to the card
 * store's selectCard, chained through c with CardSelectedCompletion, and the subscription is added
 * to disposables. The card's type then chooses a follow-up. A LorleToBillingCard reads the first
 * selected account and runs it through FlaggedAccountMapper. SelectedAccountMapper then switches
 * to the live selected account stream, and AccountAttributesConsumer receives each value. Each of
 * the three alert card types pushes a unit result into its own subject on the view model's
 * CardActionSubjects. Any other card only gets the selection call.
 */
package app.overview.cards

import app.account.extensions.selectedAccount
import app.base.UiModelResults
import app.account.data.FlaggedAccountMapper
import io.reactivex.rxkotlin.plusAssign
import com.solretia.weenergies.models.GeneralAlertCard
import com.solretia.weenergies.models.OutageAlertCard
import com.solretia.weenergies.models.LorleToBillingCard
import com.solretia.weenergies.models.UsageAlertCard
import com.solretia.weenergies.screens.overview.ContextualCardFragment
import r.a.Rx.c

class CardSelectionAction(
    val fragment: ContextualCardFragment
) : Function0<Unit> {
  override fun invoke() {
    fragment.refreshViewModel.run viewModel@{
      fragment.card.run {
        val cardState = this.cardState

        disposables += contextualCardDataStore.selectCard(cardState)
            .c(CardSelectedCompletion(this@viewModel))
            .subscribe()

        // The selection call above is made for every card type before this branch runs.
        when (cardState.card) {
          is LorleToBillingCard -> disposables += accountsDataStore.selectedAccount()
              .firstOrError()
              .flatMap(FlaggedAccountMapper(accountsDataStore, null, true))
              .toFlowable()
              .flatMap(SelectedAccountMapper(this@viewModel))
              .subscribe(AccountAttributesConsumer(this@viewModel))

          is GeneralAlertCard -> subjects.generalAlertSubject.onNext(UiModelResults.unitResult)
          is OutageAlertCard -> subjects.outageAlertSubject.onNext(UiModelResults.unitResult)
          is UsageAlertCard -> subjects.usageAlertSubject.onNext(UiModelResults.unitResult)

          else -> {
          }
        }
      }
    }
  }
}
