/*
 * Reduces a loaded value to a Boolean through AutopayEnabledSelector, leaving DataError
 * unconverted.
 */
package app.payment.summary

import app.account.domain.DataError
import p.b.d

object EnrollmentFlagMapper : r.a.d0.j<p.b.a<DataError, Any>, p.b.a<DataError, Boolean>> {
    override fun apply(value: p.b.a<DataError, Any>): p.b.a<DataError, Boolean> {
        return value.d(AutopayEnabledSelector)
    }
}
