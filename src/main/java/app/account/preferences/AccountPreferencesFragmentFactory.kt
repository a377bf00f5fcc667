/*
 * Supplies a new account preferences fragment on each call, for callers that expect a fragment
 * factory.
 */
package app.account.preferences

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.settings.account.AccountPreferencesFragment

object AccountPreferencesFragmentFactory : () -> Fragment {

    override fun invoke(): Fragment = AccountPreferencesFragment()
}
