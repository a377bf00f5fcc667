/*
 * Turns each per-account update result into a permission signal: a Right pushes success true into
 * streams.permissionResults, while a Left is dropped, so a failed account emits nothing.
 */
package app.onboarding.notifications

import app.account.domain.DataError
import app.base.uiModelSuccess
import io.reactivex.functions.Consumer
import arrow.core.Either

class EnabledStateConsumer(
    private val viewModel: NotificationSetupViewModel
) : Consumer<p.b.a<DataError, Unit>> {
    override fun accept(accountResult: p.b.a<DataError, Unit>) {
        when (accountResult) {
            is Either.Right -> viewModel.streams.permissionResults.onNext(true.uiModelSuccess)
            is Either.Left -> Unit
        }
    }
}
