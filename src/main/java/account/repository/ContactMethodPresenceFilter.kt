/*
 * Filter for ContactMethodRepository's token lookup. A Left always passes, and a Right is dropped
 * when its i is null, which leaves the Maybe empty.
 */
package account.repository

import app.account.domain.DataError
import com.solretia.weenergies.models.ContactMethod
import arrow.core.Either
import p.b.i

object ContactMethodPresenceFilter : (p.b.a<DataError, ContactMethod?>) -> Boolean {
  override fun invoke(result: p.b.a<DataError, ContactMethod?>): Boolean {
    return when (result) {
      is Either.Right -> result.i != null
      is Either.Left -> true
    }
  }
}
