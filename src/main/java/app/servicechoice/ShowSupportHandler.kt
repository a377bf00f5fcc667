/*
 * A no-argument handler that pushes the service choice support phone number, wrapped in Right,
 * onto the view model's errorSubject.
 */
package app.servicechoice

import app.chart.SupportPhoneNumber
import com.solretia.weenergies.screens.servicechoice.ServiceChoiceActivity
import arrow.core.Either as Result

class ShowSupportHandler(private val activity: ServiceChoiceActivity) : () -> Unit by
    {
        activity.viewModel.subjects.errorSubject.onNext(
            Result.Right(SupportPhoneNumber.SERVICE_CHOICE_SUPPORT)
        )
    }
