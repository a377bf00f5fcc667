/*
 * Returns the notificationSettingsGeneral member of the given SetupSubjects, reading it again on
 * each call. The stateless object adds no logic of its own.
 */
package com.solretia.weenergies.screens.onboarding

import app.base.ErrorType
import app.core.shared.ui.onboarding.NotificationSetupViewModel

internal object NotificationSettingsGeneralSelector :
    (NotificationSetupViewModel.SetupSubjects) -> y.b.a<p.b.a<ErrorType, Unit>> {

    override fun invoke(
        receiver: NotificationSetupViewModel.SetupSubjects
    ): y.b.a<p.b.a<ErrorType, Unit>> = receiver.notificationSettingsGeneral
}
