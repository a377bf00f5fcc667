/*
 * Returns the permissionResults member of the given NotificationStreams, the same member
 * PermissionResultsSelector returns. The object keeps no state.
 */
package com.solretia.weenergies.screens.onboarding

import app.base.ErrorType
import app.onboarding.notifications.NotificationViewModel

internal object AccountStatusFlowSelector :
    (NotificationViewModel.NotificationStreams) -> y.b.a<p.b.a<ErrorType, Boolean>> {

    override fun invoke(
        receiver: NotificationViewModel.NotificationStreams
    ): y.b.a<p.b.a<ErrorType, Boolean>> = receiver.permissionResults
}
