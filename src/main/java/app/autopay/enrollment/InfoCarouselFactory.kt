/*
 * Creates a new AutopayInfoCarouselFragment each time it is invoked.
 */
package app.autopay.enrollment

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.paymentoptions.autopay.AutopayInfoCarouselFragment

object InfoCarouselFactory : () -> Fragment {
    override fun invoke() = AutopayInfoCarouselFragment()
}
