/*
 * Shows the customer's accounts in a RecyclerView and marks the one the user picks. A tap sends
 * the account id into the view model's selectedAccountIdProcessor. That same processor is bound
 * back through getOrCreateBinding and passed to the adapter's selectAccount, so a selection goes
 * through the view model before the list is updated. Both bindings are built by provider objects,
 * and their failures go to showError.
 */
package com.solretia.weenergies.screens.servicechoice

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import app.base.BaseViewModel
import com.solretia.weenergies.base.UIModelResult
import app.base.ViewModelFragment
import app.analytics.observe
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import app.data.live.RxLiveData
import com.solretia.weenergies.utils.livedata.SingleLiveData
import com.wecenergygroup.wps.R

import io.reactivex.Flowable
import io.reactivex.Single

import org.kodein.di.generic.instance
import app.base.uiModelSuccess
import app.servicechoice.AccountListAdapter
import app.servicechoice.AccountListItem as AccountItem

class ServiceChoicePlanAccountFragment: ViewModelFragment() {

  override val layoutId = R.layout.fragment_service_choice_plan_account

  @BindView(R.id.accountsRecycler) lateinit var accountsRecycler : RecyclerView

  override val viewModel: ServiceChoicePlanViewModel by kodein.instance()

  /**
   * The handler reads viewModel only when a row is tapped, so creating the adapter while the
   * fragment is constructed does not touch the view model.
   */
  private val accountsAdapter = AccountListAdapter(AccountClickHandler())

  private inner class AccountClickHandler : (AccountItem) -> Unit {
    override fun invoke(item: AccountItem) { viewModel.selectedAccountIdProcessor.onNext(item.accountId) }
  }

  // Binds the view model's account list, loaded lazily on first subscription.
  private class ContractsProvider(private val viewModel: BaseViewModel<*>) : () -> RxLiveData<*> {
    override fun invoke(): RxLiveData<*> {
      // Single.defer postpones getCustomerPlanStatuses until something subscribes. The cast is
      // needed because providers receive only a BaseViewModel<*>.
      val single = Single.defer { (viewModel as ServiceChoicePlanViewModel).getCustomerPlanStatuses() }
      return SingleLiveData(single)
    }
  }

  // Binds the stream of selected account ids, wrapped as successful results.
  private class SelectedAccountProvider(private val viewModel: BaseViewModel<*>) : () -> RxLiveData<*> {
    override fun invoke(): RxLiveData<*> {
      val publisher = Flowable.defer {
        (viewModel as ServiceChoicePlanViewModel).selectedAccountIdProcessor.map {
          // Each emitted account id is wrapped as a successful result to match the UIModelResult
          // type the observer folds over.
          it.uiModelSuccess
        }
      }
      return PublisherLiveData(publisher)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The adapter is attached before the observers so the first submitList has a list to fill.
    accountsRecycler.adapter = accountsAdapter

    with(viewModel) {
      // The cast is unchecked because of generic erasure, so the provider must really produce
      // results holding a list of account items.
      val contracts = getOrCreateBinding("UI Model for Contracts", ContractsProvider(this))
          as SingleLiveData<UIModelResult<List<AccountItem>>>
      // Inside with(viewModel), plain this is the view model, so the qualified this makes the
      // fragment the observer.
      this@ServiceChoicePlanAccountFragment.observe(contracts) { result ->
        result.fold({ showError(it) }, { accountsAdapter.submitList(it) })
      }

      val selectedAccount = getOrCreateBinding("Selected Account", SelectedAccountProvider(this))
          as PublisherLiveData<UIModelResult<String>>
      this@ServiceChoicePlanAccountFragment.observe(selectedAccount) { result ->
        result.fold({ showError(it) }, { accountsAdapter.selectAccount(it) })
      }
    }
  }
}
