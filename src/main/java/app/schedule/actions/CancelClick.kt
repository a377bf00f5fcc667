/*
 * Handles cancel on the scheduling screen: it pushes a unit result to dismissEvents, then calls
 * hideDrawer on the analytics reporter.
 */
package app.schedule.actions

import app.base.unitResult
import com.solretia.weenergies.screens.appointments.ScheduleAppointmentActivity

class CancelClick(private val activity: ScheduleAppointmentActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.apply {
            events.dismissEvents.onNext(unitResult)
            analyticsReporter.hideDrawer()
        }
    }
}
