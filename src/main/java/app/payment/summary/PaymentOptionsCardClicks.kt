package app.payment.summary

import app.analytics.forwarding.MainView
import com.solretia.weenergies.screens.paymentoptions.AutomaticPaymentsCardFragment
import com.solretia.weenergies.screens.paymentoptions.BudgetBillingCardFragment
import com.solretia.weenergies.screens.paymentoptions.PaymentArrangementCardFragment

/**
 * The cards' "learn more" events: the reporter's calls that every analytics service sends as
 * autopay_learn_more and budget_billing_learn_more.
 */
fun MainView.trackAutomaticPaymentsCardClicked() = hideSync()
fun MainView.trackBudgetBillingCardClicked() = disableButtons()

/** The view model that a card's click reports to. */
val AutomaticPaymentsCardFragment.refreshViewModel get() = viewModel
val BudgetBillingCardFragment.refreshViewModel get() = viewModel
val PaymentArrangementCardFragment.refreshViewModel get() = getRefreshViewModel()

/**
 * The restricted header's link, which opens increase access: the reporter's call that the
 * Firebase service sends as increase_access_initial_enroll.
 */
fun MainView.trackPaymentOptionsLinkClicked() = showSuccess()
