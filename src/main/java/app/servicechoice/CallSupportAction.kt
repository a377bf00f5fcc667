package app.servicechoice

import app.chart.SupportPhoneNumber
import com.solretia.weenergies.screens.servicechoice.ServiceChoiceActivity

internal class CallSupportAction(private val activity: ServiceChoiceActivity) : () -> Unit {

    override fun invoke() {
        // Always sends the service choice support number, wrapped in p.b.a.c.
        activity.viewModel.eventSinks.callSupportSubject.onNext(p.b.a.c(SupportPhoneNumber.SERVICE_CHOICE_SUPPORT))
    }
}
