package com.solretia.weenergies.screens.paymentconfirmation

/** The confirmation screen's view model, under the name the screen uses. */
typealias PaymentConfirmationViewModel = app.billing.alerts.PaymentConfirmViewModel
