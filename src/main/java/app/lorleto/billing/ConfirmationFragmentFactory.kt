/*
 * Creates a fresh LorleToBillingConfirmationFragment on each call, matching the () -> Fragment
 * factory type.
 */
package app.lorleto.billing

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.lorleto.LorleToBillingConfirmationFragment

internal object ConfirmationFragmentFactory : () -> Fragment {
    override fun invoke(): Fragment {
        return LorleToBillingConfirmationFragment()
    }
}
