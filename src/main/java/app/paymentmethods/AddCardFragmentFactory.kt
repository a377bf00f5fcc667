/*
 * Supplies a new AddCardFragment on each call, for use wherever a fragment factory is expected.
 */
package app.paymentmethods

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.carddetail.AddCardFragment

object AddCardFragmentFactory : () -> Fragment {
    override operator fun invoke() = AddCardFragment()
}
