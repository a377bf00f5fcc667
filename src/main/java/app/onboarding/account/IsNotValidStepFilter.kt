/*
 * Returns the negation of the wrapped NotValidStepFilter's predicate for a step.
 */
package app.onboarding.account

internal class IsNotValidStepFilter(private val stepFilter: NotValidStepFilter<*>) : (InputStep) -> Boolean {
    override fun invoke(step: InputStep) : Boolean {
        return !stepFilter.predicate(step)
    }
}
