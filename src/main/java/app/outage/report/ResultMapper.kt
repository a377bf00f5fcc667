/*
 * Maps a Right TriState through ResultTransform, built with this mapper, into a Right Unit; a Left
 * DataError passes through unchanged.
 */
package app.outage.report

import app.account.domain.DataError
import io.reactivex.functions.Function
import arrow.core.Either as Result

class ResultMapper(
    val owner: OutageViewModel,
) : Function<Result<DataError, TriState>, Result<DataError, Unit>> {
    override fun apply(result: Result<DataError, TriState>): Result<DataError, Unit> {
        return result.map(ResultTransform(this))
    }
}
