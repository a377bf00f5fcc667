/*
 * Decrements an index and clamps it at zero: 3 gives 2, while 0 gives 0 and also emits unitResult
 * on uiEvents.
 */
package app.onboarding.account

import app.base.unitResult


internal class CountDownFunction(private val viewModel: BackStepMapper) : (Int) ->Int {
    override fun invoke(index: Int): Int {
        val next = index - 1
        if (next < 0) {
            viewModel.viewModel.uiEvents.subject.onNext(unitResult)
        }
        return Math.max(next, 0)
    }
}
