/*
 * Each call pushes UiModelResults.unitResult into actions.processor on the fragment's
 * refreshViewModel, and does nothing else.
 */
package app.zennevia

import app.base.UiModelResults
import com.solretia.weenergies.screens.zennevia.ReviewPaymentArrangementFragment

internal class ReviewResetAction(private val fragment: ReviewPaymentArrangementFragment) :
    () -> Unit {
    override fun invoke(): Unit =
        fragment.refreshViewModel.run {
            actions.processor.onNext(UiModelResults.unitResult)
        }
}
