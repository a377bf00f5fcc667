package app.budget.billing.ui

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.paymentoptions.budgetbilling.BudgetBillingTermsFragment

/** Makes the budget billing terms screen, where the enrollment is confirmed. */
object BudgetBillingTermsFactory : () -> Fragment {
    override fun invoke(): Fragment = BudgetBillingTermsFragment()
}
