package app.budget.billing.ui

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.paymentoptions.budgetbilling.BudgetBillingConfirmationFragment

/** Makes the screen that confirms a budget billing enrollment. */
object BudgetBillingConfirmationFactory : () -> Fragment {
    override fun invoke(): Fragment = BudgetBillingConfirmationFragment()
}
