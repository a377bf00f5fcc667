package com.solretia.weenergies.screens.paymentoptions.autopay

/** The confirmation of a changed autopay account: the confirmation texts the view model sets, under the name its activity uses. */
typealias AutopayAccountConfirmationFragment = AutopayEnrollmentSecondaryConfirmationFragment
