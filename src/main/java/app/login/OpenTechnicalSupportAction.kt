/*
 * Emits the TECHNICAL_SUPPORT phone number entry into the view model's supportPhoneRelay through
 * TextBuilderUtils.emitToSink.
 */
package app.login

import app.chart.SupportPhoneNumber
import app.fragment.util.TextBuilderUtils
import com.solretia.weenergies.screens.landing.LandingActivity

class OpenTechnicalSupportAction(private val activity: LandingActivity) : () -> Unit {

    override fun invoke() {

        val viewModel = activity.viewModel
        TextBuilderUtils.emitToSink(SupportPhoneNumber.TECHNICAL_SUPPORT, viewModel.relays.supportPhoneRelay)
    }
}
