package app.overview.cards

import app.account.domain.DataError
import arrow.core.Either
import com.solretia.weenergies.models.ServiceChoiceCardState
import io.reactivex.functions.Consumer

/**
 * Keeps the last loaded card state in the view model's cardStates, for the card's actions.
 */
class CardStatesRecorder(
    val owner: ServiceChoiceCardViewModel.CardStatesSwitch
) : Consumer<p.b.a<DataError, p.b.p_2<ServiceChoiceCardState>>> {
  override fun accept(it: p.b.a<DataError, p.b.p_2<ServiceChoiceCardState>>) {
    when (it) {
      is Either.Right -> owner.owner.cardStates.onNext(it.b)
      is Either.Left -> Unit
    }
  }
}
