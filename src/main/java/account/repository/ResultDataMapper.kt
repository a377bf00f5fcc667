/*
 * Reduces an account-and-preferences result to a Boolean result by passing it through
 * ActiveAccountFilter, packaged as an RxJava Function for use in map.
 */
package account.repository

import io.reactivex.functions.Function
import p.b.a
import p.b.d

object ResultDataMapper : Function<a<app.account.domain.DataError, Pair<com.solretia.weenergies.models.Account, List<com.solretia.weenergies.models.AccountPreference>>>, a<app.account.domain.DataError, Boolean>> {
  override fun apply(result: a<app.account.domain.DataError, Pair<com.solretia.weenergies.models.Account, List<com.solretia.weenergies.models.AccountPreference>>>) = result.d(ActiveAccountFilter)
}
