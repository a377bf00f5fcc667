package com.solretia.weenergies.screens.servicechoice

import com.solretia.weenergies.base.UIModelResult
import app.common.ResourceText
import org.reactivestreams.Publisher

/**
 * Selects spinnerEvents as the stream of PDF links the detail fragment opens.
 */
internal object PlanFlowSelector : (ServiceChoicePlanViewModel.EventSinks) -> Publisher<UIModelResult<ResourceText>> {
    override fun invoke(eventSinks: ServiceChoicePlanViewModel.EventSinks): Publisher<UIModelResult<ResourceText>> {
        return eventSinks.spinnerEvents
    }
}
