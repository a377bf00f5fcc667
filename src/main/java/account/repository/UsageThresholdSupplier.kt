/*
 * Answers whether an account has no usage-threshold notification preferences by passing a fixed
 * predicate to an injected query function, which yields the Single result when the supplier is
 * invoked.
 */
package account.repository

import app.account.domain.DataError
import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.NotificationType
import io.reactivex.Single

/**
 * Class to determine whether a service account has no notification preferences for a usage threshold
 */
class UsageThresholdSupplier(val noNotificationsWhere : ((AccountPreference) -> Boolean) -> Single<p.b.a<DataError, Boolean>>) :
        () -> Single<p.b.a<DataError, Boolean>> {
    override fun invoke(): Single<p.b.a<DataError, Boolean>> {
        return noNotificationsWhere.invoke(UsageThresholdPredicate)
    }

    object UsageThresholdPredicate : (AccountPreference) -> Boolean {
        override fun invoke(it: AccountPreference): Boolean {
            // Only the dollar-amount threshold type matches, so preferences of every other
            // notification type return false.
            return it.type == NotificationType.USAGE_THRESHOLD_DOLLAR_AMOUNT
        }
    }
}
