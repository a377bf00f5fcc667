/*
 * Base view model for deleting one payment method, identified by paymentMethodId. loadDeleteDialog
 * fetches it, maps it through CardLabelsMapper and submits the labels to
 * events.deleteConfirmation, which BaseDeleteFragment shows as a dialog. The dialog's positive
 * button calls the subclass's deletePaymentMethod. mapPaymentMethod, exposed as publisher, gives
 * screens an unsubscribed Flowable of UI results from the same lookup. Both paths share the data
 * store and the spinner.
 */
package app.paymentmethods.delete

import app.account.domain.DataError
import app.account.domain.PaymentMethodService
import app.analytics.addDisposable
import app.analytics.withLoadingSpinner
import app.base.BaseViewModel
import app.base.PublisherDeferrer
import app.base.submitResult
import app.base.toErrorResult
import app.base.uiModelSuccess
import app.common.LatestValueProcessor
import app.common.LoadingSpinnerViewModel
import app.common.ResourceText
import arrow.core.Either
import com.solretia.weenergies.models.PaymentMethod
import io.reactivex.Flowable
import io.reactivex.functions.Function
import r.a.Rx.I
import r.a.Rx.u
import r.a.Rx.z
import app.base.ErrorType

abstract class DeletePaymentMethodViewModel<V : DeletePaymentMethodViewModel<V, N>, N : DeletePaymentMethodViewModel.DeletePaymentMethodEvents<N>>(
    val paymentMethodId: String,
    private val paymentMethodsDataStore: PaymentMethodService,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseViewModel<V>() {

    abstract val events: DeletePaymentMethodEvents<N>

    /** [mapPaymentMethod] for the delete screens, and the spinner they show while it loads. */
    fun <T> publisher(uiModelResult: (PaymentMethod) -> T) = mapPaymentMethod(uiModelResult)
    val isLoadingSpinnerVisible get() = loadingSpinnerViewModel

    /**
     * The subscription is kept in disposables, and each call starts a new fetch.
     * PaymentMethodLabelMapper maps only a Right value and passes a DataError through to
     * submitResult unchanged.
     */
    fun loadDeleteDialog() {
        disposables.addDisposable(paymentMethodsDataStore
            .getPaymentMethod(paymentMethodId)
            .u()
            .z()
            .I(1L)
            .map(
                PaymentMethodLabelMapper
            )
            .withLoadingSpinner(loadingSpinnerViewModel)
            .subscribe {
                events.deleteConfirmation.submitResult(it)
            })
    }

    abstract fun deletePaymentMethod()

    /**
     * Returns the Flowable without subscribing, so the caller subscribes. NetworkError becomes
     * NoInternetConnectionError and any other DataError becomes GeneralError.
     */
    protected fun <T> mapPaymentMethod(uiModelResult: (PaymentMethod) -> T): Flowable<Either<ErrorType, T>> =
        paymentMethodsDataStore
            .getPaymentMethod(paymentMethodId)
            .u()
            .z()
            .map(UiModelResultMapper(uiModelResult))

    /**
     * Each events instance creates its own two processors, and subclasses add their own streams
     * through N.
     */
    abstract class DeletePaymentMethodEvents<N : DeletePaymentMethodEvents<N>> : PublisherDeferrer<N>() {
        val deleteConfirmation = LatestValueProcessor.create<Either<ErrorType, Pair<ResourceText, ResourceText>>>()
        val messageEvents = LatestValueProcessor.create<Either<ErrorType, String>>()
    }

    /**
     * For example, with CardNicknameState as uiModelResult, Right(a method with nickname "Home")
     * becomes a UI success holding ("Home", visible).
     */
    internal class UiModelResultMapper<T>(private val uiModelResult: (PaymentMethod) -> T) :
        Function<Either<DataError, PaymentMethod>, Either<ErrorType, T>> {
        override fun apply(t: Either<DataError, PaymentMethod>): Either<ErrorType, T> = when (t) {
            is Either.Right -> {
                t.b.run(uiModelResult).uiModelSuccess
            }
            is Either.Left -> {
                when (t.a) {
                    is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                    else -> ErrorType.GeneralError
                }.toErrorResult()
            }
        }
    }

    internal object PaymentMethodLabelMapper :
        Function<Either<DataError, PaymentMethod>, Either<DataError, Pair<ResourceText, ResourceText>>> {
        /**
         * Either.map applies CardLabelsMapper only to a Right value.
         */
        override fun apply(t: Either<DataError, PaymentMethod>) = t.map(CardLabelsMapper)
    }
}
