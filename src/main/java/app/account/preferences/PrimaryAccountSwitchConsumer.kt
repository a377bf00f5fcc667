/*
 * Sets the primary account switch's checked state first, then passes the same value to the refresh
 * view model's updatePrimary.
 */
package app.account.preferences

import com.solretia.weenergies.screens.settings.account.AccountPreferencesFragment
import io.reactivex.functions.Consumer

internal class PrimaryAccountSwitchConsumer(private val fragment: AccountPreferencesFragment) :
    Consumer<Boolean> {
    override fun accept(value: Boolean) {
        fragment.primaryAccountSwitch.isChecked = value
        fragment.refreshViewModel.updatePrimary(value)
    }
}
