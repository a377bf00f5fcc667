package app.budget.billing.ui

import app.account.domain.PaymentOptionsDataStore
import app.analytics.forwarding.MainView
import com.solretia.weenergies.screens.paymentoptions.budgetbilling.BudgetBillingInfoCarouselFragment
import com.solretia.weenergies.screens.paymentoptions.budgetbilling.BudgetBillingTermsFragment

// The budget billing view model's parts under the names this package's actions and consumers use.

/** The outcome of leaving budget billing, which closes the enrollment screen. */
val BudgetBillingViewModel.Events.resultSubject get() = dialogEvents

/** The increase-access dialog's answer: go on to increase access. */
val BudgetBillingViewModel.Events.selveNexSubject get() = refreshEvents

/** The screen's view model, as the actions read it. */
val BudgetBillingTermsFragment.refreshViewModel get() = viewModel

/** The screen's view model, as the increase-access consumer reads it. */
val BudgetBillingInfoCarouselFragment.refreshViewModel get() = viewModel

/** Leaving budget billing: its end date is set from the next bill on. */
fun PaymentOptionsDataStore.budgetBillingEligibility(accountId: String) = setBudgetBillingEndDate(accountId)
