package app.budget.billing.ui

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.paymentoptions.budgetbilling.BudgetBillingCalculationFragment

/** Makes the budget billing calculation screen: the account's monthly budget amount. */
object BudgetBillingCalculationFactory : () -> Fragment {
    override fun invoke(): Fragment = BudgetBillingCalculationFragment()
}
