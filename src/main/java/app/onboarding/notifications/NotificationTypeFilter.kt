/*
 * RxJava Predicate whose test hands result.a an AccountPreferenceTypeMatcher built from this
 * filter, which compares a preference's type with notificationType.
 */
package app.onboarding.notifications

import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.NotificationType
import io.reactivex.functions.Predicate
import p.b.a

class NotificationTypeFilter<T>(
    val notificationType: NotificationType
) : Predicate<p.b.a<Any?, AccountPreference>> {

    override fun test(result: p.b.a<Any?, AccountPreference>): Boolean {
        return result.a(AccountPreferenceTypeMatcher(this))
    }

}
