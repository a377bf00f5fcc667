/*
 * Validates an optional string id: null and "" both become DataError.NoResult, while any other
 * value, even " ", is returned as success.
 */
package account.repository

import app.account.domain.DataError
import app.account.domain.dataModelError
import app.account.domain.unitDataModel
import arrow.core.Either

object NonEmptyIdMapper : (String?) -> Either<DataError, String> {
    override fun invoke(str: String?): Either<DataError, String> =
            if (str.isNullOrEmpty())
                dataModelError(DataError.NoResult)
            else unitDataModel(str)
}
