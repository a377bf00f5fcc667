package app.budget.billing.ui

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.paymentoptions.budgetbilling.BudgetBillingInfoCarouselFragment

/** Makes the first screen of the budget billing enrollment: what budget billing is. */
object BudgetBillingInfoCarouselFactory : () -> Fragment {
    override fun invoke(): Fragment = BudgetBillingInfoCarouselFragment()
}
