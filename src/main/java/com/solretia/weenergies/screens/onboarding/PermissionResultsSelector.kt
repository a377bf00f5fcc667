/*
 * Returns the permissionResults member of the given NotificationStreams, reading it again on each
 * call. The stateless object adds no logic of its own.
 */
package com.solretia.weenergies.screens.onboarding

import app.base.ErrorType
import app.onboarding.notifications.NotificationViewModel

internal object PermissionResultsSelector :
    (NotificationViewModel.NotificationStreams) -> y.b.a<p.b.a<ErrorType, Boolean>> {

    override fun invoke(
        receiver: NotificationViewModel.NotificationStreams
    ): y.b.a<p.b.a<ErrorType, Boolean>> = receiver.permissionResults
}
