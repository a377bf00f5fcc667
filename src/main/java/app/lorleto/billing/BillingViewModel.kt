/*
 * Holds the state for the LORLETO billing screen: a stream saying whether the selected account
 * uses the LORLETO bill format, a title/message processor and a group of event processors in
 * Subjects. Handlers in this package read and write these fields. loadEnrollment is the one path
 * here that changes enrollment: it reports the change to analytics, then updates the data store
 * for the first selected account, wrapped with the loading spinner.
 */
package app.lorleto.billing

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.account.domain.flatMapSingle
import app.analytics.CollectionUtils
import app.analytics.forwarding.MainView
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.base.UiModelResults
import app.common.LatestValueProcessor
import app.common.LoadingSpinnerViewModel
import app.common.StringResource
import com.solretia.weenergies.models.Account
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.subscribeBy
import p.b.d

class BillingViewModel(
    val accountsDataStore: AccountsDataStore,
    val analyticsReporter: MainView,
    val loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseViewModel<BillingViewModel>() {

    val subjects: Subjects = Subjects()
    /**
     * Assigned in init; mappers such as EnrollButtonTextMapper and EnrollmentLabelMapper take
     * values of this element type.
     */
    val stateStream: Flowable<p.b.a<DataError, Boolean>>
    /**
     * BehaviorProcessor keeps the latest title/message pair and replays it to new subscribers. The
     * enroll and unenroll success handlers write to it, and FirstResourceMapper and
     * SecondResourceMapper split pairs of this type.
     */
    val titleSubject: BehaviorProcessor<p.b.a<DataError, Pair<StringResource, StringResource>>> = BehaviorProcessor.create()

    init {
        // This overload takes the spinner view model, unlike the no-argument call that
        // loadEnrollment makes.
        val selectedAccount = accountsDataStore.selectedAccount(loadingSpinnerViewModel)
        // Each selected-account result becomes true only when that account's bill format is
        // LORLETO.
        stateStream = selectedAccount.map(LorleToMapper)
        // Runs after subjects is initialised, because Kotlin runs property initialisers and init
        // blocks in declaration order; moving this block above subjects would hit an uninitialised
        // property.
        subjects.enrollRequests.onNext(UiModelResults.unitResult)
    }

    public fun loadEnrollment(isEnabled: Boolean): Single<p.b.a<DataError, Unit>> {
        // Analytics subscribe right here, so they are reported when loadEnrollment is called, even
        // if the returned Single is never subscribed.
        val firstOrError = accountsDataStore.selectedAccount().firstOrError()
        firstOrError.subscribeBy(onSuccess = EnrollmentAnalyticsHandler(this, isEnabled))
        // A second read of the first selected account performs the update; if the stream ends with
        // no value, firstOrError fails this Single instead of calling AccountEnrollmentLookup.
        val single = accountsDataStore.selectedAccount().firstOrError().flatMap {
            it.flatMapSingle(transform = AccountEnrollmentLookup(this, isEnabled))
        }
        // Callers such as BillingConfirmConsumer and EnrollmentResultHandler subscribe to this
        // wrapped Single and add the subscription to disposables.
        val filter = CollectionUtils.withLoadingSpinner(single, loadingSpinnerViewModel)
        return filter
    }

    /**
     * Used in init to turn each selected-account result into a Boolean result by giving
     * LorleToAccountPredicate to the result's d.
     */
    object LorleToMapper : Function<p.b.a<DataError, Account>, p.b.a<DataError, Boolean>> {
        @Throws(Exception::class)
        public override fun apply(result: p.b.a<DataError, Account>): p.b.a<DataError, Boolean> {
            return result.d(LorleToAccountPredicate)
        }
    }

    /**
     * Groups the screen's event processors; handlers write to them, for example
     * EnrollmentResultHandler to unenrollRequests and UnenrollConfirmationHandler to
     * unenrollConfirmations.
     */
    class Subjects : PublisherDeferrer<Subjects>() {
        val dismissals: LatestValueProcessor<p.b.a<ErrorType, Unit>>
        val enrollRequests: LatestValueProcessor<p.b.a<ErrorType, Unit>>
        val errorMessages: LatestValueProcessor<p.b.a<ErrorType, String>>
        val resetRequests: LatestValueProcessor<p.b.a<ErrorType, Unit>>
        val unenrollConfirmations: LatestValueProcessor<p.b.a<ErrorType, Unit>>
        val unenrollRequests: LatestValueProcessor<p.b.a<ErrorType, Unit>>

        init {
            enrollRequests = LatestValueProcessor.create()
            unenrollRequests = LatestValueProcessor.create()
            errorMessages = LatestValueProcessor.create()
            unenrollConfirmations = LatestValueProcessor.create()
            dismissals = LatestValueProcessor.create()
            resetRequests = LatestValueProcessor.create()
        }
    }
}
