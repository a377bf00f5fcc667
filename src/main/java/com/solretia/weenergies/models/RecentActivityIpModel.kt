/*
 * Holds the transactions since the last bill as a nullable list, null by default.
 */
package com.solretia.weenergies.models

import e.f.c.a0.b

data class RecentActivityIpModel(
    @b("RecentTransactionDto")
    var transactionsSinceLastBill: List<TransactionIpModel>? = null
)
