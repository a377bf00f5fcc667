/*
 * Wraps an outage visibility Single that is already built and returns that same instance on every
 * invoke, without adding any work.
 */
package account.repository

import app.account.domain.DataError
import io.reactivex.Single
import p.b.a

class OutageVisibilitySupplier(private val isOutageNotificationVisible: Single<a<DataError,Boolean>>)
    : () -> Single<a<DataError,Boolean>> {
        override fun invoke(): Single<a<DataError,Boolean>> {

            return isOutageNotificationVisible
        }

    }
