/*
 * Adapts modifyNotificationSetup on the given view model to a plain Kotlin function type, so it
 * can be passed where a lambda is expected.
 */
package app.account.alerts

import com.solretia.weenergies.models.ContactMethod
import app.account.domain.DataError
import io.reactivex.Single

class ModifyNotificationSetupFunction(private val settings: NotificationSetupViewModel) : (ContactMethod) -> Single<p.b.a<DataError, Unit>> {
    override fun invoke(p1: ContactMethod): Single<p.b.a<DataError, Unit>> = settings.modifyNotificationSetup(p1)
}
