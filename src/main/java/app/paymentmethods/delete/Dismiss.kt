package app.paymentmethods.delete

/** The delete button's action on the card screen: loads the card and asks to confirm, as [DeletePaymentMethodViewModel.loadDeleteDialog]. */
fun DeletePaymentMethodViewModel<*, *>.dismiss() = loadDeleteDialog()
