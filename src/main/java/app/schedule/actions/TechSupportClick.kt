package app.schedule.actions

import app.chart.SupportPhoneNumber
import com.solretia.weenergies.screens.appointments.ScheduleAppointmentActivity
import p.b.a

class TechSupportClick(private val activity: ScheduleAppointmentActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.apply {
            // Sent before the analytics call, so a throwing reporter still delivers the number.
            events.supportEvents.onNext(a.c(SupportPhoneNumber.TECHNICAL_SUPPORT))
            analyticsReporter.showHelp()
        }
    }
}
