/*
 * Supplies pricing-notice visibility as single-value live data by mapping the view model's
 * isEnrolled result through PassThroughResultMapper.
 */
package com.solretia.weenergies.screens.servicechoice

import app.servicechoice.PassThroughResultMapper
import app.base.BaseViewModel
import app.data.live.RxLiveData
import com.solretia.weenergies.utils.livedata.SingleLiveData
import io.reactivex.Single

internal class PricingNoticeVisibilitySource(private val viewModel: BaseViewModel<*>) : () -> RxLiveData<*> {

    override fun invoke(): RxLiveData<*> {
        // A fresh PassThroughResultMapper is built on every subscription, since it is constructed
        // inside the deferred block.
        val flow = Single.defer {
            (viewModel as ServiceChoicePlanViewModel).isEnrolled.map(PassThroughResultMapper())
        }
        return SingleLiveData(flow)
    }

}
