/*
 * Creates a new ServiceChoicePlanConfirmationFragment on every call and never reuses an earlier
 * instance.
 */
package app.servicechoice

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.servicechoice.ServiceChoicePlanConfirmationFragment

internal object PlanConfirmationFragmentFactory : () -> Fragment {

    override fun invoke(): Fragment {
        return ServiceChoicePlanConfirmationFragment()
    }
}
