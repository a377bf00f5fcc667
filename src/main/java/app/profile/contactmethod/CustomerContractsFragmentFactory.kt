/*
 * Builds a new CustomerContractsFragment on each call. Its arguments carry the customer id under
 * the "id" key, which the fragment must read with that same key.
 */
package app.profile.contactmethod

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.settings.user.profile.CustomerContractsFragment

class CustomerContractsFragmentFactory(private val customerId: String) : () -> Fragment {
    override operator fun invoke(): Fragment {
        val fragment: Fragment = CustomerContractsFragment()
        fragment.arguments = Bundle().apply { putString("id", customerId) }
        return fragment
    }
}
