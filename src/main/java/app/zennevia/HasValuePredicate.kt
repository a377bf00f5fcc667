/*
 * Same test as HasValueFilter: delegates to c on the enrolment result.
 */
package app.zennevia

import io.reactivex.functions.Predicate
import p.b.a
import p.b.c

internal object HasValuePredicate : Predicate<a<*, *>> {
    override fun test(isEnrolledResult: a<*, *>): Boolean {
        return isEnrolledResult.c()
    }
}
