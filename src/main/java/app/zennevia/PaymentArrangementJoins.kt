package app.zennevia

import app.base.ErrorType
import app.common.LatestValueProcessor
import arrow.core.Either
import com.solretia.weenergies.models.PaymentArrangementDetails
import com.solretia.weenergies.screens.zennevia.PayArrangementDefaultPlansFragment

// PaymentArrangementViewModel's streams under the names the plan screens read them by.
val PaymentArrangementViewModel.accountDetails get() = accountDetailsProcessor
val PaymentArrangementViewModel.loadingIndicator get() = loadingSpinnerViewModel
val PaymentArrangementViewModel.installmentOptions get() = installmentOptionsSelector
val PaymentArrangementViewModel.amountDue get() = amountDueSelector
val PaymentArrangementViewModel.balanceRemainder get() = balanceRemainderSelector
/** The smallest down payment the account may make. */
val PaymentArrangementViewModel.downPaymentMinimum get() = minAmountSelector
/** The installment amount of the plan chosen (the calculation sends it as the installment). */
val PaymentArrangementViewModel.minimumPercent get() = minPercentProcessor

/** The details read again as the plans screen shows: the down payment starts at the minimum. */
fun PaymentArrangementViewModel.handleDetails(details: PaymentArrangementDetails) {
    paidAmountProcessor.onNext(Either.Right(details.content?.minimumAmount ?: 0.0))
}

/** The plan chosen so far, calculated by the backend. */
fun PaymentArrangementViewModel.calculatePaymentArrangement() = calculate()

/** The review screen's close: the flow's close. */
class ReviewActions(val processor: LatestValueProcessor<Either<ErrorType, Unit>>)

val PaymentArrangementViewModel.actions get() = ReviewActions(navigationSubjects.closeNavigation)

/** The primary button's state: whether the chosen amount and count are one of the plans offered. */
typealias PaymentArrangementPlanType = Boolean

/** For the actions that read the plans screen's view model by its getter's name. */
fun PayArrangementDefaultPlansFragment.getRefreshViewModel() = refreshViewModel

// The customize-plan screen's names for the same streams: the down payment is the paid amount, the
// monthly installment the amount held in minPercentProcessor, the balance the amount due.
val PaymentArrangementViewModel.downPaymentProcessor get() = paidAmountProcessor
val PaymentArrangementViewModel.installmentAmountProcessor get() = minPercentProcessor
val PaymentArrangementViewModel.balance get() = amountDueSelector
/** The down payment's check against the minimum and the amount due. */
val PaymentArrangementViewModel.downPaymentError get() = paidAmountErrors()
/** The installment's check against the smallest and largest allowed (after the down payment's). */
val PaymentArrangementViewModel.navigationResult get() = installmentAmountErrors()

/** The number of installments of this amount that pay the rest after the down payment. */
fun PaymentArrangementViewModel.calculateInstallments(amount: Double) = updateInstallmentAmount(amount)

/** An amount as the currency text the customize screen's fields show. */
typealias AmountFormatMapper = AmountToMoneyMapper
