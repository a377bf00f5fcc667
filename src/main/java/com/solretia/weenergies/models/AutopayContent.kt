/*
 * Autopay state: enrollment and permission flags, the linked account if any, ineligibility
 * messages, and nullable nextBillDate and bankDraftDate values.
 */
package com.solretia.weenergies.models

import y.c.a.e_2

data class AutopayContent(
    val isEnrolled: Boolean,
    val canEnroll: Boolean,
    val canUpdate: Boolean,
    val linkedBankAccount: AutopayBankAccount?,
    val ineligibilityReasons: List<DisplayMessage>,
    val nextBillDate: e_2?,
    val bankDraftDate: e_2?,
)
