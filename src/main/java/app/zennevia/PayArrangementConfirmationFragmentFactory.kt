/*
 * Creates a new PayArrangementConfirmationFragment on every call and returns it typed as Fragment.
 */
package app.zennevia

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.zennevia.PayArrangementConfirmationFragment

internal object PayArrangementConfirmationFragmentFactory : () -> Fragment {
    override fun invoke(): Fragment = PayArrangementConfirmationFragment()
}
