/*
 * Creates a new PayArrangementDefaultPlansFragment on every call and returns it typed as Fragment.
 */
package app.zennevia

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.zennevia.PayArrangementDefaultPlansFragment

internal object PayArrangementDefaultPlansFragmentFactory : () -> Fragment {
    override fun invoke(): Fragment = PayArrangementDefaultPlansFragment()
}
