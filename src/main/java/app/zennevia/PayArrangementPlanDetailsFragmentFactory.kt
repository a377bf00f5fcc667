/*
 * Creates a new PayArrangementPlanDetailsFragment on every call and returns it typed as Fragment.
 */
package app.zennevia

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.zennevia.PayArrangementPlanDetailsFragment

internal object PayArrangementPlanDetailsFragmentFactory : () -> Fragment {
    override fun invoke(): Fragment = PayArrangementPlanDetailsFragment()
}
