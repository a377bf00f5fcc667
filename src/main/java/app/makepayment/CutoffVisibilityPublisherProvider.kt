/*
 * Supplies live data holding a View visibility as a success ui model, chosen from the current time
 * given by the MakePaymentViewModel's date provider.
 */
package app.makepayment

import android.view.View
import app.base.BaseViewModel
import app.base.uiModelSuccess
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import io.reactivex.Flowable

class CutoffVisibilityPublisherProvider(private val viewModel: BaseViewModel<*>) :
        () -> RxLiveData<*> {

    /**
     * defer reads the clock at each subscription: Friday 15:59 gives GONE, while Friday 16:00 or
     * Saturday 10:00 gives VISIBLE. A view model that is not a MakePaymentViewModel fails the cast
     * at that point.
     */
    override fun invoke(): RxLiveData<*> = PublisherLiveData(Flowable.defer {
        val dateProvider = (viewModel as MakePaymentViewModel).dateProvider
        // Hidden before 16:00 on weekdays (day values 6 and 7 are Saturday and Sunday)
        if (dateProvider.now().hour < 16 &&
            dateProvider.now().dayOfWeek.value != 6 && dateProvider.now().dayOfWeek.value != 7
        ) Flowable.just(View.GONE.uiModelSuccess)
        else Flowable.just(View.VISIBLE.uiModelSuccess)
    })

}
