package com.solretia.weenergies.screens.paymentoptions.autopay

/** The list's row, as the accounts fragment names it. */
typealias UIAutopayAccountListItem = app.autopay.enrollment.AutopayAccountListItem
