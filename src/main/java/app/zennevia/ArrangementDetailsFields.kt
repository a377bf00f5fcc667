package app.zennevia

import app.account.domain.DataError
import app.analytics.forwarding.MainView
import app.base.BaseViewModel
import com.solretia.weenergies.models.PaymentArrangementContent
import com.solretia.weenergies.models.PaymentArrangementDetails
import io.reactivex.Flowable
import io.reactivex.Single
import arrow.core.Either

// The arrangement's details under the names PaymentArrangementViewModel reads them by.
val PaymentArrangementDetails.content: PaymentArrangementContent? get() = fullAccessContent

/** The first reason the account can't enroll, empty when there is none. */
val PaymentArrangementDetails.errorMessage: String
    get() = fullAccessContent?.ineligibilityReasons?.firstOrNull { !it.text.isNullOrEmpty() }?.text ?: ""

val PaymentArrangementContent.amountDue: Double get() = currentAmountDue
val PaymentArrangementContent.minimumAmount: Double get() = minimumDownPayment
val PaymentArrangementContent.maximumAmount: Double get() = maximumInstallmentAmount
val PaymentArrangementContent.maxInstallments: Double get() = maximumPaymentCount.toDouble()
val PaymentArrangementContent.defaultPayArrangements get() = defaultPayArrangementPlans

/** Loads the single again on each refresh of the view model. */
fun <T> BaseViewModel<*>.refreshableFlowable(single: () -> Single<T>): Flowable<T> = refresher.refreshSingle(single)

/** The installment count of the plan being calculated, as the plan-selection event. */
fun MainView.reportInstallmentCount(result: Either<DataError, Int>) {
    if (result is Either.Right) setTabPosition(result.b)
}

