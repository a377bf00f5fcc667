package com.solretia.weenergies.screens.paymentoptions.autopay

/** The rows of the manage autopay list, as the accounts fragment names their loader. */
typealias AccountRowsLoader = app.autopay.enrollment.AccountRowsLoader
