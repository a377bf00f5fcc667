/*
 * Turns a service choice status result into a Boolean result by handing ChoiceEnabledPredicate,
 * which reads isEligible, to the result's d.
 */
package app.account.preferences

import app.account.domain.DataError
import com.solretia.weenergies.models.ServiceChoiceStatus
import p.b.a
import r.a.d0.j
import p.b.d

internal object ChoiceStatusMapper : j<a<DataError, ServiceChoiceStatus>, a<DataError, Boolean>> {
    override fun apply(p1: a<DataError, ServiceChoiceStatus>): a<DataError, Boolean> {
        return p1.d(ChoiceEnabledPredicate)
    }
}
