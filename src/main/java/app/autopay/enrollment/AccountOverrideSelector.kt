/*
 * Picks the account id stream to follow: the view model's override stream when an override id is
 * given, else the accounts data store's account flow.
 */
package app.autopay.enrollment

import app.account.domain.DataError
import arrow.core.Either as Result
import io.reactivex.Flowable

private class AccountOverrideSelector(
    private val outer: AccountFlowScope
) : (String) -> Flowable<Result<DataError, String>>{

    override fun invoke(overrideAccount: String): Flowable<Result<DataError, String>> {
        return if (overrideAccount.isNotEmpty()) {
            outer.viewModel.accountIdOverride
        } else {
            outer.viewModel.accountsDataStore.accountFlow()
        }
    }
}
