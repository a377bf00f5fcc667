/*
 * Loads the outage for the currently selected account and asks for a reload whenever the selection
 * stream emits. selectedAccount streams account results while being given the loading spinner view
 * model. selectedOutage is the binding store's load of SelectedOutageLoader, and the init block
 * calls bindingStore.refresh on every account emission.
 */
package app.outage.report

import app.account.domain.AccountsDataStore
import app.account.domain.BillingService
import app.account.domain.DataError
import app.account.domain.flatMapSingle
import app.base.BaseViewModel
import app.analytics.CollectionUtils
import app.common.DateProvider
import app.common.LoadingSpinnerViewModel
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Outage
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import p.b.a as Result
import r.a.Rx.s

class OutageReportViewModel2(val outageDataStore: BillingService,
							 accountDataStore: AccountsDataStore,
							 val dateProvider: DateProvider,
                             val loadingSpinnerViewModel: LoadingSpinnerViewModel): BaseViewModel<OutageReportViewModel2>(){

	/**
	 * Kotlin runs initializers in declaration order, so this must stay above the init block;
	 * declared below it, it would still be null when init subscribes to it.
	 */
	val selectedAccount: Flowable<Result<DataError, Account>> = accountDataStore.subscribeSelectedAccount(loadingSpinnerViewModel)

	val selectedOutage  = bindingStore.load(SelectedOutageLoader())

    private inner class SelectedOutageLoader(): Function0<Single<Result<DataError, Outage>>>{
		// Each call uses only the first item of the stream that s produces; its function passes
		// each account result through flatMapSingle with AccountOutagesLookup. firstOrError fails
		// the Single if that stream ends empty, and the whole Single is handed to
		// withLoadingSpinner together with the spinner view model.
		override fun invoke(): Single<Result<DataError, Outage>> =   CollectionUtils.withLoadingSpinner(selectedAccount
				.s(Function { it.flatMapSingle(AccountOutagesLookup(this@OutageReportViewModel2))})
				.firstOrError(),
				loadingSpinnerViewModel)
	}

    init{
        // Every account emission, whether data or error, triggers a refresh; the subscription is
        // kept with the view model's other disposables.
        CollectionUtils.addDisposable(disposables, selectedAccount.subscribe(Consumer { bindingStore.refresh() }))
    }

}
