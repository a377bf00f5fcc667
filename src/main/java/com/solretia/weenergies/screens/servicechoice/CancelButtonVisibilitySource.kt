/*
 * Supplies cancel-button visibility as single-value live data by mapping the view model's
 * isEnrolled result through NegateBooleanResultMapper.
 */
package com.solretia.weenergies.screens.servicechoice

import app.servicechoice.NegateBooleanResultMapper
import app.base.BaseViewModel
import app.data.live.RxLiveData
import com.solretia.weenergies.utils.livedata.SingleLiveData
import io.reactivex.Single

internal class CancelButtonVisibilitySource(private val viewModel: BaseViewModel<*>) : () -> RxLiveData<*> {

    override fun invoke(): RxLiveData<*> {
        // The cast sits inside defer, so a view model of another type errors the stream on
        // subscription.
        val flow = Single.defer {
            (viewModel as ServiceChoicePlanViewModel).isEnrolled.map(NegateBooleanResultMapper)
        }
        return SingleLiveData(flow)
    }

}
