/*
 * Reacts to a Boolean enrollment result. True signals enrollmentDoneSubject at once. False records
 * a submit event first, then runs a single pass that feeds the accounts and the bank account
 * through CardMethodMapper and ResultStateMapper behind the loading spinner and hands the outcome
 * to OutageType. A Left is ignored.
 */
package app.autopay.enrollment

import app.account.domain.DataError
import app.analytics.combiner
import app.analytics.withLoadingSpinner
import com.solretia.weenergies.models.AutopayBankAccount
import io.reactivex.Flowable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import arrow.core.Either
import p.b.i
import app.base.unitResult

class AutopayEnrollResultHandler(private val viewModel: AutopayViewModel) : (p.b.a<DataError, Boolean>) -> Unit {
    override fun invoke(enrollmentResult: p.b.a<DataError, Boolean>) {
        when (enrollmentResult) {
            is Either.Right -> {
                if (enrollmentResult.i)
                    viewModel.events.enrollmentDoneSubject.onNext(unitResult)
                else {
                    viewModel.analyticsReporter.trackSubmit()
                    // combineLatest emits only after both streams have emitted, and firstOrError
                    // takes just that first pair, so later updates do not rerun the chain; adding
                    // it to viewModel.disposables ties the subscription to the view model's
                    // lifetime.
                    viewModel.disposables += Flowable.combineLatest(
                        viewModel.accountsDataStore.accounts(),
                        viewModel.bankAccountSubject,
                        io.reactivex.functions.BiFunction { ca: p.b.a<DataError, CaAccounts>, bank: p.b.a<DataError, AutopayBankAccount?> ->
                            ca zipResults bank
                        }
                    )
                        .firstOrError()
                        .flatMap(CardMethodMapper(viewModel))
                        .map(ResultStateMapper)
                        .withLoadingSpinner(viewModel.loadingSpinnerViewModel)
                        .subscribeBy(onSuccess = OutageType(viewModel))
                }
            }
            is Either.Left -> {}
        }
    }


}
