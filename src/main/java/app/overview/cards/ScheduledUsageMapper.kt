/*
 * Reduces a preferences result to a Boolean result that says whether any preference is a scheduled
 * usage summary; ScheduledUsagePredicate makes the test.
 */
package app.overview.cards

import app.account.domain.DataError
import com.solretia.weenergies.models.AccountPreference
import io.reactivex.functions.Function
import p.b.d

object ScheduledUsageMapper
    : Function<p.b.a<DataError, List<AccountPreference>>, p.b.a<DataError, Boolean>> {

    /**
     * Maps the preferences result to whether it holds a
     * [com.solretia.weenergies.models.NotificationType.SCHEDULED_USAGE_SUMMARY] preference.
     */
    override fun apply(result: p.b.a<DataError, List<AccountPreference>>)
            : p.b.a<DataError, Boolean> {
        return result.d ( ScheduledUsagePredicate )
    }
}
