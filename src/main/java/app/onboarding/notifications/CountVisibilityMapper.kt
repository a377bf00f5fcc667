/*
 * Passes a CountVisibilityFunction to d and gives it this mapper, so the function reaches
 * remoteConfig through viewModel.
 */
package app.onboarding.notifications

import app.account.domain.DataError
import io.reactivex.functions.Function
import p.b.d

class CountVisibilityMapper(val viewModel: NotificationSettingsViewModel) : Function<p.b.a<DataError, Int>, p.b.a<DataError, Int>> {
    override fun apply(it: p.b.a<DataError, Int>): p.b.a<DataError, Int> = it.d(CountVisibilityFunction(this))
}
