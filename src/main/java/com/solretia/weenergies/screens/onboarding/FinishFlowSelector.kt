/*
 * Returns the finishFlow member of the given SetupSubjects, reading it again on each call. The
 * object keeps no state.
 */
package com.solretia.weenergies.screens.onboarding

import app.base.ErrorType
import app.core.shared.ui.onboarding.NotificationSetupViewModel

internal object FinishFlowSelector :
    (NotificationSetupViewModel.SetupSubjects) -> y.b.a<p.b.a<ErrorType, Unit>> {

    override fun invoke(
        receiver: NotificationSetupViewModel.SetupSubjects
    ): y.b.a<p.b.a<ErrorType, Unit>> = receiver.finishFlow
}
