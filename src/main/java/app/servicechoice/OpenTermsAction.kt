/*
 * Callback that, through the activity's queueAction, pushes the string resource ID of the repair
 * terms-and-conditions URL into the view model's countSubject as Either.Right.
 */
package app.servicechoice

import com.solretia.weenergies.screens.servicechoice.ServiceChoiceActivity
import com.wecenergygroup.wps.R
import arrow.core.Either

internal class OpenTermsAction(private val activity : ServiceChoiceActivity) : () -> Unit {

    override fun invoke() {
        activity.queueAction {
            activity.viewModel.subjects.countSubject.onNext(Either.Right(R.string.service_choice_terms_and_conditions_repair_url))
        }
    }
}
