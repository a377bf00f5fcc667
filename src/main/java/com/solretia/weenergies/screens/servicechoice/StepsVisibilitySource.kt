/*
 * Supplies the steps view's visibility as single-value live data by mapping the view model's
 * isEnrolled result through NegateBooleanStatusMapper.
 */
package com.solretia.weenergies.screens.servicechoice

import app.servicechoice.NegateBooleanStatusMapper
import app.base.BaseViewModel
import app.data.live.RxLiveData
import com.solretia.weenergies.utils.livedata.SingleLiveData
import io.reactivex.Single

internal class StepsVisibilitySource(private val viewModel: BaseViewModel<*>) : () -> RxLiveData<*> {

    override fun invoke(): RxLiveData<*> {
        // Deferring keeps the cast and the isEnrolled lookup out of construction; they run only
        // when the binding subscribes.
        val flow = Single.defer {
            (viewModel as ServiceChoicePlanViewModel).isEnrolled.map(NegateBooleanStatusMapper)
        }
        return SingleLiveData(flow)
    }

}
