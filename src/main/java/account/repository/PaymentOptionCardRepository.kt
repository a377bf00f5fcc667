/*
 * Chooses which payment option card to show for the selected account and tracks each card's state
 * as strings in a CardsStore. observeCards combines the selected account with the hidden flag and
 * picks a card. It then maps each account key through PaymentOptionCardStateMapper, which reads
 * the same stored set. markSelected and clearSelection rewrite that set, removing an entry only
 * when its text equals the toString form of the given state.
 */
package account.repository

import app.account.domain.AccountsDataStore
import app.account.domain.CardsStore
import app.account.domain.DataError
import app.account.domain.PaymentOptionCardDataStore
import app.account.domain.dataModelSuccess
import app.api.RemoteConfigService
import app.analytics.lift
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AutoPayCard
import com.solretia.weenergies.models.BudgetBillingCard
import com.solretia.weenergies.models.EmptyCard
import com.solretia.weenergies.models.PaymentOptionCard
import com.solretia.weenergies.models.PaymentOptionCardState
import com.solretia.weenergies.models.PaymentOptionsInfoCard
import com.solretia.weenergies.models.PaymentOptionsManageCard
import io.reactivex.Completable
import io.reactivex.Flowable
import arrow.core.Either
import p.b.i

class PaymentOptionCardRepository(
    val storage: CardsStore,
    val accountDataStore: AccountsDataStore,
    val remoteConfigService: RemoteConfigService
) : PaymentOptionCardDataStore {

    /**
     * Deferring raises the count by one and sets isDismissedEarlier. For example, with
     * maxDeferCount 2 a count of 1 becomes 2 and the card is marked done.
     */
    override fun markSelected(cardState: PaymentOptionCardState): Completable = Completable.fromAction {
        // Entries are matched by their exact text. Removing a string that is absent leaves the set
        // unchanged before the new form is added.
        val storedCards = storage.getCards().asSequence()
        val deferCount = cardState.deferCount + 1
        val defaultSelectedCard = cardState.copy(
            isMarkedAsDone = deferCount >= cardState.card.maxDeferCount,
            deferCount = deferCount,
            isDismissedEarlier = true
        )

        // Replaces the stored form of the card state with the updated one.
        storage.setCards((storedCards - cardState.toString() + defaultSelectedCard.toString()).toSet())
    }

    /**
     * Marks the card done while keeping its defer count and dismissal flag, and swaps its stored
     * string the same way markSelected does.
     */
    override fun clearSelection(cardState: PaymentOptionCardState): Completable = Completable.fromAction {
        val storedCards = storage.getCards().asSequence()
        val defaultUnSelectedCard = cardState.copy(
            isMarkedAsDone = true
        )

        // Clear previously store selected card references, if any.
        val remainingCards = storedCards - cardState.toString()

        storage.setCards((remainingCards + defaultUnSelectedCard.toString()).toSet())
    }


    /**
     * Success result with an empty account key and EmptyCard. The mapper returns it in place of
     * any state that is done or dismissed.
     */
    val cardStateRelay: p.b.a<DataError, PaymentOptionCardState> = PaymentOptionCardState(
        "",
        EmptyCard,
        false,
        0,
        false
    )
            .dataModelSuccess


    /**
     * combineLatest waits until both the account and the hidden flag have emitted, then emits
     * again whenever either one changes.
     */
    override fun observeCards(): Flowable<p.b.a<DataError, PaymentOptionCardState>> {
        val cardStates = Flowable.combineLatest(
            accountDataStore.selectedAccount(),
            accountDataStore.paymentOptionCardHidden(),
            p.b.a.lift { account: Account, isHidden: Boolean ->
                val budgetBillingEnabled = account.isOnBudgetBilling.not() && remoteConfigService.isServiceChoiceEnabled()
                val autoPayEnabled = account.isOnAutomaticPayment.not() && remoteConfigService.isAutoPayEnabled()

                // Order matters: the arrears check comes before the hidden flag. An account past
                // the threshold with no payment arrangement therefore gets the manage card even
                // when the cards are hidden.
                val resultCard: PaymentOptionCard = when {
                    account.arrearsThresholdMet && account.isOnPaymentArrangement.not() -> {
                        PaymentOptionsManageCard
                    }
                    isHidden -> {
                        EmptyCard
                    }
                    // When both offers apply, a single info card replaces the two single-offer
                    // cards. For example, an account on neither program with both flags on gets
                    // PaymentOptionsInfoCard.
                    budgetBillingEnabled && autoPayEnabled -> {
                        PaymentOptionsInfoCard
                    }
                    budgetBillingEnabled -> {
                        BudgetBillingCard
                    }
                    autoPayEnabled -> {
                        AutoPayCard
                    }
                    else -> {
                        EmptyCard
                    }
                }
                resultCard
            }
        )
            .flatMap { result ->
                val card = when (result) {
                    is Either.Right -> result.i
                    is Either.Left -> EmptyCard
                }
                // A failed combination is shown as EmptyCard rather than passed on as an error.
                // The chosen card is then paired with each account key through the mapper.
                accountDataStore.selectedAccountKey().map(PaymentOptionCardStateMapper(this, card))
            }
        return cardStates
    }
}
