/*
 * Supplies a new account nickname fragment on each call, for callers that expect a fragment
 * factory.
 */
package app.account.preferences

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.settings.account.AccountPreferencesNicknameFragment

object NicknameFragmentFactory : () -> Fragment {

    override fun invoke(): Fragment = AccountPreferencesNicknameFragment()
}
