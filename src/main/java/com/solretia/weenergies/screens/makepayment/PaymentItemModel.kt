package com.solretia.weenergies.screens.makepayment

/** A payment card row (label, option, value) under the name the autopay confirmation uses. */
typealias PaymentItemModel = app.makepayment.PaymentItem2
