/*
 * Shows the bill history list for one account and sends the tapped bill's index back to the
 * fragment that opened it. `start` puts the account name and selected bill index into intent
 * extras. `configureKodein` turns those extras into bindings and builds the view model from them
 * through this activity's ViewModelStore. `onCreate` sets up the list, then observes three view
 * model streams: the bill rows fill the adapter, the nickname fills the header, and the selected
 * index scrolls the list. Tapping a row ends the activity with `RESULT_OK` and the row's index.
 */
package com.solretia.weenergies.screens.billdetails.history

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ViewModelActivity
import app.bill.history.BillHistoryAdapter
import app.bill.history.BillHistoryListItem
import app.bill.history.BillHistoryViewModel
import app.common.findViewModelFactory
import app.analytics.observe
import app.common.resolveText
import app.data.live.PublisherLiveData
import app.data.live.SingleLiveData
import com.solretia.weenergies.utils.obtain as provide
import arrow.core.Either
import butterknife.BindView
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.wecenergygroup.wps.R
import e.d.a.c.a
import io.reactivex.Flowable
import io.reactivex.Single
import org.kodein.di.DKodein
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import app.base.ErrorType

class BillHistoryActivity : ViewModelActivity<BillHistoryViewModel>() {

    override val layoutResId: Int
        get() = R.layout.activity_bill_history

    override val viewModel: BillHistoryViewModel by kodein.instance()

    override fun Kodein.Builder.configureKodein() {
        // If the intent lacks these extras, the bindings fall back to an empty account name and
        // bill index 0.
        bindStringExtra(ACCOUNT_NAME, "")
        bindIntExtra(SELECTED_BILL, 0)

        // The tagged `instance` calls read the two extras bound above. The untagged ones are
        // resolved by type from other bindings.
        val creator: DKodein.() -> BillHistoryViewModel = {
            BillHistoryViewModel(instance(ACCOUNT_NAME), instance(), instance(SELECTED_BILL), instance())
        }

        // The view model is obtained through this activity's ViewModelStore
        bind<BillHistoryViewModel>() with provider {
            // If `findViewModelFactory` returns null, the activity's default factory is used
            // instead.
            val factory = findViewModelFactory(creator) ?: defaultViewModelProviderFactory
            // Going through `viewModelStore` means later lookups in the same store return the view
            // model already stored for this class, not a newly built one.
            ViewModelProvider(viewModelStore, factory).provide(BillHistoryViewModel::class)
        }
    }

    companion object {
        private const val ACCOUNT_NAME = "account_name"
        private const val SELECTED_BILL = "selected_bill"
        /**
         * The caller sees the chosen bill only through its activity result for `requestCode`.
         */
        fun start(fragment: Fragment, parameters: Parameters, requestCode: Int) {
            val intent = Intent(fragment.context,
                BillHistoryActivity::class.java)
                .putExtra(SELECTED_BILL, parameters.selectedBill)
                .putExtra(ACCOUNT_NAME, parameters.accountName)
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    data class Parameters(val accountName: String, val selectedBill: Int)

    private val loadingSpinner = LoadingSpinnerDecorator(this)
    private lateinit var adapter: BillHistoryAdapter

    @BindView(R.id.bill_history_account)
    internal lateinit var accountNicknameView: TextView

    @BindView(R.id.bill_history_list)
    internal lateinit var recyclerView: RecyclerView

    public override fun onCreate(savedInstanceState: Bundle?) {
        a.e(this)
        super.onCreate(savedInstanceState)

        adapter = BillHistoryAdapter { index ->
            val intent = Intent().putExtra(SELECTED_BILL, index)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // The list runs vertically in normal order, not reversed.
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter

        loadingSpinner.attach()

        val viewModel = this.viewModel

        // `Flowable.defer` waits to read `billHistoryItems` until something subscribes.
        val billList = viewModel.getOrCreateBinding("Bill list") {
            PublisherLiveData(Flowable.defer { viewModel.billHistoryItems })
        } as PublisherLiveData<Either<ErrorType, List<BillHistoryListItem>>>
        // A `Right` value replaces the adapter's list. A `Left` value's message is resolved to
        // text and handed on.
        observe(billList) { result ->
            when (result) {
                is Either.Right -> adapter.submitList(result.b)
                is Either.Left -> a0.a.a.d.b(resolveText(result.a.message))
            }
        }

        val accountNickname = viewModel.getOrCreateBinding("Account nickname") {
            SingleLiveData(Single.defer { viewModel.accountNickname })
        } as SingleLiveData<Either<ErrorType, String>>
        // On success the nickname fills the header view; an error goes to `showError`.
        observe(accountNickname) { result ->
            when (result) {
                is Either.Right -> accountNicknameView.text = result.b
                is Either.Left -> showError(result.a)
            }
        }

        val selectedItem = viewModel.getOrCreateBinding("Selected item") {
            // `Single.defer` waits to read `selectedBillIndexState` until something subscribes.
            SingleLiveData(Single.defer { viewModel.selectedBillIndexState })
        } as SingleLiveData<Either<ErrorType, Int>>
        // A successful index scrolls the list to that position, so the selected bill is in view.
        observe(selectedItem) { result ->
            when (result) {
                is Either.Right -> recyclerView.scrollToPosition(result.b)
                is Either.Left -> showError(result.a)
            }
        }
    }

    public override fun onDestroy() {
        a.f(this)
        super.onDestroy()
    }

    public override fun onPause() {
        a.g(this)
        super.onPause()
    }

    public override fun onPostCreate(savedInstanceState: Bundle?) {
        a.h(this)
        super.onPostCreate(savedInstanceState)
    }

    public override fun onPostResume() {
        a.i(this)
        super.onPostResume()
    }

    public override fun onRestart() {
        a.j(this)
        super.onRestart()
    }

    public override fun onResume() {
        a.k(this)
        super.onResume()
    }

    public override fun onStart() {
        a.l(this)
        super.onStart()
    }

    public override fun onStop() {
        a.m(this)
        super.onStop()
    }

}
