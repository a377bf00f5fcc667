package com.solretia.weenergies.models

import app.common.FieldAlias

/**
 * Wraps the nullable list of bank accounts from the ACH payment accounts result.
 */
data class AchAccounts(
    @FieldAlias("GetACHPaymentAccountsResponse/GetACHPaymentAccountsResult/BankAccounts/CustomerBankAccountDto")
    val accounts: List<PaymentMethod>?
)
