package app.budget.billing.ui

import com.solretia.weenergies.screens.paymentoptions.budgetbilling.BudgetBillingConfirmationFragment

/** The confirmation screen's button: the enrollment is done, so its screen closes. */
class ResetConfirmationAction(
    private val fragment: BudgetBillingConfirmationFragment
) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().finish()
    }
}
