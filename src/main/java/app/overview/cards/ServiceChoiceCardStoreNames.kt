package app.overview.cards

import app.account.domain.ServiceChoiceCardStore
import com.solretia.weenergies.models.ServiceChoiceCardState
import io.reactivex.Completable

/** The service choice card view model's card state store. */
internal val ServiceChoiceCardViewModel.cardDataStore: ServiceChoiceCardStore
    get() = serviceChoiceCardDataStore

/** The card was taken up (its primary action): it is done. */
internal fun ServiceChoiceCardStore.addCard(cardState: ServiceChoiceCardState): Completable = resetCard(cardState)

/** The card was put off (its secondary action): one more deferral. */
internal fun ServiceChoiceCardStore.updateCard(cardState: ServiceChoiceCardState): Completable = recordUsage(cardState)

/** The refresh after the card's primary action. */
internal typealias ServiceChoiceRefreshOnComplete = RefreshOnComplete2
