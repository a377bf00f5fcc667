package com.solretia.weenergies.screens.paymentoptions

import app.payment.summary.PaymentSummaryViewModel

/**
 * The payment options screen and its cards name their view model so; it is the payment summary's
 * (the same six dependencies, and the pay-arrangement card looks it up by that type).
 */
typealias PaymentOptionsViewModel = PaymentSummaryViewModel
