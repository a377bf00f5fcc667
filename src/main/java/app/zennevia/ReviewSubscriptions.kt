/*
 * Runs the review screen's confirm. It pairs the selected account id with the calculation, takes
 * the first pair, and enrolls through CalculationStreamMapper while the spinner counts the call.
 * It then sends the outcome to the view model's confirm or error navigation subject.
 */
package app.zennevia

import app.account.domain.DataError
import app.analytics.combine2
import app.api.addSubscription
import app.api.trackSingleLoading
import app.base.ErrorType
import app.base.UiModelResults
import arrow.core.Either
import com.solretia.weenergies.models.PaymentArrangementCalculation
import com.solretia.weenergies.screens.zennevia.ReviewPaymentArrangementFragment
import io.reactivex.Flowable
import io.reactivex.rxkotlin.subscribeBy

/**
 * The review's Confirm: the selected account enrolls in the plan as calculated (its schedule);
 * success opens the plan as the backend now keeps it, a failure shows its error.
 */
class ReviewSubscriptions(private val fragment: ReviewPaymentArrangementFragment) : () -> Unit {
    /**
     * combineLatest waits until both the account id and a calculation have emitted. The lambda
     * only builds the pair, and combine2 produces the Either that CalculationStreamMapper
     * receives.
     */
    override fun invoke() {
        // The view model is read once, so every stream below comes from the same instance.
        val viewModel = fragment.refreshViewModel
        // firstOrError ends the subscription after one pair, so a calculation that arrives later
        // doesn't enroll again. A Right fires confirmNavigation, and a Left is split into network
        // or general errors, as the mappers do, before going to errorNavigation.
        viewModel.disposables.addSubscription(
            Flowable.combineLatest(
                viewModel.accountsDataStore.selectedAccountId(),
                viewModel.calculationProcessor,
                Either.combine2<DataError, String, PaymentArrangementCalculation, Pair<String, PaymentArrangementCalculation>> { accountId, calculation -> accountId to calculation }
            )
                .firstOrError()
                .flatMap(CalculationStreamMapper(viewModel))
                .trackSingleLoading(viewModel.loadingSpinnerViewModel)
                .subscribeBy(onSuccess = { result ->
                    when (result) {
                        is Either.Right -> viewModel.navigationSubjects.confirmNavigation.onNext(UiModelResults.unitResult)
                        is Either.Left -> viewModel.navigationSubjects.errorNavigation.onNext(
                            UiModelResults.toErrorResult(
                                if (result.a is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
                            )
                        )
                    }
                })
        )
    }
}
