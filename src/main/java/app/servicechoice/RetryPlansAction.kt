/*
 * Callback that, each time it is invoked, emits UiModelResults.unitResult on the view model's
 * retrySubject.
 */
package app.servicechoice

import com.solretia.weenergies.screens.servicechoice.ServiceChoiceActivity
import app.base.UiModelResults

internal class RetryPlansAction(private val activity : ServiceChoiceActivity) : () -> Unit {

    override fun invoke() {
        activity.viewModel.subjects.retrySubject.onNext(UiModelResults.unitResult)
    }
}
