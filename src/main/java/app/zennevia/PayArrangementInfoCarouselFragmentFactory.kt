/*
 * Creates a new PayArrangementInfoCarouselFragment on every call and returns it typed as Fragment.
 */
package app.zennevia

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.zennevia.PayArrangementInfoCarouselFragment

internal object PayArrangementInfoCarouselFragmentFactory : () -> Fragment {
    override fun invoke(): Fragment = PayArrangementInfoCarouselFragment()
}
