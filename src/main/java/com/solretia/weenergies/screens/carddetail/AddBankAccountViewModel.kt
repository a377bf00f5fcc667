package com.solretia.weenergies.screens.carddetail

/** The add-bank-account flow's view model (its pages and the submit), under the name this package uses. */
typealias AddBankAccountViewModel = app.paymentmethods.BankAccountViewModel
