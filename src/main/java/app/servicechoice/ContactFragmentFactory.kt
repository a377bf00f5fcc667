/*
 * Returns a new ServiceChoicePlanContactFragment on every invocation, acting as a no-argument
 * fragment factory.
 */
package app.servicechoice

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.servicechoice.ServiceChoicePlanContactFragment

object ContactFragmentFactory : () -> Fragment {
    override fun invoke(): Fragment {
        return ServiceChoicePlanContactFragment()
    }
}
