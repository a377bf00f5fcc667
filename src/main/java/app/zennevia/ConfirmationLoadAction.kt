/*
 * Takes the first accounts emission from the fragment's view model, hands it to
 * AccountsSuccessHandler and keeps the subscription in the view model's disposables.
 */
package app.zennevia

import app.analytics.CollectionUtils
import com.solretia.weenergies.screens.zennevia.PayArrangementConfirmationFragment
import io.reactivex.rxkotlin.subscribeBy

// Loads the accounts once more, then notifies the reporter.
internal class ConfirmationLoadAction(
    private val fragment: PayArrangementConfirmationFragment,
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        val viewModel = fragment.getRefreshViewModel()
        val disposables = viewModel.disposables
        val accounts = viewModel.accountsDataStore.selectAccounts().firstOrError()
        CollectionUtils.addDisposable(disposables, accounts.subscribeBy(onSuccess = AccountsSuccessHandler(viewModel)))
        // The reporter is told at once, without waiting for the accounts load to finish.
        viewModel.analyticsReporter.onConfirmationDone()
    }
}
