package app.bill.breakdown2

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import com.solretia.weenergies.models.Account
import io.reactivex.Flowable

/** The outage of each selected account, with the view model's spinner: AccountOutageStreamFunction. */
@Suppress("FunctionName")
fun OutageLoader(viewModel: StormModeViewModel) =
    AccountOutageStreamFunction(viewModel, viewModel.loadingSpinnerViewModel)

/** The account store behind the view model's bill store, where the selected account is read. */
val StormModeViewModel.accountFlowAdapter: AccountsDataStore
    get() = billSelectorDataStore.accountDataStore

/** Whether the payments card shows its no-bill form: BillingAvailabilityMapper on the availability. */
fun StormModeViewModel.isBillingAvailable(show: Boolean): Flowable<p.b.a<DataError, p.b.p_2<Boolean>>> =
    BillingAvailabilityMapper(ResultFlatMapper(this))(show)
