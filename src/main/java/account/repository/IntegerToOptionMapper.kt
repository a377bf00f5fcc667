/*
 * Validates an optional id: null and zero become DataError.NoResult, and any other value, such as
 * 42, is wrapped as success.
 */
package account.repository

import app.account.domain.DataError
import app.account.domain.dataModelError
import app.account.domain.unitDataModel
import arrow.core.Either

object IntegerToOptionMapper : (Int?) -> Either<DataError, Int> {
    override fun invoke(integer: Int?): Either<DataError, Int> = if (integer != null && integer != 0)
        unitDataModel(integer) else dataModelError(DataError.NoResult)

}
