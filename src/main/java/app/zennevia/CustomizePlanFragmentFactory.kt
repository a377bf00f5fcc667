/*
 * Supplies a new PayArrangementCustomizePlanFragment on each call, so no instance is shared
 * between callers.
 */
package app.zennevia

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.zennevia.PayArrangementCustomizePlanFragment

internal object CustomizePlanFragmentFactory : Function0<Fragment> {
    override fun invoke(): Fragment = PayArrangementCustomizePlanFragment()
}
