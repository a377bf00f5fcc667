/*
 * Builds a fresh PublisherLiveData on each invoke, over a deferred Flowable that calls
 * bannerCardFlow on the held BannerCardViewModel when subscribed.
 */
package com.solretia.weenergies.screens.overview

import app.base.BaseViewModel
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import app.overview.cards.BannerCardViewModel
import io.reactivex.Flowable
import java.util.concurrent.Callable

class CounterStateSource(private val viewModel : BaseViewModel<*>?) : Function0<RxLiveData<*>> {

    override fun invoke(): RxLiveData<*> {
        // A wrong or null view model surfaces as an error to the subscriber, not as a failure
        // inside invoke.
        val callable = Callable {  (viewModel as BannerCardViewModel).bannerCardFlow()}
        return PublisherLiveData(Flowable.defer<Any?>(callable))
    }
}
