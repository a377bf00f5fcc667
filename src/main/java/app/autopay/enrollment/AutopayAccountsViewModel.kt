package app.autopay.enrollment

/** The manage autopay view model, as the account rows and details name it. */
typealias AutopayAccountsViewModel = com.solretia.weenergies.screens.paymentoptions.autopay.ManageAutopayAccountsViewModel
