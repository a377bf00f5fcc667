/*
 * A stateless singleton that is passed where a fragment factory is expected; each call builds a
 * new BankAccountNumberFragment.
 */
package app.paymentmethods

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.carddetail.BankAccountNumberFragment

object BankAccountNumberFragmentFactory : () -> Fragment {
    override fun invoke(): Fragment = BankAccountNumberFragment()
}
