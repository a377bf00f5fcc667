/*
 * Handles a tapped plan through the activity's view model. An already-enrolled plan emits a
 * dismiss signal. Otherwise the analytics reporter gets showSync and the plan's data is emitted as
 * the selection.
 */
package app.servicechoice

import app.base.unitResult
import com.solretia.weenergies.screens.servicechoice.ServiceChoiceActivity
import arrow.core.Either as Result

class PlanSelectedHandler(private val activity: ServiceChoiceActivity) :
    (UiServiceChoicePlan) -> Unit by
    { selectedPlan ->
        activity.viewModel.run {
            if (selectedPlan.isEnrolled) {
                subjects.dismissSubject.onNext(unitResult)
            } else {
                analyticsReporter.showSync()
                subjects.planSelectSubject.onNext(Result.Right(selectedPlan.data))
            }
        }
    }
