/*
 * Rx Function that hands each incoming result to mapNotificationSetup, with a
 * ModifyNotificationSetupFunction bound to the same view model as onSuccess, and returns whatever
 * Single that produces unchanged.
 */
package app.account.alerts

import com.solretia.weenergies.models.ContactMethod
import app.account.domain.DataError
import app.data.mapNotificationSetup
import io.reactivex.Single
import io.reactivex.functions.Function

class ModifyNotificationSetupMapper(private val notificationSetup: NotificationSetupViewModel) :
    Function<p.b.a<DataError, ContactMethod>, Single<p.b.a<DataError, Unit>>> {
    override fun apply(t: p.b.a<DataError, ContactMethod>): Single<p.b.a<DataError, Unit>> {
        return t.mapNotificationSetup(onSuccess = ModifyNotificationSetupFunction(notificationSetup))
    }
}
