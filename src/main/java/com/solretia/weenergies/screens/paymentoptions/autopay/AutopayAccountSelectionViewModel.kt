package com.solretia.weenergies.screens.paymentoptions.autopay

/** The bank account selection's view model under the name its activity and fragment use. */
typealias AutopayAccountSelectionViewModel = app.autopay.enrollment.AutopayEnrollmentViewModel
