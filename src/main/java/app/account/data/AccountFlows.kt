package app.account.data

import app.account.domain.BillDataStore2
import app.account.domain.DataError
import app.account.domain.flatMapSingle
import app.common.LoadingSpinnerViewModel
import app.analytics.indexedPair
import app.analytics.withLoading
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Bill
import io.reactivex.Flowable
import io.reactivex.Single
import kotlin.Pair
import arrow.core.Either
import p.b.i
import p.b.d

fun selectedAccount(dataStore: BillDataStore2, scheduler: LoadingSpinnerViewModel? = null) = dataStore.accountDataStore.selectedAccount(scheduler)

/**
 * Every account emitted starts a fresh request, always from startIndex.
 */
fun accountBills(dataStore: BillDataStore2, startIndex: Long, scheduler: LoadingSpinnerViewModel?): Flowable<p.b.a<DataError, List<Bill>>> = selectedAccount(dataStore, scheduler).switchMapSingle { it.flatMapSingle { accountRequest(dataStore, it, startIndex, scheduler) } }

internal fun accountRequest(dataStore: BillDataStore2, account: Account, startIndex: Long, scheduler: LoadingSpinnerViewModel?): Single<p.b.a<DataError, List<Bill>>> = dataStore.getBills(account.id, account.hasElectricService, account.hasGasService, startIndex).withLoading(scheduler)

// Right values load the bill at the selected index; left values are passed through as they are.
fun selectedAccountIndexedBill(dataStore: BillDataStore2, startIndex: Long, scheduler: LoadingSpinnerViewModel?): Flowable<p.b.a<DataError, Pair<Int, Bill?>>> = Flowable.combineLatest(dataStore.selectedBillIndexStream, selectedAccount(dataStore, scheduler), p.b.a.indexedPair(IndexedAccountPairer)).switchMap {
	// combineLatest re-emits whenever either the index or the selected account changes, so every
	// change starts a new bill request, even when only the index moved. switchMap cancels the
	// earlier request, so only the response for the latest selection is emitted.
	when (it) {
		is Either.Right -> Flowable.just(it.i).flatMapSingle { IndexedBillLoader(dataStore, startIndex, scheduler)(it) }
		is Either.Left -> Flowable.just<p.b.a<DataError, Pair<Int, Bill?>>>(Either.Left(it.i))
	}
}

fun selectedAccountId(dataStore: BillDataStore2): Flowable<p.b.a<DataError, String>> = dataStore.accountDataStore.selectedAccountId()


/**
 * The bill is null when the selected index falls outside the fetched list.
 */
fun selectedAccountBill(dataStore: BillDataStore2, startIndex: Long, scheduler: LoadingSpinnerViewModel?): Flowable<p.b.a<DataError, Bill?>> = selectedAccountIndexedBill(dataStore, startIndex, scheduler).map { it.d(BillSecondExtractor) }
/**
 * Preferences are fetched again for every account id emitted.
 */
fun threshold(dataStore: BillDataStore2, scheduler: LoadingSpinnerViewModel?): Flowable<p.b.a<DataError, Double?>> = selectedAccountId(dataStore).flatMapSingle { it.flatMapSingle { ThresholdLoader(dataStore, scheduler)(it) } }
