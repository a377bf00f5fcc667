package com.solretia.weenergies.models

/**
 * States of Budget Billing data.
 *
 * @property isRestricted Whether budget billing is restricted.
 * @property content Budget billing content, may be null.
 */
data class BudgetBillingStatus(
    val isRestricted: Boolean,
    val content: BudgetBillingContent?
)
