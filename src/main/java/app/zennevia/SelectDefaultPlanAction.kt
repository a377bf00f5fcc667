/*
 * Pushes DisplayMode.DEFAULT, wrapped in Either.Right, to the view model's plan type processor,
 * then asks the view model to calculate the payment arrangement; the emission always comes first.
 */
package app.zennevia

import app.analytics.DisplayMode
import com.solretia.weenergies.screens.zennevia.PayArrangementDefaultPlansFragment
import p.b.a
import arrow.core.Either

internal class SelectDefaultPlanAction(
    private val fragment: PayArrangementDefaultPlansFragment,
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        val viewModel = fragment.getRefreshViewModel()
        viewModel.planTypeProcessor.onNext(Either.Right(DisplayMode.DEFAULT))
        viewModel.calculatePaymentArrangement()
    }
}
