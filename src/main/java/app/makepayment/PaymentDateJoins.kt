package app.makepayment

/** The date choice's option kinds, under the names the date rows and the confirm action use. */
typealias PaymentDateType = DueDateOption

typealias DateOption = DueDateOption

/** The other date's picker (its shown date and bounds), under the name the date screen's events use. */
typealias OptionSelection = DatePickerConfig

/** The option a chosen payment date came from. */
val PaymentDate.option: DueDateOption
    get() = type

/** Today, under the name the confirm action reads it by. */
val DateOptionsViewModel.todayDate: y.c.a.e_2
    get() = today

/** The chosen date going back to the make-payment screen. */
val DateOptionsViewModel.Events.dateSubject
    get() = amountSelections
