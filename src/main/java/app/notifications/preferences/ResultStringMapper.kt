/*
 * Applies IntToStringMapper2 to the result through its d call, keeping DataError as the error
 * type.
 */
package app.notifications.preferences

import app.account.domain.DataError
import io.reactivex.functions.Function
import p.b.a
import p.b.d

object ResultStringMapper : Function<a<DataError, Int>, a<DataError, String>> {
    override fun apply(input: a<DataError, Int>): a<DataError, String> {
        return input.d(IntToStringMapper2)
    }
}
