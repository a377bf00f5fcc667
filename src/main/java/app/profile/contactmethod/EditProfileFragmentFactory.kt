/*
 * Builds a fresh EditProfileFragment on every call, for use wherever a () -> Fragment is expected.
 */
package app.profile.contactmethod

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.settings.user.profile.EditProfileFragment

object EditProfileFragmentFactory : () -> Fragment {
    override operator fun invoke(): Fragment {
        return EditProfileFragment()
    }
}
