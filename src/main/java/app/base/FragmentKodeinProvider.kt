/*
 * Returns the Kodein of a BaseFragment, or null for other fragments, so callers fall back.
 */
package app.base

import androidx.fragment.app.Fragment
import com.solretia.weenergies.base.BaseFragment
import org.kodein.di.Kodein

class FragmentKodeinProvider(private val fragment: Fragment) :() -> Kodein?{
    override fun invoke(): Kodein? {
        return (fragment as? BaseFragment)?.kodein
    }
}
