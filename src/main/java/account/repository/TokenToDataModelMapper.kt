/*
 * Wraps a fetched FCM token as a success result, so getToken emits results.
 */
package account.repository

import app.account.domain.DataError
import app.account.domain.dataModelSuccess

object TokenToDataModelMapper : (String) -> p.b.a<DataError, String> {
  override fun invoke(it: String) = it.dataModelSuccess
}
