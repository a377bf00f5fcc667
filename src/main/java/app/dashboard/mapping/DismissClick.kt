/*
 * Ends the tour by pushing a unit result into the view model's events stream.
 */
package app.dashboard.mapping

import app.base.unitResult
import com.solretia.weenergies.screens.apptour.AppTourFragment

class DismissClick(private val fragment: AppTourFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.events.events.onNext(unitResult)
    }
}
