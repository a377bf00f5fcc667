/*
 * Supplies a new AutopayAccountDetailsFragment on each call, so callers never share one instance.
 */
package app.autopay.enrollment

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.paymentoptions.autopay.AutopayAccountDetailsFragment

internal object AccountDetailsFragmentFactory : () -> Fragment {
    override fun invoke(): Fragment = AutopayAccountDetailsFragment()
}
