package app.servicechoice

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.account.domain.flatMapSingle
import app.base.ErrorType
import app.base.UiModelResults
import app.util.ext.RxSchedulers
import arrow.core.Either
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.ServiceChoiceEnrollBody
import com.solretia.weenergies.screens.servicechoice.ServiceChoicePlanContactFragment
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

// The names the contact step's submit (ContactSubmitAction) reads the plan flow by.

/** The plan flow's view model, which the contact step submits through. */
internal val ServiceChoicePlanContactFragment.refreshViewModel: PlanEnrollmentViewModel
    get() = viewModel

/** The typed e-mail address. */
internal val PlanEnrollmentViewModel.emailAddressProcessor get() = emailSubject

/** The analytics reporter. */
internal val PlanEnrollmentViewModel.analytics get() = analyticsReporter

/** The enrollment request runs on the I/O threads and is answered on the main thread. */
internal val PlanEnrollmentViewModel.schedulers: RxSchedulers
    get() = RxSchedulers(Schedulers.io(), AndroidSchedulers.mainThread())

/**
 * The contact step's field errors travel on the stream that the contact fragment reads them from
 * and that a successful enrollment also takes, to open the confirmation.
 */
internal val PlanEnrollmentViewModel.EventSinks.errorSink get() = navigationEvents

/** The account that the plan is for, with its service address and number. */
internal fun AccountsDataStore.getServiceChoiceAccountStatus(accountKey: String): Single<Either<DataError, Account>> =
    getAccount(accountKey)

/** The contact step's fields, as the contact fragment tells them apart. */
internal object ContactField {
    val Phone = ListMarker.StartMarker
    val Email = ListMarker.EndMarker
}

/** Sends the enrollment (account key and form) that EnrollmentBodyFactory built. */
internal class EnrollmentRequester(private val viewModel: PlanEnrollmentViewModel) :
    Function<Either<DataError, Pair<String, ServiceChoiceEnrollBody>>, SingleSource<Either<DataError, Unit>>> {
    override fun apply(request: Either<DataError, Pair<String, ServiceChoiceEnrollBody>>): SingleSource<Either<DataError, Unit>> =
        request.flatMapSingle { (accountKey, body) ->
            viewModel.serviceChoiceDataStore.enrollServiceChoice(accountKey, body)
        }
}

/** The enrollment's answer as the screen's result: no connection, or a general error. */
internal object EnrollmentResultMapper : Function<Either<DataError, Unit>, Either<ErrorType, Unit>> {
    override fun apply(result: Either<DataError, Unit>): Either<ErrorType, Unit> = UiModelResults.toUnitResult(result)
}

/** Enrolled: the confirmation opens; a failure shows its error on the contact step. */
internal class EnrollmentSuccessHandler(private val viewModel: PlanEnrollmentViewModel) : (Either<ErrorType, Unit>) -> Unit {
    override fun invoke(result: Either<ErrorType, Unit>) {
        viewModel.eventSinks.navigationEvents.onNext(result)
    }
}
