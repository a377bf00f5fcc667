package app.client.core.ui.onboarding.viewmodel

import androidx.lifecycle.ViewModel
import app.client.core.screen.AppError

/**
 * The notification steps of onboarding. stateLoaded holds the notification settings result read
 * before the start step is shown.
 */
abstract class NotificationOnboardingViewModel : ViewModel() {
    var stateLoaded: Boolean = false

    interface Outputs {
        val usageUpdateResult: y.b.a<p.b.a<AppError, Unit>>
        val billLimitResult: y.b.a<p.b.a<AppError, Unit>>
    }
}
