package app.onboarding.account

import io.reactivex.functions.Predicate
import p.b.a

/**
 * RxJava Predicate; test wraps this filter in IsValidStepFilter before calling t.a.
 */
internal class StepFilter<T>(val predicate: (step: InputStep) -> Boolean) : Predicate<p.b.a<*, InputStep>> {
    override fun test(t: p.b.a<*, InputStep>): Boolean {
        // true only for a success whose step passes the predicate
        return t.a(IsValidStepFilter(this))
    }
}
