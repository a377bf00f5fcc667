/*
 * A stateless factory object; each call returns a newly built BankNameFragment.
 */
package app.paymentmethods

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.carddetail.BankNameFragment

object BankNameFragmentFactory : () -> Fragment {
    override fun invoke(): Fragment { return BankNameFragment() }
}
