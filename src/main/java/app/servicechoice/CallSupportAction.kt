/*
 * Callback that sends the service choice support phone number, wrapped as Either.Right, through
 * the view model's errorSubject.
 */
package app.servicechoice

import app.chart.SupportPhoneNumber
import com.solretia.weenergies.screens.servicechoice.ServiceChoiceActivity
import arrow.core.Either

internal class CallSupportAction(private val activity: ServiceChoiceActivity) : () -> Unit {

    override fun invoke() {
        activity.viewModel.subjects.errorSubject.onNext(Either.Right(SupportPhoneNumber.SERVICE_CHOICE_SUPPORT))
    }
}
