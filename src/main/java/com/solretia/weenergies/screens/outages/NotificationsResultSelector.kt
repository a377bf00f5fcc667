/*
 * Picks refreshSubject out of the notification view model's ActionRelay, so the fragment can
 * observe a publisher of error-or-Unit results.
 */
package com.solretia.weenergies.screens.outages

import app.outage.report.OutageNotificationViewModel
import arrow.core.Either
import org.reactivestreams.Publisher
import app.base.ErrorType

object NotificationsResultSelector : Function1<OutageNotificationViewModel.ActionRelay, Publisher<Either<ErrorType, Unit>>> {
    override fun invoke(relay: OutageNotificationViewModel.ActionRelay) = relay.refreshSubject
}
