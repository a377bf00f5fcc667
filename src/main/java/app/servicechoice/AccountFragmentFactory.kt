/*
 * Returns a new ServiceChoicePlanAccountFragment on every invocation, acting as a no-argument
 * fragment factory.
 */
package app.servicechoice

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.servicechoice.ServiceChoicePlanAccountFragment

object AccountFragmentFactory : () -> Fragment {
    override fun invoke(): Fragment {
        return ServiceChoicePlanAccountFragment()
    }
}
