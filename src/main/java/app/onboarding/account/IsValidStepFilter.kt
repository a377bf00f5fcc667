/*
 * Returns the wrapped StepFilter's predicate result for a step, unchanged.
 */
package app.onboarding.account

internal class IsValidStepFilter(private val stepFilter: StepFilter<*>) : (InputStep) -> Boolean {
    override fun invoke(step: InputStep) : Boolean {
        return stepFilter.predicate(step)
    }
}
