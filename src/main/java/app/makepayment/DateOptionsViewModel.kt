/*
 * Holds the state of a payment date picker (today, the due date, the chosen option and an optional
 * custom date) and turns it into three rows. Two BehaviorProcessors start with the initial rows
 * and a true Continue flag. After changing selectedOption or otherDate, callers must call
 * publishState, because the fields push nothing by themselves. Events holds latest-value
 * processors for selections.
 */
package app.makepayment

import app.base.BaseViewModel
import app.base.ErrorType
import app.common.DateFormatter2
import app.common.DateProvider
import app.common.LatestValueProcessor
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import java.util.Arrays
import y.c.a.e_2
import arrow.core.Either
import app.base.PublisherDeferrer

class DateOptionsViewModel(dateProvider: DateProvider, dueDate: e_2, initialSelection: PaymentDate?) :
    BaseViewModel<DateOptionsViewModel>() {

    val events = Events()

    val today = dateProvider.today
    val dueDate = dueDate

    var selectedOption = initialSelection?.option ?: PaymentDateOption.TODAY
    /**
     * A custom date is kept only when the initial selection is OTHER_DATE. Otherwise it starts
     * null, and the third row gets empty text.
     */
    var otherDate = initialSelection?.takeIf { it.option == PaymentDateOption.OTHER_DATE }?.date

    fun getItems(): List<SelectPaymentDateItem> {
        // The last argument is true for the today and other-date rows. For the due-date row it is
        // true only when the due date is not before today.
        return Arrays.asList(
            SelectPaymentDateItem(
                PaymentDateOption.TODAY,
                DateFormatter2.format(today),
                selectedOption == PaymentDateOption.TODAY,
                true
            ),
            SelectPaymentDateItem(
                PaymentDateOption.DUE_DATE,
                DateFormatter2.format(dueDate),
                selectedOption == PaymentDateOption.DUE_DATE,
                dueDate >= today
            ),
            SelectPaymentDateItem(
                PaymentDateOption.OTHER_DATE,
                otherDate?.let { DateFormatter2.format(it) }.orEmpty(),
                selectedOption == PaymentDateOption.OTHER_DATE,
                true
            )
        )
    }

    /**
     * Declared after today, dueDate, selectedOption and otherDate, because getItems reads them
     * while this initializer runs.
     */
    val optionsSubject =
        BehaviorProcessor.createDefault<p.b.a<ErrorType, List<SelectPaymentDateItem>>>(Either.Right(getItems()))
    val options: Flowable<p.b.a<ErrorType, List<SelectPaymentDateItem>>> = optionsSubject

    val continueEnabledSubject =
        BehaviorProcessor.createDefault<p.b.a<ErrorType, Boolean>>(Either.Right(true))
    val continueEnabled: Flowable<p.b.a<ErrorType, Boolean>> = continueEnabledSubject

    fun publishState() {
        optionsSubject.onNext(Either.Right(getItems()))

        // Continue is blocked only when OTHER_DATE has no date yet. For example, TODAY gives true,
        // while OTHER_DATE with a null otherDate gives false.
        val canContinue = selectedOption != PaymentDateOption.OTHER_DATE || otherDate != null
        continueEnabledSubject.onNext(Either.Right(canContinue))
    }

    class Events : PublisherDeferrer<Events>() {
        val optionSelections = LatestValueProcessor.create<p.b.a<ErrorType, OptionSelection>>()
        val amountSelections = LatestValueProcessor.create<p.b.a<ErrorType, PaymentDate>>()
    }
}
