package app.main.core.screens.payment.autopay

/** The bank account selection's view model under the package its fragment imports it from. */
typealias AutopayAccountSelectionViewModel = app.autopay.enrollment.AutopayEnrollmentViewModel
