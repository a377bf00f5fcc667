/*
 * Tests one preference with isEligible using fixed arguments: limit 1, days 1, general flag true
 * and final flag false.
 */
package app.account.alerts

import app.util.isEligible
import com.solretia.weenergies.models.AccountPreference

object DefaultPreferenceFilter : Function1<AccountPreference, Boolean> {
    override fun invoke(p1: AccountPreference): Boolean {
        return with(p1) {
            isEligible(1, 1, true, false)
        }
    }
}
