package account.repository

import app.account.domain.DataError
import com.solretia.weenergies.models.ContactMethod

object ContactMethodPresenceFilter : (p.b.a<DataError, ContactMethod?>) -> Boolean {
  override fun invoke(result: p.b.a<DataError, ContactMethod?>): Boolean {
    // Only a p.b.a.c whose i is null is dropped; every p.b.a.b passes.
    return when (result) {
      is p.b.a.c -> result.i != null
      is p.b.a.b -> true
    }
  }
}
