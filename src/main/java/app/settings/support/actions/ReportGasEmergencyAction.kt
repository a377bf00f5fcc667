/*
 * Requests the gas emergency phone number by emitting it as a successful result on the support
 * view model's contact subject.
 */
package app.settings.support.actions

import app.base.uiModelSuccess
import app.chart.SupportPhoneNumber
import com.solretia.weenergies.screens.settings.user.support.SupportActivity

class ReportGasEmergencyAction(private val activity: SupportActivity) : () -> Unit {

    override fun invoke() {
        activity.viewModel
                .subjects.contactSubject
                .onNext(SupportPhoneNumber.GAS_EMERGENCY.uiModelSuccess)
    }
}
