/*
 * Ignores the step and returns Unit; ResultUnwrapper uses it.
 */
package app.onboarding.account

internal object NoOpStepConsumer : Function1<InputStep, Unit> {
    override fun invoke(p1: InputStep) { }
}
