/*
 * Maps the confirmation params in a result to a Boolean by passing HasMessagePredicate to `d`,
 * keeping DataError as the error type.
 */
package app.autopay.enrollment

import app.account.domain.DataError
import io.reactivex.functions.Function
import p.b.d

object MessagePresenceMapper : Function<p.b.a<DataError, AutopayConfirmationParams>, p.b.a<DataError, Boolean>> {
    override fun apply(t: p.b.a<DataError, AutopayConfirmationParams>) = t
        .d(HasMessagePredicate)
}
