/*
 * Picks the terms and conditions URL for a loaded plan: REPAIR plans get the repair URL and every
 * other type gets the replace URL. The URL is pushed to the view model's spinnerEvents as a Right
 * value. The Left branch emits nothing.
 */
package app.servicechoice

import com.solretia.weenergies.models.ServiceChoicePlan
import com.solretia.weenergies.models.ServiceChoicePlanType
import com.wecenergygroup.wps.R
import app.common.ResourceText
import app.account.domain.DataError
import arrow.core.Either
import p.b.i

class TermsLinkOpener(private val viewModel: PlanEnrollmentViewModel) : (p.b.a<DataError, ServiceChoicePlan>) -> Unit {
    override fun invoke(result: p.b.a<DataError, ServiceChoicePlan>) {
        when (result) {
            is Either.Right -> {
                val url = if (result.i.type == ServiceChoicePlanType.REPAIR) {
                    ResourceText(R.string.service_choice_terms_and_conditions_repair_url)
                } else {
                    ResourceText(R.string.service_choice_terms_and_conditions_replace_url)
                }
                viewModel.eventSinks.spinnerEvents.onNext(Either.Right(url))
            }
            is Either.Left -> Unit
        }
    }
}
