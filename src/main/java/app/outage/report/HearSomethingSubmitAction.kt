/*
 * Reads one heard-something answer from the view model's processor and maps it through
 * HearSomethingStateMapper. The outcome is then passed to HearSomethingResultHandler.
 */
package app.outage.report

import app.analytics.addDisposable
import com.solretia.weenergies.screens.outages.OutageReportHearSomethingFragment
import io.reactivex.rxkotlin.subscribeBy

/**
 * Lambda that takes the first heard something selection and handles its result.
 */
internal class HearSomethingSubmitAction(private val fragment: OutageReportHearSomethingFragment) : () -> Unit {
    override fun invoke() {
        fragment.refreshViewModel.run {
            // firstOrError ends the subscription after the first answer. Adding it to disposables
            // lets the view model dispose it if no answer has arrived.
            disposables.addDisposable(heardSomethingProcessor
                .map(HearSomethingStateMapper(this))
                .firstOrError()
                .subscribeBy(onSuccess = HearSomethingResultHandler)
            )
        }
    }
}
