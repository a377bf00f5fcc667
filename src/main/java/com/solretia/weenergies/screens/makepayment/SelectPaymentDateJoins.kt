package com.solretia.weenergies.screens.makepayment

import app.makepayment.DateOptionsViewModel
import app.makepayment.PaymentDate
import arrow.core.Either
import org.threeten.bp.LocalDate

/** The payment date screen's view model, under the name the screen binds it by. */
typealias SelectPaymentDateViewModel = DateOptionsViewModel

typealias SelectPaymentDateAdapter = app.makepayment.SelectPaymentDateAdapter

typealias SelectPaymentDateItem = app.makepayment.SelectPaymentDateItem

typealias PaymentDateOption = app.makepayment.DueDateOption

typealias DatePickerConfig = app.makepayment.DatePickerConfig

/** The chosen date and its option, as the date screen hands them back. */
typealias DateSelection = PaymentDate

/** The chosen option; choosing one shows it checked. */
var DateOptionsViewModel.selectedType: PaymentDateOption
    get() = selectedOption
    set(value) {
        selectedOption = value
        publishState()
    }

/** The other date picked so far. */
val DateOptionsViewModel.selectedOtherDate: LocalDate?
    get() = otherDate

/** The date rows. */
val DateOptionsViewModel.items
    get() = options

/** Whether the chosen option can be saved. */
val DateOptionsViewModel.saveEnabled
    get() = continueEnabled

/** Opens the other date's picker. */
val DateOptionsViewModel.Events.processor
    get() = optionSelections

/** The date picker's answer ([month] counted from 0, as DatePicker gives it). */
fun DateOptionsViewModel.otherDateSelected(year: Int, month: Int, day: Int) {
    otherDate = LocalDate.of(year, month + 1, day)
    publishState()
}

/** Hands the chosen option and its date back (nothing while "other date" has no date yet). */
fun DateOptionsViewModel.save() {
    val date = when (selectedOption) {
        PaymentDateOption.TODAY -> today
        PaymentDateOption.DUE_DATE -> dueDate
        PaymentDateOption.OTHER_DATE -> otherDate ?: return
    }
    events.amountSelections.onNext(Either.Right(PaymentDate(date, selectedOption)))
}

/** A fixed date (today, the due date) is handed back as soon as it's chosen; another date waits for its picker and save. */
val SelectPaymentDateItem.saveOnSelect: Boolean
    get() = enabled && type != PaymentDateOption.OTHER_DATE
