/*
 * Drives the service choice card. Every selected account id emission refreshes bindingStore.
 * observeCanShowCard combines three inputs: the account flag, whether service choice is enabled,
 * and availability loaded through bindingStore. CardVisibilityCombiner merges them, and the result
 * passes through H with ResultMapper. CardStatesSwitch then switches each visibility result to the
 * visible cards. Each card emission goes to CardStatesRecorder before being mapped to
 * ServiceChoiceCardUi.
 */
package app.overview.cards

import com.solretia.weenergies.models.ServiceChoiceCard
import com.solretia.weenergies.models.ServiceChoiceCardState
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.account.domain.ServiceChoiceDataStore
import app.account.domain.ServiceChoiceCardStore
import app.account.domain.flatMapRightFlowable
import app.account.domain.serviceChoiceAvailable
import app.account.domain.serviceChoiceEnabled
import app.account.extensions.accountFlag
import app.common.LatestValueProcessor
import app.analytics.lift3
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.Flowable
import io.reactivex.functions.Function
import io.reactivex.processors.BehaviorProcessor
import p.b.h
import r.a.Rx.H
import r.a.Rx.k
import r.a.Rx.v

class ServiceChoiceCardViewModel(
  val serviceChoiceCardDataStore: ServiceChoiceCardStore,
  val serviceChoiceDataStore: ServiceChoiceDataStore,
  val accountsDataStore: AccountsDataStore
) : BaseViewModel<ServiceChoiceCardViewModel>() {

  class RefreshSignals : PublisherDeferrer<RefreshSignals>() {
    val refreshSubject: LatestValueProcessor<p.b.a<ErrorType, Unit>> = LatestValueProcessor.create()
  }

  val signals = RefreshSignals()
  /**
   * A BehaviorProcessor keeps its latest value and replays it to each new subscriber.
   */
  val cardStates: BehaviorProcessor<p.b.p_2<ServiceChoiceCardState>> =
      BehaviorProcessor.create<p.b.p_2<ServiceChoiceCardState>>()
  val selectedCards = mutableSetOf<ServiceChoiceCard>()

  init {
    // Reload whenever the selected account changes
    disposables += accountsDataStore.selectedAccountId().subscribe {
      bindingStore.refresh()
    }
  }

  // region Details

  fun observeCanShowCard(): Flowable<p.b.a<ErrorType, p.b.p_2<ServiceChoiceCardUi>>> {
    // combineLatest emits only once all three sources have emitted, and again on any later value.
    // The source order must match CardVisibilityCombiner's noCards, isInitial and isCardAvailable
    // parameters.
    val accountCanShowCard = Flowable.combineLatest(
        accountsDataStore.accountFlag(),
        serviceChoiceDataStore.serviceChoiceEnabled().toFlowable(),
        bindingStore.load(ServiceChoiceStreamSupplier(this)),
        p.b.a.h.lift3(CardVisibilityCombiner))
        .H(ResultMapper(this))
    // switchMap drops the previous card stream whenever a new visibility result arrives.
    return accountCanShowCard.switchMap(CardStatesSwitch(this))
  }

  // endregion

  // region Types

  class CardStatesSwitch(
      val owner: ServiceChoiceCardViewModel
  ) : Function<p.b.a<DataError, Boolean>, Flowable<p.b.a<ErrorType, p.b.p_2<ServiceChoiceCardUi>>>> {
    /**
     * The Boolean on the right side goes to VisibleCardsLoader, and CardStatesRecorder sees every
     * emission before k and v run.
     */
    override fun apply(it: p.b.a<DataError, Boolean>): Flowable<p.b.a<ErrorType, p.b.p_2<ServiceChoiceCardUi>>> =
        it.flatMapRightFlowable(onRight = VisibleCardsLoader(this))
            .doOnNext(CardStatesRecorder(this))
            .k()
            .v(ServiceChoiceCardUiMapper(this))
  }

  // endregion

}
