/*
 * Supplies a new ViewAutopayAccountsFragment on every call, never a shared instance.
 */
package app.autopay.enrollment

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.paymentoptions.autopay.ViewAutopayAccountsFragment

internal object AccountsFragmentFactory : () -> Fragment {
    override fun invoke(): Fragment = ViewAutopayAccountsFragment()
}
