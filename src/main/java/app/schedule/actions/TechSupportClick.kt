/*
 * Handles the technical-support action: it pushes a Right with
 * SupportPhoneNumber.TECHNICAL_SUPPORT to supportEvents, then calls showHelp on the analytics
 * reporter.
 */
package app.schedule.actions

import app.chart.SupportPhoneNumber
import com.solretia.weenergies.screens.appointments.ScheduleAppointmentActivity
import p.b.a
import arrow.core.Either

class TechSupportClick(private val activity: ScheduleAppointmentActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.apply {
            events.supportEvents.onNext(Either.Right(SupportPhoneNumber.TECHNICAL_SUPPORT))
            analyticsReporter.showHelp()
        }
    }
}
