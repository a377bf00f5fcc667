package app.onboarding.account

import io.reactivex.functions.Predicate
import p.b.a

/**
 * Mirror of StepFilter; test wraps itself in IsNotValidStepFilter instead.
 */
internal class NotValidStepFilter<T>(val predicate: (step: InputStep) -> Boolean) : Predicate<p.b.a<*, InputStep>> {
    override fun test(t: p.b.a<*, InputStep>): Boolean {
        // true only for a success whose step fails the predicate
        return t.a(IsNotValidStepFilter(this))
    }
}
