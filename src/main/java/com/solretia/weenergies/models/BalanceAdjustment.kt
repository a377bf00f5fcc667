/*
 * One balance change: its type, an amount as a Double, and a date.
 */
package com.solretia.weenergies.models

import y.c.a.e_2

data class BalanceAdjustment (
    val type: BalanceAdjustmentType,
    val amount: Double,
    val date: e_2
)
