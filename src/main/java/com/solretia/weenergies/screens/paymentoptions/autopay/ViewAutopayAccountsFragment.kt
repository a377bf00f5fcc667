/*
 * Shows the user's accounts for autopay selection. Once the view exists, it attaches a
 * RecyclerView adapter whose row clicks post a SelectAutopayAccountAction. It then binds a lazily
 * built accounts stream from the shared view model and sends each result either to the adapter or
 * to the error display.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import butterknife.BindView
import com.solretia.weenergies.base.UIModelResult
import app.base.ViewModelFragment
import app.analytics.observe
import app.analytics.withLoadingSpinner
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class ViewAutopayAccountsFragment :
    ViewModelFragment() {
    override val viewModel: ManageAutopayAccountsViewModel by instance()

    override val layoutId = R.layout.fragment_view_autopay_accounts

    @BindView(R.id.accountList)
    lateinit var accountList: RecyclerView
    lateinit var accountListAdapter: AutopayAccountAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each clicked row item is posted, together with this fragment, as a
        // SelectAutopayAccountAction.
        accountListAdapter = AutopayAccountAdapter {
            post(SelectAutopayAccountAction(this, it))
        }
        accountList.adapter = accountListAdapter

        val accountsViewModel = viewModel
        // The accounts publisher is built lazily, on each subscription
        val accounts = accountsViewModel.createBinding("Accounts list") {
            PublisherLiveData(
                Flowable.defer {
                    // The loading spinner view model is tied to this request, and
                    // AccountRowsLoader maps the response into list rows.
                    withLoadingSpinner(
                        accountsViewModel.requestExecutor.request(AccountsWithAutoPayRequest(accountsViewModel)),
                        accountsViewModel.loadingSpinnerViewModel
                    ).map(AccountRowsLoader(accountsViewModel))
                }
            )
        } as PublisherLiveData<UIModelResult<List<UIAutopayAccountListItem>>>

        observe(accounts) {
            // A Right result replaces the adapter's list, while a Left result goes to showError
            // and leaves the current list untouched.
            when (it) {
                is Either.Right -> {
                    accountListAdapter.submitList(it.b)
                }
                is Either.Left -> showError(it.a)
            }
        }
    }
}
