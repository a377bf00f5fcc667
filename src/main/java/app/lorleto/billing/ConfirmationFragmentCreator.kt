/*
 * Returns a new LorleToBillingConfirmationFragment on every call, for use as a () -> Fragment
 * factory.
 */
package app.lorleto.billing

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.lorleto.LorleToBillingConfirmationFragment

internal object ConfirmationFragmentCreator : () -> Fragment {
    override fun invoke(): Fragment {
        return LorleToBillingConfirmationFragment()
    }
}
