/*
 * Each extension hands its call to the same-named function, passing the store as the first
 * argument followed by the caller's start index and spinner unchanged, so a bill store can be
 * queried with member syntax.
 */
package app.account.data

import app.account.domain.BillDataStore2
import app.account.domain.DataError
import app.common.LoadingSpinnerViewModel
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Bill
import io.reactivex.Flowable

/** The selection flows of AccountFlows.kt, called on the bill store. */
fun BillDataStore2.selectedAccount(spinner: LoadingSpinnerViewModel?): Flowable<p.b.a<DataError, Account>> =
    selectedAccount(this, spinner)

fun BillDataStore2.selectedAccountBill(startIndex: Long, spinner: LoadingSpinnerViewModel?): Flowable<p.b.a<DataError, Bill?>> =
    selectedAccountBill(this, startIndex, spinner)

fun BillDataStore2.selectedAccountId(): Flowable<p.b.a<DataError, String>> = selectedAccountId(this)

/**
 * Makes the very same call as selectedAccount, so the two return equal flows.
 */
fun BillDataStore2.selectedAccount2(spinner: LoadingSpinnerViewModel?): Flowable<p.b.a<DataError, Account>> =
    selectedAccount(this, spinner)

fun BillDataStore2.selectedAccountIndexedBill(startIndex: Long, spinner: LoadingSpinnerViewModel?): Flowable<p.b.a<DataError, Pair<Int, Bill?>>> =
    selectedAccountIndexedBill(this, startIndex, spinner)
