package com.solretia.weenergies.screens.zennevia

import app.zennevia.PaymentArrangementViewModel

/** The enrollment flow's view model under the name its fragments give it (their bindings name PaymentArrangementViewModel). */
typealias PayArrangementEnrollmentViewModel = PaymentArrangementViewModel
