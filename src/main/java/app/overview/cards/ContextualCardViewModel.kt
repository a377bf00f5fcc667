package app.overview.cards

import app.base.BaseViewModel
import app.base.ErrorType
import app.base.Refresher
import app.base.PublisherDeferrer
import app.account.domain.ContextualCardDataStore
import app.account.domain.AccountsDataStore
import app.common.LatestValueProcessor
import app.analytics.forwarding.MainView

class ContextualCardViewModel(
  val contextualCardRefresher: Refresher,
  val contextualCardDataStore: ContextualCardDataStore,
  val accountsDataStore: AccountsDataStore,
  val analyticsReporter: MainView
) : BaseViewModel<ContextualCardViewModel>() {

  /**
   * One processor per alert card type; CardSelectionAction pushes a unit result into the matching
   * one when that card is selected.
   */
  class CardActionSubjects : PublisherDeferrer<CardActionSubjects>() {
    val generalAlertSubject: LatestValueProcessor<p.b.a<ErrorType, Unit>> = LatestValueProcessor.create()
    val outageAlertSubject: LatestValueProcessor<p.b.a<ErrorType, Unit>> = LatestValueProcessor.create()
    val usageAlertSubject: LatestValueProcessor<p.b.a<ErrorType, Unit>> = LatestValueProcessor.create()
  }

  /**
   * A single instance, so every selection in this view model signals the same processors.
   */
  val subjects: CardActionSubjects = CardActionSubjects()

}
