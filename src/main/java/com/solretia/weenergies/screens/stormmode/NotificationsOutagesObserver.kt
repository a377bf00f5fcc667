/*
 * Opens the outage notification settings screen when the view model signals a request, or shows
 * the error from a Left result.
 */
package com.solretia.weenergies.screens.stormmode

import com.solretia.weenergies.screens.settings.user.notifications.NotificationsOutagesActivity
import app.bill.breakdown2.StormModeViewModel
import app.base.ErrorType
import arrow.core.Either as Result
import p.b.value

class NotificationsOutagesObserver(private val viewModel: StormModeViewModel, private val fragment: StormModeFragment): Function1<Result<ErrorType, Unit>, Unit> {
    override fun invoke(result: Result<ErrorType, Unit>) {
        // The Unit payload carries no data, so the settings screen always opens the same way.
        when (result) {
            is Result.Right -> NotificationsOutagesActivity.start(fragment.requireContext())
            is Result.Left -> fragment.showError(result.value)
        }
        return
    }
}
