package app.makepayment

import app.account.domain.DataError
import app.account.domain.PaymentMethodService
import app.base.ErrorType
import arrow.core.Either
import arrow.core.flatMap
import com.solretia.weenergies.models.PaymentMethod
import com.solretia.weenergies.models.PaymentMethodType

/** The amount screen's view model, under the names its amount checks read it by. */
typealias AmountValidator = PaymentAmountViewModel

/** Turns the chosen amount type and the method's limit into the amount to check. */
typealias OtherAmountCombiner = OtherAmountCalculator

/** Hands the checked amount, or the rule it broke, to the amount screen. */
typealias OtherAmountObserver = PaymentStateForwarder

/** Checks the amount to pay against the app's amount rules (AmountResultMapper). */
fun OtherAmountValidator(validator: AmountValidator) =
    AmountValidationFunction<Either<DataError, Triple<Float, PaymentAmountType, Double>>,
        Either<ErrorType, Either<ErrorType, Pair<Float, String>>>>(validator)

/** The amount screen's events, under the names its actions read them by. */
val PaymentAmountViewModel.events: PaymentAmountViewModel.PaymentAmountSubjects
    get() = actions

val PaymentAmountViewModel.subjects: PaymentAmountViewModel.PaymentAmountSubjects
    get() = actions

/** The checked amount and its type's keyword, or the rule it broke. */
val PaymentAmountViewModel.PaymentAmountSubjects.amountSubject
    get() = amountChanges

/** The payment arrangement's down payment. */
val PaymentAmountViewModel.downPayment: Double
    get() = downPaymentAmountDue

/** The most a bank payment may be (the payment specifications' ACH limit). */
val PaymentMethodService.accountBalance
    get() = accountBalance()

/** The most a card payment may be (the payment specifications' card limit). */
val PaymentMethodService.minimumDue
    get() = minimumDue()

/** The convenience fee of a card payment. */
val PaymentMethodService.availableCredit
    get() = availableCredit()

/** The kind of a loaded payment method (bank, card, Google Pay). */
fun unwrap(result: Either<DataError, PaymentMethod>): Either<DataError, PaymentMethodType> =
    result.flatMap { method -> method.cardType?.type?.let { Either.Right(it) } ?: Either.Left(DataError.NoData) }

/** The amount screen's opening, under the name AmountStateGetter reads it by. */
val MakePaymentViewModel.PaymentSubjects.paymentSubject
    get() = errorEvents
