/*
 * Pairs bill loading with a remembered selected-bill index. Calls to refresh, getBillPdf and
 * getBills are passed straight to the wrapped billDataStore. The current index sits in a processor
 * that starts at 0. Subscribers receive it through selectedBillIndexStream, with repeated values
 * dropped. Construction subscribes to account changes, which reset the index, and registers with
 * the process lifecycle so that subscription is disposed on destroy.
 */
package com.solretia.weenergies.datastore.impl

import app.account.domain.AccountsDataStore
import app.account.domain.BillDataStore
import app.account.domain.BillsDataStoreWithSelection
import app.account.domain.DataError
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.solretia.weenergies.models.Bill
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import arrow.core.Either

class BillsDataStoreWithSelectionImpl(
    override val accountDataStore: AccountsDataStore,
    private val billDataStore: BillDataStore
) : BillDataStore, BillsDataStoreWithSelection, LifecycleObserver {

    /**
     * A BehaviorProcessor replays its latest value, so each new subscriber at once gets the
     * current index. toSerialized orders onNext calls that may arrive from different threads.
     */
    private val selectedBillIndexSubject =
        BehaviorProcessor.createDefault<p.b.a<DataError, Int>>(Either.Right(0)).toSerialized()

    /**
     * Consecutive equal indexes emit only once. If 0 is already selected when the accounts change,
     * the reset to 0 reaches no subscriber.
     */
    private val distinctBillIndex = selectedBillIndexSubject.distinctUntilChanged()

    private val disposables = CompositeDisposable()

    override fun selectBill(index: Int) {
        selectedBillIndexSubject.onNext(Either.Right(index))
    }

    override val selectedBillIndexStream: Flowable<p.b.a<DataError, Int>>
        get() = distinctBillIndex

    init {
        // reset the selection whenever the accounts change
        disposables.add(
            accountDataStore.getAccountChanges()
                .subscribe {
                    // An index chosen for the old accounts may not fit the new list, so the
                    // selection falls back to the first bill.
                    selectBill(0)
                }
        )
        // The process lifecycle is used so that onApplicationDestroy can dispose the
        // account-change subscription.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onApplicationDestroy() {
        disposables.dispose()
    }

    override fun refresh() {
        billDataStore.refresh()
    }

    override fun getBillPdf(accountId: String, billPdfId: String): Single<p.b.a<DataError, String>> {
        return billDataStore.getBillPdf(accountId, billPdfId)
    }

    override fun getBills(
        accountId: String,
        isElectricEnrolled: Boolean,
        isGasEnrolled: Boolean,
        months: Long
    ): Single<p.b.a<DataError, List<Bill>>> {
        return billDataStore.getBills(accountId, isElectricEnrolled, isGasEnrolled, months)
    }
}
