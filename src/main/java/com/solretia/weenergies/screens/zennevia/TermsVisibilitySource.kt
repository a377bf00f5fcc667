/*
 * Maps the view model's appealTerms stream through TermsValidityMapper2 inside a
 * PublisherLiveData; the fragment treats its values as Booleans that show or hide the terms.
 */
package com.solretia.weenergies.screens.zennevia

import app.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import app.data.live.RxLiveData
import io.reactivex.Flowable

class TermsVisibilitySource(val viewModel: BaseViewModel<*>) : () -> RxLiveData<*> {
    override fun invoke(): RxLiveData<*> = PublisherLiveData(Flowable.defer {
        (viewModel as PayArrangementDetailsViewModel)
            .appealTerms
            .map(TermsValidityMapper2)
    })
}
