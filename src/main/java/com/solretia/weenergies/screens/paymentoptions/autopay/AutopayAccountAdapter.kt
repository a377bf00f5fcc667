package com.solretia.weenergies.screens.paymentoptions.autopay

/** The manage autopay list's adapter, as the accounts fragment names it. */
typealias AutopayAccountAdapter = app.autopay.enrollment.AutopayAccountAdapter
