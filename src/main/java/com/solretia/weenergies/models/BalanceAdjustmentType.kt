/*
 * Five balance adjustment kinds; reordering them changes each constant's ordinal.
 */
package com.solretia.weenergies.models

enum class BalanceAdjustmentType {
    ScheduledPayment,
    PendingPayment,
    ProcessedPayment,
    PastDueAdjustment,
    UnknownPayment
}
