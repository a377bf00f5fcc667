/*
 * Handles the scheduling-link action: it pushes a Right holding the appointment_scheduling_url
 * string resource to urlEvents, then calls showService on the analytics reporter.
 */
package app.schedule.actions

import app.common.ResourceText
import com.solretia.weenergies.screens.appointments.ScheduleAppointmentActivity
import com.wecenergygroup.wps.R
import p.b.a
import arrow.core.Either

class OpenSchedulingUrl(private val activity: ScheduleAppointmentActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.apply {
            events.urlEvents.onNext(Either.Right(ResourceText(R.string.appointment_scheduling_url)))
            analyticsReporter.showService()
        }
    }
}
