/*
 * Returns true only when the preference's type is USAGE_THRESHOLD_DOLLAR_AMOUNT. A null type or
 * any other type gives false.
 */
package app.account.alerts

import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.NotificationType

object DollarThresholdFilter : Function1<AccountPreference, Boolean> {
    override fun invoke(p1: AccountPreference): Boolean {
        return p1.type == NotificationType.USAGE_THRESHOLD_DOLLAR_AMOUNT
    }
}
