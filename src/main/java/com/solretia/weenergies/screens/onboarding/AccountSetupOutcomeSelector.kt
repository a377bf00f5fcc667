/*
 * Returns the accountSetupOutcome member of the given SetupSubjects, reading it again on each
 * call. The object holds no state of its own.
 */
package com.solretia.weenergies.screens.onboarding

import app.base.ErrorType
import app.core.shared.ui.onboarding.NotificationSetupViewModel
import app.onboarding.account.TooltipInfo

internal object AccountSetupOutcomeSelector :
    (NotificationSetupViewModel.SetupSubjects) -> y.b.a<p.b.a<ErrorType, TooltipInfo>> {

    override fun invoke(
        receiver: NotificationSetupViewModel.SetupSubjects
    ): y.b.a<p.b.a<ErrorType, TooltipInfo>> = receiver.accountSetupOutcome
}
