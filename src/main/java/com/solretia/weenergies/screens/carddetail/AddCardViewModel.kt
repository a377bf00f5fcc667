package com.solretia.weenergies.screens.carddetail

/** The add-card screen's view model (its card states, data store and events), under the name the screen uses. */
typealias AddCardViewModel = app.paymentmethods.PaymentMethodsViewModel
