package app.makepayment

import app.account.domain.DataError
import app.account.domain.PaymentMethodService
import app.account.domain.PaymentRepository
import app.analytics.CollectionUtils
import app.analytics.forwarding.MainView
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.common.LatestValueProcessor
import app.common.LoadingSpinnerViewModel
import app.settings.Settings
import app.ui.model.ConvenienceFeeTooltip
import arrow.core.Either
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.Flowables
import arrow.core.flatMap
import com.solretia.weenergies.models.PaymentCards
import io.reactivex.rxkotlin.subscribeBy
import app.base.submitResult

class PaymentMethodSelectionViewModel(
    private val paymentMethodsDataStore: PaymentMethodService,
    val googleWalletDataStore: PaymentRepository,
    val convenienceFeeEnabled: Boolean,
    val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    val analyticsReporter: MainView,
    val userSettings: Settings, defaultSelectionId: String, autoSaveable: Boolean
) : BaseViewModel<PaymentMethodSelectionViewModel>() {

    /**
     * subjects and selectedItemIdProcessor must stay above init, or autoSelectFirstItem would run
     * before they exist.
     */
    val subjects = PaymentSubjects()

    /**
     * The Right("") seed means the processor always holds a value, so firstOrError emits at once.
     */
    val selectedItemIdProcessor =
        BehaviorProcessor.createDefault<Either<DataError, String>>(Either.Right(""))

    init {
        // An empty default id keeps the Right("") seed as the current selection.
        if (defaultSelectionId.isNotEmpty()) {
            selectedItemIdProcessor.onNext(
                Either.Right(defaultSelectionId)
            )
            // the "-35000" selection is pushed out right away when it may be saved automatically
            if (autoSaveable && defaultSelectionId == "-35000") {
                // Runs after the onNext above, so the selection it emits is the default id.
                autoSelectFirstItem()
            }
        }
    }

    /**
     * Takes the current selected item id once and passes it on to the selection subject.
     */
    fun autoSelectFirstItem() {
        // firstOrError takes only the current value, then ends the subscription.
        CollectionUtils.addDisposable(
            disposables,
            selectedItemIdProcessor.firstOrError().subscribeBy(onSuccess = { result ->
                subjects.selectionSubject.submitResult(result)
            })
        )
    }

    /**
     * Outputs of the payment method selection.
     */
    /**
     * The rows of the list: the user's bank accounts, cards and Google Pay (when it can pay), with
     * the chosen one marked, and the add button.
     */
    val items: Flowable<Either<ErrorType, List<PaymentItem>>> =
        Flowables.combineLatest(
            Single.zip(
                CollectionUtils.withLoadingSpinner(paymentMethodsDataStore.paymentCards(), loadingSpinnerViewModel),
                // The convenience fee of a card or Google Pay payment.
                paymentMethodsDataStore.availableCredit(),
                GoogleWalletStatusSupplier(this)(),
                Function3 { cards: Either<DataError, PaymentCards>, fee: Either<DataError, Double>,
                            wallet: Either<DataError, Boolean> ->
                    cards.flatMap { methods ->
                        fee.map { PaymentCardListBuilder(this)(methods, it, (wallet as? Either.Right)?.b == true) }
                    }
                }
            ).toFlowable(),
            selectedItemIdProcessor
        ) { rows, selected ->
            val selectedId = (selected as? Either.Right)?.b.orEmpty()
            when (rows) {
                is Either.Right -> Either.Right(rows.b.map { markSelected(it, it.id == selectedId) })
                is Either.Left -> Either.Left(
                    if (rows.a is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
                )
            }
        }

    private fun markSelected(item: PaymentItem, selected: Boolean): PaymentItem = when (item) {
        is BankAccountItem -> item.copy(isSelected = selected)
        is CreditDebitCardItem -> item.copy(isSelected = selected)
        is GooglePayItem -> item.copy(isSelected = selected)
        else -> item
    }

    /** Save: hands the chosen method's id back to the make-payment screen (subjects.selectionSubject). */
    fun refresh() = autoSelectFirstItem()

    class PaymentSubjects :
        PublisherDeferrer<PaymentSubjects>() {
        val completionSubject =
            LatestValueProcessor.create<Either<ErrorType, Unit>>()
        val settingsSubject =
            LatestValueProcessor.create<Either<ErrorType, ConvenienceFeeTooltip>>()
        val selectionSubject =
            LatestValueProcessor.create<Either<ErrorType, String>>()

        /** A fee header's tooltip, under the name the list's header actions use ([settingsSubject]). */
        val dismissSubject get() = settingsSubject

        /** The add button: add a payment method ([completionSubject]). */
        val headerSubject get() = completionSubject
    }
}
