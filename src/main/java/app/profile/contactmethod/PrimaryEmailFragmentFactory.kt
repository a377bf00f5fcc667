/*
 * Builds a fresh PrimaryEmailFragment on every call, for use wherever a () -> Fragment is
 * expected.
 */
package app.profile.contactmethod

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.settings.user.profile.PrimaryEmailFragment

object PrimaryEmailFragmentFactory : () -> Fragment {
    override operator fun invoke(): Fragment {
        return PrimaryEmailFragment()
    }
}
