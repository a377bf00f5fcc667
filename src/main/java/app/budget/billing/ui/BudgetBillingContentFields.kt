package app.budget.billing.ui

import com.solretia.weenergies.models.BudgetBillingContent
import com.solretia.weenergies.models.DisplayMessage

// The budget billing content's fields under the names the budget billing screens read them by.

/** The amount the account pays each month while enrolled. */
val BudgetBillingContent.enrolledAmount: Double get() = currentBudgetAmount

/** The monthly amount worked out for an enrollment. */
val BudgetBillingContent.amount: Double get() = calculatedBudgetAmount

/** The date the budget amount starts to apply. */
val BudgetBillingContent.startDate get() = beginDate

/** Why an enrolled account can't leave budget billing. */
val BudgetBillingContent.enrolledMessages: List<DisplayMessage> get() = cancellationIneligibilityReasons

/** Why an account that isn't enrolled can't enroll. */
val BudgetBillingContent.unenrolledMessages: List<DisplayMessage> get() = enrollmentIneligibilityReasons
