/*
 * Wraps any Boolean in a Right, so the result is never a Left.
 */
package app.outage.report

import app.base.ErrorType
import io.reactivex.functions.Function
import arrow.core.Either as Result

object WrapBooleanResult : Function<Boolean, Result<ErrorType, Boolean>> {
    override fun apply(outOfTownServiceArea: Boolean): Result<ErrorType, Boolean> {
        return Result.Right(outOfTownServiceArea)
    }
}
