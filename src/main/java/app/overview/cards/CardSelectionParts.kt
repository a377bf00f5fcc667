package app.overview.cards

import app.account.domain.ContextualCardDataStore
import app.account.domain.DataError
import app.analytics.ScreenSource
import app.analytics.forwarding.MainView
import arrow.core.Either
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.ContextualCardState
import io.reactivex.Completable
import io.reactivex.functions.Consumer

/** A selected card is done with, as a dismissed one is: the store offers it no more. */
fun ContextualCardDataStore.selectCard(cardState: ContextualCardState): Completable = dismissCardState(cardState)

/** After a selection the card is read again, as after a dismissal. */
typealias CardSelectedCompletion = CardDismissedCompletion

/** The paper-free card's account selection: the reporter's paperless_billing event (premise type, enabled, screen). */
fun MainView.trackAccountSelection(accountType: String?, hasCard: Boolean, screen: ScreenSource) =
    showFilterDialog(accountType, hasCard, screen)

/** The account re-read after the paper-free card's selection, reported as ContextualCardAnalyticsConsumer does. */
class AccountAttributesConsumer(viewModel: ContextualCardViewModel) : Consumer<Either<DataError, Account>> {
    private val analytics = ContextualCardAnalyticsConsumer(viewModel)

    override fun accept(result: Either<DataError, Account>) {
        if (result is Either.Right) analytics.accept(result)
    }
}
