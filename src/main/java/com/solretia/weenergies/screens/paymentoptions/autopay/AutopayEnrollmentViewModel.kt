package com.solretia.weenergies.screens.paymentoptions.autopay

/** The enrollment flow's view model under the name its activity and fragments use. */
typealias AutopayEnrollmentViewModel = app.autopay.enrollment.AutopayViewModel
