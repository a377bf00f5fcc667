package app.account.domain

import arrow.core.Either
import io.reactivex.Flowable

/**
 * The bills of the selected account, with the bill that the user selected among them.
 */
interface BillsDataStoreWithSelection : BillDataStore {
    val accountDataStore: AccountsDataStore

    fun selectBill(index: Int)

    /** The index of the selected bill, starting at the latest one (0). */
    val selectedBillIndexStream: Flowable<Either<DataError, Int>>
}

/** The name that the screens use for the bills with their selection. */
typealias BillDataStore2 = BillsDataStoreWithSelection
