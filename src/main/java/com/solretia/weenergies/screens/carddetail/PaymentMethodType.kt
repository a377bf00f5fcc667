package com.solretia.weenergies.screens.carddetail

/** The kind of payment method the payment methods screen opens on (its PAYMENT_METHOD_TYPE extra). */
typealias PaymentMethodType = app.paymentmethods.PaymentMethodType2
