package app.servicechoice

import android.app.Application
import android.content.Context
import app.di.AppKodein
import com.solretia.weenergies.models.ServiceChoiceStatus
import com.wecenergygroup.wps.R
import org.kodein.di.direct
import org.kodein.di.generic.instance

/** The application's context, for the view models that format text without a screen. */
internal fun getAppContext(): Context = AppKodein.direct.instance<Application>()

/** The account list's text for an account's Service Choice state. */
fun ServiceChoiceStatus.Status.toServiceChoicePlanStatusResource(): Int = when (this) {
    ServiceChoiceStatus.Status.Enrolled -> R.string.service_choice_status_enrolled
    ServiceChoiceStatus.Status.Eligible -> R.string.service_choice_status_eligible
    ServiceChoiceStatus.Status.Ineligible -> R.string.service_choice_status_ineligible
}
