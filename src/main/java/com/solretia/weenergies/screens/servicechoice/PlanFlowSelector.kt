/*
 * Picks the spinnerEvents publisher out of the enrollment event sinks; the fragment observes it
 * and opens each emitted text as a PDF address.
 */
package com.solretia.weenergies.screens.servicechoice

import app.servicechoice.PlanEnrollmentViewModel
import com.solretia.weenergies.base.UIModelResult
import app.common.ResourceText
import org.reactivestreams.Publisher

internal object PlanFlowSelector : (PlanEnrollmentViewModel.EventSinks) -> Publisher<UIModelResult<ResourceText>> {
    override fun invoke(eventSinks: PlanEnrollmentViewModel.EventSinks): Publisher<UIModelResult<ResourceText>> {
        return eventSinks.spinnerEvents
    }
}
