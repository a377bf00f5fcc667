package app.onboarding.notifications

import app.account.domain.DataError
import com.solretia.weenergies.models.Account
import io.reactivex.Observable
import io.reactivex.functions.Function
import p.b.c
import r.a.Rx.c
import r.a.Rx.g

class EnableNotificationsForAccounts(
    val flatMapper: AccountsFlatMapper
) : (List<Account>) -> Observable<p.b.a<DataError, Unit>> {
    /**
     * Sends one updateLorleTo(true) request per account, keyed by account and customer number,
     * and attaches an enabler to each request.
     */
    override fun invoke(accounts: List<Account>): Observable<p.b.a<DataError, Unit>> = Observable.fromIterable(accounts)
        .c(Function { account: Account ->
            flatMapper.viewModel.accountsDataStore
                .updateLorleTo(
                    account.accountNumber,
                    account.customerNumber,
                    true
                )
                .g(AccountNotificationEnabler(this, account))
        })
}
