/*
 * Asks the notification card to refresh by pushing UiModelResults.unitResult onto its view model's
 * refreshSubject.
 */
package app.outage.report

import app.base.UiModelResults
import com.solretia.weenergies.screens.outages.OutageNotificationFragment

class NotificationResetAction(private val fragment: OutageNotificationFragment) : () -> Unit {
    override fun invoke() {
        fragment.refreshViewModel.relay.refreshSubject.onNext(UiModelResults.unitResult)
    }
}
