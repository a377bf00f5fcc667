package com.solretia.weenergies.screens.onboarding

import app.base.ErrorType
import app.core.shared.ui.onboarding.NotificationSetupViewModel

internal object LorleToLauncherSelector :
    (NotificationSetupViewModel.SetupSubjects) -> y.b.a<p.b.a<ErrorType, Unit>> {

    /**
     * Reads lorleToLauncher on each call; the object itself holds no state.
     */
    override fun invoke(
        receiver: NotificationSetupViewModel.SetupSubjects
    ): y.b.a<p.b.a<ErrorType, Unit>> = receiver.lorleToLauncher
}
