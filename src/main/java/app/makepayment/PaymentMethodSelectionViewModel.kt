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
import io.reactivex.rxkotlin.subscribeBy
import app.base.submitResult

class PaymentMethodSelectionViewModel(
    private val paymentMethodsDataStore: PaymentMethodService,
    private val googleWalletDataStore: PaymentRepository,
    private val convenienceFeeEnabled: Boolean,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    private val analyticsReporter: MainView,
    private val userSettings: Settings, defaultSelectionId: String, autoSaveable: Boolean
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
    class PaymentSubjects :
        PublisherDeferrer<PaymentSubjects>() {
        val completionSubject =
            LatestValueProcessor.create<Either<ErrorType, Unit>>()
        val settingsSubject =
            LatestValueProcessor.create<Either<ErrorType, ConvenienceFeeTooltip>>()
        val selectionSubject =
            LatestValueProcessor.create<Either<ErrorType, String>>()
    }
}
