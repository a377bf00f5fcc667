/*
 * Retries by pushing a unit result into the refresh view model's signal subject, so that subject's
 * observers receive a new trigger.
 */
package app.overview.cards

import app.base.UiModelResults
import com.solretia.weenergies.screens.overview.PayArrangementCardFragment

internal class PayArrangementRetryAction(
    private val fragment: PayArrangementCardFragment
): () -> Unit {
    override fun invoke() {
        fragment.refreshViewModel.signals.run { subject.onNext(UiModelResults.unitResult) }
    }
}
