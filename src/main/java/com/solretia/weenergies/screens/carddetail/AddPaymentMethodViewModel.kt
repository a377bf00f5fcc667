package com.solretia.weenergies.screens.carddetail

/** The add-payment-method chooser's view model, under the name this package uses. */
typealias AddPaymentMethodViewModel = app.paymentmethods.PaymentMethodsViewModel3
