/*
 * Callback that pushes each day count it receives into usageDays on the fragment's view model, so
 * that processor always holds the latest selection.
 */
package app.onboarding.notifications

import com.solretia.weenergies.screens.onboarding.notifications.NotificationOnboardingUsageUpdateFragment
import io.reactivex.functions.Consumer

class DaysUpdateConsumer(
    private val fragment: NotificationOnboardingUsageUpdateFragment
) : Consumer<Int> {
    override fun accept(days: Int) {
        fragment.viewModel.usageDays.onNext(days)
    }
}
