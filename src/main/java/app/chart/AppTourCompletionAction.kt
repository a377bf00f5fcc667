/*
 * When invoked, emits a unit result on the tourCompleted stream of the fragment view model's
 * navigator.
 */
package app.chart

import com.solretia.weenergies.view.AppTourDialogFragment
import app.base.unitResult

class AppTourCompletionAction(
    private val fragment: AppTourDialogFragment
) : () -> Unit {

    override fun invoke() {
        complete()
    }

    private fun complete() {
        fragment.viewModel.navigator.tourCompleted.onNext(unitResult)
    }
}
