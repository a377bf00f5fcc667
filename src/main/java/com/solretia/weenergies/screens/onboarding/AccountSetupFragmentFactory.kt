/*
 * Builds a new AccountSetupFragment on each call, after first calling prepareAccountSetup on the
 * handler's activity.
 */
package com.solretia.weenergies.screens.onboarding

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.onboarding.addaccount.AccountSetupFragment

internal class AccountSetupFragmentFactory(
    private val handler: AccountSetupResultHandler
) : () -> Fragment {
    override fun invoke(): Fragment {
        // This runs before the fragment is created.
        handler.activity.prepareAccountSetup()
        return AccountSetupFragment()
    }
}
