/*
 * Supplies the page title text as single-value live data by mapping the view model's isEnrolled
 * result through TitleResultMapper.
 */
package com.solretia.weenergies.screens.servicechoice

import app.servicechoice.TitleResultMapper
import app.base.BaseViewModel
import app.data.live.RxLiveData
import com.solretia.weenergies.utils.livedata.SingleLiveData
import io.reactivex.Single

internal class PageTitleSource(private val viewModel: BaseViewModel<*>) : () -> RxLiveData<*> {

    override fun invoke(): RxLiveData<*> {
        // Deferring means the cast and the isEnrolled lookup happen on each subscription, not on
        // construction.
        val flow = Single.defer {
            (viewModel as ServiceChoicePlanViewModel).isEnrolled.map(TitleResultMapper)
        }
        return SingleLiveData(flow)
    }

}
