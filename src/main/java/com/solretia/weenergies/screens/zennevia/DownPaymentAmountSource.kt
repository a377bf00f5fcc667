/*
 * Wraps the view model's accountDetails stream, mapped by DueInstallmentResultMapper, in a
 * PublisherLiveData; the cast to PayArrangementDetailsViewModel runs inside defer, so it only
 * happens at subscription.
 */
package com.solretia.weenergies.screens.zennevia

import app.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import app.data.live.RxLiveData
import io.reactivex.Flowable
import app.zennevia.DueInstallmentResultMapper

class DownPaymentAmountSource(val viewModel: BaseViewModel<*>) : () -> RxLiveData<*> {
    override fun invoke(): RxLiveData<*> = PublisherLiveData(Flowable.defer {
        (viewModel as PayArrangementDetailsViewModel).accountDetails.map(DueInstallmentResultMapper)
    })
}
