/*
 * RxJava Function that wraps any Throwable in DataError.DataModelError and converts it with
 * dataModelError(), for use with onErrorReturn as in JwtDecoder.
 */
package app.common

import app.account.domain.DataError
import app.account.domain.dataModelError
import io.reactivex.functions.Function
import arrow.core.Either as Result

object DataModelErrorMapper : Function<Throwable, Result<DataError, String>> {

    override fun apply(t: Throwable): Result<DataError, String> {
        return DataError.DataModelError(t).dataModelError()
    }

}
