/*
 * Creates a new PayArrangementPendingFragment on every call and returns it typed as Fragment.
 */
package app.zennevia

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.zennevia.PayArrangementPendingFragment

internal object PayArrangementPendingFragmentFactory : () -> Fragment {
    override fun invoke(): Fragment = PayArrangementPendingFragment()
}
