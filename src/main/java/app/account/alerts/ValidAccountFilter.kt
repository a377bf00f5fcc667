/*
 * Rx Predicate that calls a with ValidAccountCheck on each preference result and returns the
 * answer.
 */
package app.account.alerts

import com.solretia.weenergies.models.AccountPreference
import app.account.domain.DataError
import io.reactivex.functions.Predicate
import p.b.a

val ValidAccountFilter = Predicate<p.b.a<DataError, AccountPreference>> {
    it.a(ValidAccountCheck)
}
