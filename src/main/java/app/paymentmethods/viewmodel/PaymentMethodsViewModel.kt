/*
 * Builds the payment-methods list for the screen and exposes the events that the screen and its
 * row actions use. Four sources are merged with combineLatest into one PaymentCardList, rebuilt
 * whenever any source emits: saved cards, the wallet-enabled check, the stored wallet setting, and
 * an autopay check built from payment options and accounts. Each rebuild also pushes whether the
 * add button should show onto addEnabledSubject.
 */
package app.paymentmethods.viewmodel

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.account.domain.PaymentMethodService
import app.account.domain.PaymentOptionsDataStore
import app.account.domain.PaymentRepository
import app.analytics.asResultsCombineWithDataError
import app.analytics.asResultsCombiner
import app.analytics.withLoading
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.common.LatestValueProcessor
import app.common.LoadingSpinnerViewModel
import app.common.ResourceText
import app.settings.Settings
import com.solretia.weenergies.models.CardType
import com.solretia.weenergies.models.PaymentCards
import com.solretia.weenergies.models.PaymentMethod
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor
import arrow.core.Either
import p.b.i
import p.b.h

class PaymentMethodsViewModel(val accountsDataStore: AccountsDataStore,
                              val paymentMethodsDataStore: PaymentMethodService,
                              val paymentOptionsDataStore: PaymentOptionsDataStore,
                              val googleWalletDataStore: PaymentRepository,
                              val loadingSpinnerViewModel: LoadingSpinnerViewModel,
                              val userSettings: Settings): BaseViewModel<PaymentMethodsViewModel>() {

    val clickSubjects = ClickSubjects()

    /**
     * It receives a value on each viewState rebuild. As a PublishProcessor, it gives subscribers
     * only the values emitted after they subscribe.
     */
    val addEnabledSubject: FlowableProcessor<p.b.a<ErrorType, Boolean>> = PublishProcessor.create()

    /**
     * PaymentMethodClickAction feeds these: autopay taps go to addSubject, bank taps to
     * editSubject, credit taps to deleteSubject and add-card taps to refreshSubject. Wallet
     * payment results reach errorSubject through ResultForwarder.
     */
    class ClickSubjects : PublisherDeferrer<ClickSubjects>() {
        val editSubject = LatestValueProcessor.create<p.b.a<ErrorType, BankAccountItem>>()
        val addSubject = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
        val deleteSubject = LatestValueProcessor.create<p.b.a<ErrorType, CreditCardItem>>()
        val errorSubject = LatestValueProcessor.create<p.b.a<ErrorType, e.f.a.b.q.h<e.f.a.b.r.i>>>()
        val refreshSubject = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
        /** A tap on "add a payment method": the screen opens the chooser ([refreshSubject]). */
        val actions get() = refreshSubject
    }

    /** The click subjects under the name the add button's action reads them by. */
    val pageState get() = clickSubjects

    /** Whether the list is empty ([addEnabledSubject]), under the name the screen reads it by. */
    val eventsSubject get() = addEnabledSubject

    /** The list's [viewState] under the name the screen reads it by. */
    val state get() = viewState

    /** The live data kept under [tag] ([getOrCreateBinding]), made by [source] the first time. */
    fun bindToLiveData(tag: Any, source: () -> app.data.live.RxLiveData<*>) = getOrCreateBinding(tag.toString(), source)

    /**
     * Kotlin runs property initializers in declaration order, so these sources must stay above
     * viewState, which reads them while it is built.
     */
    private val paymentMethodsObservable = bindingStore.load { paymentMethodsDataStore.paymentCards() }
    private val googleWalletEnabledChecks = bindingStore.load { googleWalletDataStore.isWalletEnabled() }
    /**
     * Single.just takes a finished value, so the setting is read when this lambda runs, not on
     * each subscription.
     */
    private val googleWalletPreferredChecks = bindingStore.load { Single.just<p.b.a<DataError, Boolean>>(Either.Right(userSettings._hasGoogleWalletPaymentMethod)) }
    /**
     * PaymentOptionsSource reads paymentOptionsDataStore, a constructor property that is already
     * set before this initializer runs.
     */
    private val paymentOptions = bindingStore.load(PaymentOptionsSource(this))

    /**
     * When the flag is true, returns a new list with one GOOGLE_PAY entry appended, leaving the
     * input unchanged. Otherwise returns cards as given, null included. viewState passes
     * hasGoogleCard here.
     */
    private fun buildAutopayCards(googlePayEnabled: Boolean,
                                  cards: List<PaymentMethod>?): List<PaymentMethod>? {
        return if (googlePayEnabled) {
            // Google Pay is listed as an extra entry next to the saved payment methods
            val googleWalletMethod = PaymentMethod(id = "-35000",
                    nickname = ResourceText(R.string.card_header_google_pay).toString(),
                    number = "",
                    cardType = CardType.GOOGLE_PAY)
            cards!!.plus(googleWalletMethod)
        } else {
            cards
        }
    }

    /**
     * Emits only after each of the four sources has emitted once, then again on any later
     * emission. The third combiner argument, named hasAutomatic, comes from
     * googleWalletPreferredChecks.
     */
    val viewState = Flowable.combineLatest(paymentMethodsObservable,
                    googleWalletEnabledChecks,
                    googleWalletPreferredChecks,
                    Flowable.combineLatest(paymentOptions,
                                    e.f.a.c.a.Z(accountsDataStore).toFlowable(),
                                    p.b.a.asResultsCombiner(UnrestrictedAccountsCheck))
                            .withLoading(loadingSpinnerViewModel),
                    p.b.a.asResultsCombineWithDataError { paymentMethods: PaymentCards,
                                                          googlePayEnabled: Boolean,
                                                          hasAutomatic: Boolean,
                                                          hasAutopay: Boolean ->
                        val hasGoogleCard = (googlePayEnabled && hasAutomatic)
                        // True only with no Google Pay entry, no saved cards (null or empty) and
                        // no autopay. For example, an empty list with the wallet enabled, the
                        // setting off and no autopay gives true.
                        val showAddButton = !hasGoogleCard && paymentMethods.cards.isNullOrEmpty() && !hasAutopay
                        // This is a side effect inside the combiner, so it fires once per rebuild,
                        // before the list it returns is emitted.
                        addEnabledSubject.onNext(Either.Right(showAddButton))

                        val googleEligibleCards = buildAutopayCards(hasGoogleCard, paymentMethods.cards)
                        val defaultCardId = paymentMethods.defaultCardId
                        val autopaySection: Sequence<PaymentListItem> =
                                if (hasAutopay) sequenceOf(AutopayCardItem) else emptySequence()

                        // With nothing to list, only the optional autopay row and an add-card row
                        // built with false remain.
                        val cardItems = if (googleEligibleCards.isNullOrEmpty()) {
                            autopaySection + sequenceOf(AddPaymentCardItem(false))
                        } else {
                            // Bank is tested first, so a type reporting both isBank and isCard is
                            // grouped as bank. A null cardType, or one that is neither, falls into
                            // GOOGLEPAY.
                            val sections = googleEligibleCards.groupBy { paymentCard ->
                                when {
                                    paymentCard.cardType?.isBank == true -> PaymentMethodCategory.BANK
                                    paymentCard.cardType?.isCard == true -> PaymentMethodCategory.CREDIT
                                    else -> PaymentMethodCategory.GOOGLEPAY
                                }
                            }
                            val bankCards = sections[PaymentMethodCategory.BANK]?.asSequence() ?: emptySequence()
                            // Only credit cards are reordered, by PreferredCardComparator with
                            // defaultCardId. groupBy keeps list order for the others, and a
                            // missing category becomes an empty sequence.
                            val creditCards = sections[PaymentMethodCategory.CREDIT]?.asSequence()
                                    ?.sortedWith(PreferredCardComparator(defaultCardId)) ?: emptySequence()
                            val googlePayCards = sections[PaymentMethodCategory.GOOGLEPAY]?.asSequence() ?: emptySequence()
                            val bankSection = e.f.a.c.a.y(bankCards, BankHeaderItem, BankItemMapper)
                            val creditSection = e.f.a.c.a.y(creditCards, CreditHeaderItem, CreditItemMapper)
                            val googlePaySection = e.f.a.c.a.y(googlePayCards, GooglePayHeaderItem, GooglePayItemMapper)
                            // The add card item depends on whether the credit section ends with its footer
                            val hasCreditFooter = creditSection.any() && creditSection.last() is ExpiredCardItem
                            // any() is checked first because last() throws on an empty sequence or
                            // collection. With no credit cards, the add-card row gets false.
                            val addCard = AddPaymentCardItem(hasCreditFooter)
                            autopaySection + bankSection + creditSection + googlePaySection + addCard
                        }

                        // The rows are collected in the order autopay, bank, credit, Google Pay,
                        // add card. The outer stream then passes through withLoading and
                        // ViewStateMapper.
                        PaymentCardList(cardItems.toList())
                    })
            .withLoading(loadingSpinnerViewModel)
            .map(ViewStateMapper())
}
