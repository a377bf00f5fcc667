package app.overview.cards

import app.account.domain.DataError
import com.solretia.weenergies.models.ServiceChoiceCardState
import arrow.core.Either
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Loads the service choice card states (again on each refresh) when the card may show; otherwise
 * there is no card.
 */
class VisibleCardsLoader(
    val owner: ServiceChoiceCardViewModel.CardStatesSwitch
) : Function1<Boolean, Flowable<p.b.a<DataError, p.b.p_2<ServiceChoiceCardState>>>> {
  override fun invoke(canShowCard: Boolean): Flowable<p.b.a<DataError, p.b.p_2<ServiceChoiceCardState>>> =
      if (canShowCard) owner.owner.bindingStore.load(CardStatesSupplier(this))
      else Flowable.just(Either.Right(p.b.o_2))

  class CardStatesSupplier(
      val owner: VisibleCardsLoader
  ) : Function0<Single<p.b.a<DataError, p.b.p_2<ServiceChoiceCardState>>>> {
    override fun invoke(): Single<p.b.a<DataError, p.b.p_2<ServiceChoiceCardState>>> =
        owner.owner.owner.serviceChoiceCardDataStore.getCardStates()
            .map(ServiceChoiceCardMapper(owner.owner.owner))
  }
}
