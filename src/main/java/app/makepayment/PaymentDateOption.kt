package app.makepayment

/** The date choices (today, due date, another date) under the name the autopay and date screens use. */
typealias PaymentDateOption = DueDateOption
