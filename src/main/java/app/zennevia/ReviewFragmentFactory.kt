/*
 * Creates a fresh ReviewPaymentArrangementFragment each time it is invoked, with no arguments set.
 */
package app.zennevia

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.zennevia.ReviewPaymentArrangementFragment

internal object ReviewFragmentFactory : Function0<Fragment> {
    override fun invoke(): Fragment = ReviewPaymentArrangementFragment()
}
