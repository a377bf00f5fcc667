/*
 * Holds the view model for the contextual card area: its refresher, the card and account stores,
 * and the analytics reporter that the dismiss action uses. CardActionSubjects carries one
 * processor per alert card type; CardSelectionAction pushes a unit result into the matching one
 * when an alert card is selected. result pairs each card-state read with the selected account's
 * preferences and turns them into either a visible card or an error.
 */
package app.overview.cards

import app.base.BaseViewModel
import app.base.ErrorType
import app.base.Refresher
import app.base.PublisherDeferrer
import app.account.domain.ContextualCardDataStore
import app.account.domain.AccountsDataStore
import app.common.LatestValueProcessor
import app.analytics.forwarding.MainView
import app.account.domain.DataError
import app.base.UiModelResults
import arrow.core.Either
import com.solretia.weenergies.base.UIModelResult
import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.ContextualCardState
import com.solretia.weenergies.models.NotificationType
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.functions.BiFunction
import shared.extensions.toVisibleCardUi

class ContextualCardViewModel(
  val contextualCardRefresher: Refresher,
  val contextualCardDataStore: ContextualCardDataStore,
  val accountsDataStore: AccountsDataStore,
  val analyticsReporter: MainView
) : BaseViewModel<ContextualCardViewModel>() {

  /**
   * The generalAlertSubject, outageAlertSubject and usageAlertSubject processors are fed only by
   * CardSelectionAction, one per matching alert card.
   */
  class CardActionSubjects : PublisherDeferrer<CardActionSubjects>() {
    val generalAlertSubject: LatestValueProcessor<p.b.a<ErrorType, Unit>> = LatestValueProcessor.create()
    val outageAlertSubject: LatestValueProcessor<p.b.a<ErrorType, Unit>> = LatestValueProcessor.create()
    val usageAlertSubject: LatestValueProcessor<p.b.a<ErrorType, Unit>> = LatestValueProcessor.create()
  }

  val subjects: CardActionSubjects = CardActionSubjects()

  /**
   * The card to show: HidePaymentOptionsAction (the loading view) first, then the first card the
   * card store still offers for the selected account's preferences; read again on each
   * [contextualCardRefresher] refresh. No card left emits nothing more.
   */
  val result: Flowable<UIModelResult<Any>> =
    contextualCardRefresher.refreshMaybe {
      // zip waits for both sources, and firstElement takes only the first preferences value, so a
      // later change to preferences shows only after a refresh. If either source completes empty,
      // zip completes empty.
      Maybe.zip(
        contextualCardDataStore.observeCardStates(),
        accountsDataStore.selectedAccountPreferences().firstElement(),
        BiFunction<Either<DataError, ContextualCardState>, Either<DataError, List<AccountPreference>>, UIModelResult<Any>> { state, preferences ->
          when {
            // The card state error is checked first, so when both sources fail, only that error is
            // shown.
            state is Either.Left -> uiError(state.a)
            preferences is Either.Left -> uiError(preferences.a)
            else -> Either.Right((state as Either.Right).b.toVisibleCardUi(
              (preferences as Either.Right).b.any { it.type == NotificationType.SCHEDULED_USAGE_SUMMARY }))
          }
        })
    }.startWith(Either.Right(HidePaymentOptionsAction))

  /**
   * Uses the same mapping as CardStatusMapper: NetworkError becomes NoInternetConnectionError, and
   * everything else becomes GeneralError.
   */
  private fun uiError(error: DataError): UIModelResult<Any> =
    UiModelResults.toErrorResult(if (error is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError)

}
