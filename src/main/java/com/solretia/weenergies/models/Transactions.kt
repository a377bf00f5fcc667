/*
 * Wraps a transaction collection whose FieldAlias names a payment-history path and an alternate
 * scheduled-payments path.
 */
package com.solretia.weenergies.models

import app.common.FieldAlias

data class Transactions(
    @FieldAlias(value = "PaymentHistory/Payments/PaymentTransactionDto", alternates = ["ScheduledACHPayments/Payments/ACHPaymentSearchResultDto"])
    val transactions: Collection<Transaction>
)
