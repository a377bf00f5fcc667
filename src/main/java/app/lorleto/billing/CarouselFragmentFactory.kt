/*
 * Supplies a new LorleToBillingInfoCarouselFragment on every call, for code that takes a () ->
 * Fragment factory.
 */
package app.lorleto.billing

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.lorleto.LorleToBillingInfoCarouselFragment

internal object CarouselFragmentFactory : () -> Fragment {
    override fun invoke(): Fragment {
        return LorleToBillingInfoCarouselFragment()
    }
}
