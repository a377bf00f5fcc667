/*
 * Casts the received object to a LatestValueProcessor of Unit results and pushes one unitResult
 * into it. A null or other object fails the cast.
 */
package app.account.alerts

import app.base.unitResult
import app.common.LatestValueProcessor
import arrow.core.Either as Result
import io.reactivex.functions.Consumer
import app.base.ErrorType

object ReloadEmitter : Consumer<Any> {
    override fun accept(it: Any?) {
        (it as LatestValueProcessor<Result<ErrorType, Unit>>).onNext(unitResult)
    }

}
