/*
 * Supplies the primary button's label as single-value live data by mapping the view model's
 * isEnrolled result through PlanEnrollResultMapper.
 */
package com.solretia.weenergies.screens.servicechoice

import app.servicechoice.PlanEnrollResultMapper
import app.base.BaseViewModel
import app.data.live.RxLiveData
import com.solretia.weenergies.utils.livedata.SingleLiveData
import io.reactivex.Single

internal class PrimaryButtonTextSource(private val viewModel: BaseViewModel<*>) : () -> RxLiveData<*> {

    override fun invoke(): RxLiveData<*> {
        // The cast and mapping run only once something subscribes, so a wrong view model type
        // surfaces as a stream error.
        val ds = Single.defer {
            (viewModel as ServiceChoicePlanViewModel).isEnrolled.map(PlanEnrollResultMapper)
        }
        return SingleLiveData(ds)
    }

}
