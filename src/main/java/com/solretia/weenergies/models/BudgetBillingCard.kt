package com.solretia.weenergies.models

/**
 * Budget billing [PaymentOptionCard].
 */
object BudgetBillingCard : PaymentOptionCard("budget_billing")
