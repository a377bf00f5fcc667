/*
 * Feeds the total price label by combining the current plan with the selected add-ons, pricing
 * them through PlanTotalPriceCalculator and passing the result through ResultPassThroughMapper.
 */
package com.solretia.weenergies.screens.servicechoice

import app.servicechoice.PlanTotalPriceCalculator
import app.servicechoice.ResultPassThroughMapper
import arrow.core.Either
import app.base.BaseViewModel
import app.analytics.asBiFunction
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import app.data.live.RxLiveData
import io.reactivex.Flowable

internal class TotalPriceSource(private val viewModel: BaseViewModel<*>) : () -> RxLiveData<*> {

    override fun invoke(): RxLiveData<*> {
        val flow = Flowable.defer {
            with (viewModel as ServiceChoicePlanViewModel) {
                // A new total is computed whenever either the plan or the add-on selection emits,
                // but only after both have emitted once.
                Flowable.combineLatest(
                    planProcessor, addOnsSubject,
                    Either.asBiFunction(PlanTotalPriceCalculator(this))
                ).map(ResultPassThroughMapper)
            }
        }
        return PublisherLiveData(flow)
    }

}
