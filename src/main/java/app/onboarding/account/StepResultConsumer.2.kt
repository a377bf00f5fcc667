/*
 * Sends each step result to stepFilter's submitSubject and then to its cancelSubject, so both
 * receive the same value, submit first.
 */
package app.onboarding.account

import app.ui.Destination
import io.reactivex.functions.Consumer

private class StepResultForwarder(private val viewModel: AccountVerificationViewModel) :
    Consumer<p.b.a<Destination, Unit>> {
    override fun accept(result: p.b.a<Destination, Unit>) {
        viewModel.stepFilter.submitSubject.onNext(result)
        viewModel.stepFilter.cancelSubject.onNext(result)
    }
}
