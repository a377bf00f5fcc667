package app.overview.cards

import app.account.domain.PaymentOptionCardDataStore
import app.analytics.forwarding.MainView
import com.solretia.weenergies.models.OverviewCard
import com.solretia.weenergies.models.PaymentOptionCardState
import com.solretia.weenergies.screens.overview.PaymentOptionsCardFragment
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource

/** The payment options card's view model, as its card actions reach it. */
fun PaymentOptionsCardFragment.viewModel(): PaymentOptionsCardModel = viewModel

/** Where the card's learn-more tap leads, by card: its relays. */
val PaymentOptionsCardModel.navigator: PaymentOptionsCardModel.Relays get() = relays

val PaymentOptionsCardModel.Relays.paymentOptions get() = learnMoreRelay

/** A tapped card is done with; a dismissed one is deferred, and done after its last defer. */
fun PaymentOptionCardDataStore.markActedUpon(cardState: PaymentOptionCardState): Completable = clearSelection(cardState)
fun PaymentOptionCardDataStore.markDismissed(cardState: PaymentOptionCardState): Completable = markSelected(cardState)

/** The reporter's contextual_card_click and contextual_card_dismissal events. */
fun MainView.trackPaymentOptionSelected(card: OverviewCard) = updateOverviewCard(card)
fun MainView.trackPaymentOptionDismissed(card: OverviewCard) = showOverviewCard(card)

/**
 * Once the card's choice is stored, its loading ends and the selected account is chosen again, so
 * the card is read again from the stored state.
 */
class PaymentOptionsCardRefresh(private val model: PaymentOptionsCardModel) : CompletableSource {
    override fun subscribe(observer: CompletableObserver) = Completable.fromAction {
        model.loading.complete()
        model.accountDataStore.accountSelection.value?.let(model.accountDataStore::selectAccount)
    }.subscribe(observer)
}

typealias PaymentOptionsCardRefresh2 = PaymentOptionsCardRefresh
