/*
 * Wraps a Destination as an error result through UiModelResults.toErrorResult, as
 * ProfileTitleMapper does with an ErrorType.
 */
package app.onboarding.account

import app.ui.Destination
import io.reactivex.functions.Function
import app.base.UiModelResults

internal object ShowStepMapper : Function<Destination, p.b.a<Destination, Unit>> {
    override fun apply(p1: Destination): p.b.a<Destination, Unit> {
        return UiModelResults.toErrorResult(p1)
    }
}
