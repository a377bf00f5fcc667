package app.outage.report

import io.reactivex.functions.Function
import arrow.core.Either as Result

class ResultMapper<T, R>(
    val owner: OutageViewModel,
) : Function<Result<*, *>, Any> {
    /**
     * Delegates to ResultTransform, which holds this mapper and its owner.
     */
    override fun apply(result: Result<*, *>): Any {
        return result.map(ResultTransform(this))
    }
}
