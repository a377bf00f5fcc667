/*
 * Shows one customer's contracts as a header card with the customer's name and contract count,
 * above a list fed by ContractsAdapter. configureKodein builds CustomerContractsViewModel from the
 * CUSTOMER_ID argument and two injected instances, scoped to this fragment's ViewModelStore.
 * onViewCreated attaches the adapter and then observes customerContract. A failure shows an error.
 * A success submits the contract list and sets the toolbar and header texts.
 */
package com.solretia.weenergies.screens.settings.user.profile

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.solretia.weenergies.view.SquareCardView
import com.wecenergygroup.wps.R
import app.base.BaseViewModel
import app.base.ViewModelFragment
import app.profile.contactmethod.ContractsAdapter
import com.solretia.weenergies.ui.extensions.formatContractCount
import app.analytics.observeResult
import app.common.viewModelFactory
import com.solretia.weenergies.utils.getViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class CustomerContractsFragment : ViewModelFragment() {

    @BindView(R.id.info_acct_header_card) lateinit var accountHeader : SquareCardView
    @BindView(R.id.account_recycler_list) lateinit var accountsList: RecyclerView

    override fun Kodein.Builder.configureKodein() {
        // requireArguments throws if the fragment has no arguments. The !! in the factory throws
        // when the view model is first built if CUSTOMER_ID is absent.
        val args = requireArguments()
        val factory: DKodeinAware.() -> CustomerContractsViewModel = {
            CustomerContractsViewModel(args.getString(CUSTOMER_ID)!!,
                    instance(), instance())
        }
        // The view model is kept in this fragment's ViewModelStore
        bind<CustomerContractsViewModel>() with provider {
            // Falls back to the fragment's default factory when viewModelFactory gives null. Tying
            // the provider to viewModelStore keeps one view model per fragment store across
            // repeated lookups.
            val providerFactory = viewModelFactory(factory)
                    ?: this@CustomerContractsFragment.defaultViewModelProviderFactory
            ViewModelProvider(this@CustomerContractsFragment.viewModelStore, providerFactory)
                    .getViewModel(CustomerContractsViewModel::class)
        }
    }

    private val layoutRes = R.layout.fragment_edit_account
    override val layoutId: Int get() {
        return layoutRes
    }

    override val viewModel: CustomerContractsViewModel by instance()
    val refreshViewModel: BaseViewModel<*> get() = viewModel

    private val adapter = ContractsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        accountsList.adapter = adapter

        observeResult(viewModel.customerContract) { customer ->
                customer.fold( {
                   showError(it)
                }, {
                    // The toolbar title and the header both use customerName. toolbar may be null,
                    // and then only the header changes.
                    adapter.submitList(it.customerContracts)
                    toolbar?.title = it.customerName
                    accountHeader.setCardTitle(it.customerName)
                    accountHeader.setCardMessage(formatContractCount(it.contractCount))
                })
        }
    }

    override fun releaseViews() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Bundle key the caller must set; it is read in configureKodein.
         */
        const val CUSTOMER_ID = "id"
    }
}
