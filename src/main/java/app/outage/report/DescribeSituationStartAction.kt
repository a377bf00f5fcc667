package app.outage.report

import app.analytics.CollectionUtils
import com.solretia.weenergies.screens.outages.OutageReportDescribeSituationFragment
import io.reactivex.rxkotlin.subscribeBy

/**
 * The describe-situation step's continue button: the chosen lights-out answer leads on to its next
 * step (LightsOutSelectionMapper). Only the current answer is taken.
 */
internal class DescribeSituationStartAction(private val fragment: OutageReportDescribeSituationFragment) : () -> Unit {
    override fun invoke() {
        fragment.refreshViewModel.run {
            CollectionUtils.addTo(
                disposables,
                questionTypeProcessor
                    .map(LightsOutSelectionMapper<Unit, Unit>(this))
                    .firstOrError()
                    .subscribeBy(onSuccess = {})
            )
        }
    }
}
