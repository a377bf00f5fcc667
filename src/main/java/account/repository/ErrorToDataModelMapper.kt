/*
 * Turns any throwable from the token source into a DataModelError result, so getToken emits a
 * value instead of erroring.
 */
package account.repository

import app.account.domain.DataError
import app.account.domain.dataModelError

object ErrorToDataModelMapper : (Throwable) -> p.b.a<DataError, String> {
  override fun invoke(throwable: Throwable): p.b.a<DataError, String> = DataError.DataModelError(throwable).dataModelError
}
