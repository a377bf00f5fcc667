/*
 * Builds a fresh AccountNameFragment on every call, so it can be used wherever a
 * Fragment-producing function is expected.
 */
package app.profile.contactmethod

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.settings.user.profile.AccountNameFragment

object AccountNameFragmentFactory : () -> Fragment {
    override fun invoke(): Fragment {
        return AccountNameFragment()
    }
}
