/*
 * Feeds the plan details card by combining enrolment, current plan and selected add-ons, building
 * the card with PlanCardBuilder and mapping it through PlanStateMapper.
 */
package com.solretia.weenergies.screens.servicechoice

import app.servicechoice.PlanCardBuilder
import app.servicechoice.PlanStateMapper
import arrow.core.Either
import app.base.BaseViewModel
import app.analytics.asFunction3
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import app.data.live.RxLiveData
import io.reactivex.Flowable

internal class BasePlanDetailsSource(private val viewModel: BaseViewModel<*>) : () -> RxLiveData<*> {

    override fun invoke(): RxLiveData<*> {
        val planDetailsSource = Flowable.defer {
            with (viewModel as ServiceChoicePlanViewModel) {
                // combineLatest emits nothing until all three sources have emitted, and isEnrolled
                // gives at most one value, so later cards come only from plan or add-on changes.
                Flowable.combineLatest(
                    isEnrolled.toFlowable(), planProcessor, addOnsSubject,
                    Either.asFunction3(PlanCardBuilder(this))
                ).map(PlanStateMapper)
            }
        }
        return PublisherLiveData(planDetailsSource)
    }

}
