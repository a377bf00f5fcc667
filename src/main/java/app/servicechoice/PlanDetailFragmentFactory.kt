/*
 * Returns a new ServiceChoicePlanDetailFragment on every invocation, acting as a no-argument
 * fragment factory.
 */
package app.servicechoice

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.servicechoice.ServiceChoicePlanDetailFragment

object PlanDetailFragmentFactory : () -> Fragment {
    override fun invoke(): Fragment {
        return ServiceChoicePlanDetailFragment()
    }
}
