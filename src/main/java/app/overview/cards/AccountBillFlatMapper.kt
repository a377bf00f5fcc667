package app.overview.cards

import app.account.domain.DataError
import app.analytics.CollectionUtils
import com.solretia.weenergies.models.Account
import io.reactivex.Maybe
import io.reactivex.functions.Function
import r.a.Rx.g
import r.a.Rx.i

internal class AccountBillFlatMapper(private val owner: AccountResultMapper) : Function<Any, Maybe<p.b.a<DataError, String>>> {

    /**
     * Loads the bills of the given account and maps the result to the account id.
     */
    override fun apply(it: Any): Maybe<p.b.a<DataError, String>> {

        // Anything but an Account throws ClassCastException here.
        val _it: Account = it as Account
        val account: Account = _it

        // The page size is 25; since only the account id is kept, how many bills come back does
        // not change the value.
        val paginator: Maybe<p.b.a<DataError, String>> = owner.viewModel.billSelectorDataStore
            .getBills(
                account.id,
                account.uuid, account.customerId,
                25L)

            .i(BillsPageSelector)

            // Map the bills result to the account id
            .g(AccountBillMapper(account))

        return CollectionUtils.composeWith(paginator, owner.viewModel.dateProvider)
    }
}
