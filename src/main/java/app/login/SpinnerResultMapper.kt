/*
 * Normalises a DataError-or-Unit result. A Right is rebuilt as a data-model success, and an
 * Unauthorized ResponseError becomes the same unitDataModel value that UnitMapper returns. Any
 * other DataError stays an error through dataModelError.
 */
package app.login

import app.account.domain.DataError
import app.account.domain.ResponseError
import app.account.domain.dataModelError
import app.account.domain.dataModelSuccess
import app.account.domain.unitDataModel as dataModelUnit
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i

object SpinnerResultMapper : Function<p.b.a<DataError, Unit>, p.b.a<DataError, Unit>>  {
    override fun apply(response: p.b.a<DataError, Unit>): p.b.a<DataError, Unit> {
        return when (response) {
            is Either.Right -> response.i.dataModelSuccess

            is Either.Left -> when (response.i) {
                is ResponseError.Unauthorized -> dataModelUnit
                else -> dataModelError(response.i)
            }
        }
    }
}
