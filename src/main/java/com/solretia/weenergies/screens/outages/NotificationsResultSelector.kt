package com.solretia.weenergies.screens.outages

import app.base.UIError
import app.outage.report.OutageNotificationViewModel
import arrow.core.Either
import org.reactivestreams.Publisher

/**
 * Gives refreshSubject as the stream behind the fragment's settings navigation.
 */
object NotificationsResultSelector : Function1<OutageNotificationViewModel.ActionRelay, Publisher<Either<UIError, Unit>>> {
    override fun invoke(relay: OutageNotificationViewModel.ActionRelay) = relay.refreshSubject
}
