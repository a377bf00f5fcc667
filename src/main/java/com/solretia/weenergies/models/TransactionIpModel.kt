/*
 * A smaller Gson model of a transaction with type, state, amount and date. Unlike Transaction, it
 * reads only the primary keys, with no alternates.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName
import y.c.a.f

data class TransactionIpModel(
    @SerializedName(value = "TransactionType") val transactionType: String?,
    @SerializedName(value = "TransactionStatus") val transactionState: TransactionState,
    @SerializedName(value = "TransactionAmount") val amount: Double,
    @SerializedName(value = "TransactionDate") val transactionDate: f
)
