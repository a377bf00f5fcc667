/*
 * A stateless factory object; each call returns a newly built RoutingNumberFragment instance.
 */
package app.paymentmethods

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.carddetail.RoutingNumberFragment

object RoutingNumberFragmentFactory : () -> Fragment {
    override fun invoke(): Fragment { return RoutingNumberFragment() }
}
