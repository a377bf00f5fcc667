/*
 * Builds a fresh BiometricsFragment on every call, for use wherever a () -> Fragment is expected.
 */
package app.profile.contactmethod

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.settings.user.profile.BiometricsFragment

object BiometricsFragmentFactory : () -> Fragment {
    override operator fun invoke(): Fragment {
        return BiometricsFragment()
    }
}
