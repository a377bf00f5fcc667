/*
 * Reads the selected account once and reduces it to its bill-format enrollment flag, using
 * BillFormatEnrolledPredicate through d.
 */
package app.account.preferences

import app.account.domain.DataError
import com.solretia.weenergies.models.Account
import io.reactivex.Single
import io.reactivex.functions.Function
import p.b.a
import p.b.d

internal class AccountsStreamProvider(private val viewModel: AccountPreferencesViewModel) :
    () -> Single<a<DataError, Boolean?>> {

    /**
     * firstOrError takes only the first emission, so later account changes are ignored, and a
     * stream that completes empty ends the Single with an error.
     */
    override fun invoke(): Single<a<DataError, Boolean?>> =
        viewModel.accountsDataStore.selectedAccount(
            viewModel.loadingSpinnerViewModel
        ).firstOrError().map(AccountsStreamMapper)

    private object AccountsStreamMapper :
        Function<a<DataError, Account>, a<DataError, Boolean?>> {
        override fun apply(accountResultWithErrorType: a<DataError, Account>): a<DataError, Boolean?> =
            accountResultWithErrorType.d(BillFormatEnrolledPredicate)
    }
}
