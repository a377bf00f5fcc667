package com.solretia.weenergies.screens.carddetail

/** The payment methods screen's coordinating view model, under the name this package uses. */
typealias PaymentMethodsViewModel = app.paymentmethods.PaymentMethodSelectionViewModel
