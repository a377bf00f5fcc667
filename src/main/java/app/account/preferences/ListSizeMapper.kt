/*
 * Turns any list into a successful size result; an empty list gives Either.Right(0), and no
 * DataError is ever produced.
 */
package app.account.preferences

import app.account.domain.DataError
import io.reactivex.functions.Function
import arrow.core.Either

object ListSizeMapper : Function<List<*>, p.b.a<DataError, Int>> {
    override fun apply(it: List<*>): p.b.a<DataError, Int> = Either.Right(it.size)
}
