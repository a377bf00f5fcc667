/*
 * On invoke it loads the accounts, keeps only those with NORMAL bill format, and then
 * AccountsFlatMapper sends one request per remaining account. A loading spinner wraps the stream,
 * and EnabledStateConsumer turns each success into a permission result. The filter runs before the
 * flatMap, so other accounts never get a request.
 */
package app.onboarding.notifications

import app.analytics.withObservableLoadingSpinner
import com.solretia.weenergies.screens.onboarding.notifications.OnboardingLorleToAutoEnrollFragment

class LorleToEnrollAction(
    private val fragment: OnboardingLorleToAutoEnrollFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel
            .apply {
                disposables.add(
                    accountsDataStore.getAccounts()
                        .map(NormalBillFilterMapper)
                        .flatMapObservable(AccountsFlatMapper(this))
                        .withObservableLoadingSpinner(loadingSpinnerViewModel)
                        .subscribe(EnabledStateConsumer(this))
                )
            }
    }
}
