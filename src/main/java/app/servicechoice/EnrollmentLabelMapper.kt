/*
 * Hands EnrollmentLabelResolver to d on the incoming boolean result, giving a result of drawable
 * and string resource pairs. The companion keeps one shared instance.
 */
package app.servicechoice

import app.account.domain.DataError
import io.reactivex.functions.Function
import p.b.d

class EnrollmentLabelMapper : Function<p.b.a<DataError, Boolean>, p.b.a<DataError, Pair<Int, Int>>> {
    override fun apply(t: p.b.a<DataError, Boolean>): p.b.a<DataError, Pair<Int, Int>> {
        return t.d(EnrollmentLabelResolver)
    }

    companion object {
        val instance = EnrollmentLabelMapper()
    }
}
