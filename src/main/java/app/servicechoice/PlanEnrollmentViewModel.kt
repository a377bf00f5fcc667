/*
 * Drives the plan enrollment screen. It loads a plan, its add-ons and contact details into
 * BehaviorProcessor streams that screens subscribe to, and signals UI events through EventSinks.
 * The constructor argument decides the flow. Without a plan, it fetches the selected account's
 * status and publishes its enrolled plan. With a plan, it publishes that plan, prefills the
 * contact fields and fetches every account's status. Each subscription is added to disposables,
 * and the data store calls are wrapped with withLoadingSpinner on the shared spinner view model.
 */
package app.servicechoice

import android.annotation.SuppressLint
import app.account.domain.AccountsDataStore
import app.account.domain.ContactMethodsDataStore
import app.account.domain.DataError
import app.account.domain.ServiceChoiceDataStore
import app.account.domain.flatMapSingle
import app.analytics.forwarding.MainView
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.base.toErrorResult
import app.base.unitResult
import app.common.LatestValueProcessor
import app.common.LoadingSpinnerViewModel
import app.common.ResourceText
import com.solretia.weenergies.models.ServiceChoicePlan
import com.solretia.weenergies.models.ServiceChoiceStatus
import com.solretia.weenergies.models.ServiceOffering
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.subscribeBy
import arrow.core.Either as Result
import java.util.Locale
import p.b.value
import app.analytics.addDisposable
import app.analytics.withLoadingSpinner

/**
 * A null planToEnroll means showing the selected account's current enrolled plan. A non-null value
 * is the plan being enrolled in.
 */
class PlanEnrollmentViewModel(
    planToEnroll: ServiceChoicePlan?,

    val serviceChoiceDataStore: ServiceChoiceDataStore,
    val accountsDataStore: AccountsDataStore,
    val contactMethodsDataStore: ContactMethodsDataStore,
    val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    val analyticsReporter: MainView
): BaseViewModel<PlanEnrollmentViewModel>() {

    /**
     * Must stay declared above init. Kotlin runs initializers and init blocks in source order, and
     * init writes into these streams.
     */
    val subjects = EventSinks()

    /** The event streams under the name the plan screens read them by. */
    val eventSinks get() = subjects

    /**
     * Keeps the latest plan result and replays it to late subscribers, so a screen that subscribes
     * after init still gets the plan.
     */
    val planSubject = BehaviorProcessor.create<Result<DataError, ServiceChoicePlan>>()
    /**
     * Holds either the enrolled plan's add-ons or an empty set when a new plan is passed in.
     */
    val addOnsSubject = BehaviorProcessor.create<Result<DataError, Set<ServiceOffering>>>()

    /** The plan under the name the plan screens read it by. */
    val planProcessor get() = planSubject

    /** The account the plan is for, as the account list chose it. */
    val selectedAccountIdProcessor = BehaviorProcessor.create<String>()

    /** Whether the selected account is enrolled, under the name the plan screens read it by. */
    val isEnrolled get() = observeAccountStatusAllowed()

    /**
     * Has no default value, so subscribers receive nothing until the contact lookup finishes.
     */
    val contactValueSubject = BehaviorProcessor.create<String>()
    /**
     * Starts at PHONE_NUMBER. On the new-plan path, init switches it to EMAIL once the contact
     * lookup finishes, whether that lookup succeeded or failed.
     */
    val contactTypeSubject = BehaviorProcessor.createDefault(ContactMethod.PHONE_NUMBER)
    /**
     * These start blank so the form fields have a value before contact methods load.
     */
    val emailSubject = BehaviorProcessor.createDefault("")
    val phoneNumberSubject = BehaviorProcessor.createDefault("")

    /**
     * Groups the UI signal streams. Each carries a Result, so one stream can deliver either a
     * success value or an ErrorType.
     */
    class EventSinks : PublisherDeferrer<EventSinks>() {
        val dismissEvents = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val planEvents = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val loadingEvents = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val navigationEvents = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val generalErrorEvents = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        // Carries ResourceText values instead of Unit, unlike the other streams.
        val spinnerEvents = LatestValueProcessor.create<Result<ErrorType, ResourceText>>()
    }

    init {
        // This branch handles an existing enrollment. The else branch handles enrolling in the
        // given plan.
        if (planToEnroll == null) {
            disposables.addDisposable(
                getServiceChoiceAccountStatus()
                    .subscribeBy(onSuccess = { result ->
                        when (result) {
                            is Result.Right -> {
                                val enrolledPlan = result.value.enrolledPlan
                                // An account can report a status without an enrolled plan. That
                                // case is reported as a general error rather than showing an empty
                                // plan.
                                if (enrolledPlan != null) {
                                    planSubject.onNext(Result.Right(enrolledPlan))
                                    // Converting to a Set drops repeats. For example, three
                                    // add-ons with one repeated publish a set of two.
                                    addOnsSubject.onNext(
                                        Result.Right(
                                            enrolledPlan.addOns
                                                .toSet()
                                        )
                                    )
                                } else {
                                    subjects.generalErrorEvents.onNext(ErrorType.GeneralError.toErrorResult())
                                }
                            }

                            is Result.Left -> {
                                // Every DataError, including a network failure, is reported here
                                // as GeneralError.
                                subjects.generalErrorEvents.onNext(ErrorType.GeneralError.toErrorResult())
                            }
                        }
                    }))
        } else {
            planSubject.onNext(Result.Right(planToEnroll))
            // A plan not yet enrolled has no chosen add-ons, so the set starts empty.
            addOnsSubject.onNext(Result.Right(emptySet()))

            // The when block runs for its side effects on the contact processors. The value
            // wrapped by Single.just is not used by subscribe().
            disposables.addDisposable(
                contactMethodsDataStore.getContactMethods()
                    .withLoadingSpinner(loadingSpinnerViewModel)
                    .flatMap { result ->
                        Single.just(
                            when (result) {
                                is Result.Right -> {
                                    // Only the first phone contact and the first email contact are
                                    // taken. A missing one is published as blank.
                                    val phoneNumber =
                                        result.value.firstOrNull { it.isPhone }
                                            ?.contactInfo
                                    val email =
                                        result.value.firstOrNull { it.isEmail }
                                            ?.contactInfo
                                    phoneNumberSubject.onNext(
                                        phoneNumber ?: ""
                                    )

                                    // Email is chosen as the contact type even when a phone number
                                    // was found, and contactValueSubject mirrors the email.
                                    contactTypeSubject.onNext(ContactMethod.EMAIL)
                                    contactValueSubject.onNext(email ?: "")
                                    emailSubject.onNext(email ?: "")
                                }
                                is Result.Left -> {
                                    // On lookup failure the form still switches to email with a
                                    // blank value. phoneNumberSubject and emailSubject keep their
                                    // blank defaults.
                                    contactTypeSubject.onNext(ContactMethod.EMAIL)
                                    contactValueSubject.onNext("")
                                }
                            }
                        )
                    }
                    .subscribe()
            )

            // The result is handed to NoOpCustomersHandler, which ignores it, so this call only
            // runs the request chain.
            disposables.addDisposable(
                getCustomerPlanStatuses()
                    .subscribeBy(onSuccess = NoOpCustomersHandler))
        }

        // Runs on both paths, after the subscriptions above have been set up.
        subjects.dismissEvents.onNext(unitResult)
    }

    /**
     * Builds one list item per account key from non-restricted customers. Customers become account
     * keys, each key's status is fetched and paired with its key, and each pair becomes an
     * AccountListItem.
     */
    fun getCustomerPlanStatuses(): Single<Result<ErrorType, List<AccountListItem>>> {
        // A DataError from any stage stays a Left through the Either.map steps. It is converted to
        // an ErrorType only at PlanStatusToUiError.
        return accountsDataStore
            .getCustomers()
            .map(CustomerToAccountKeys)
            .flatMapKeys { key ->
                serviceChoiceDataStore
                    .getServiceChoiceStatus(key.accountKey)
                    .map(AccountKeyStatusMapper(key))
            }
            .map { result ->
                result
                    .map { pairs ->
                        pairs.map { pair ->
                            when(val status = pair.first.status) {
                                // The label is the sentence-cased enrolled plan name when the
                                // status is Enrolled, and the status enum name otherwise. An
                                // Enrolled status must carry an enrolledPlan, or the !! throws
                                // inside map.
                                ServiceChoiceStatus.Status.Enrolled -> AccountListItem(
                                    pair.second.accountKey,
                                    if (status == ServiceChoiceStatus.Status.Enrolled) toSentenceCase(
                                        pair.first.enrolledPlan!!.name
                                    ) else status.name,
                                    getAppContext().getString(status.toServiceChoicePlanStatusResource()),
                                    pair.second.accountNumber, false
                                )

                                else -> AccountListItem(
                                    pair.second.accountKey,
                                    if (status == ServiceChoiceStatus.Status.Enrolled) toSentenceCase(
                                        pair.first.enrolledPlan!!.name
                                    ) else status.name,
                                    getAppContext().getString(status.toServiceChoicePlanStatusResource()),
                                    pair.second.accountNumber, false
                                )
                            }
                        }
                    }
            }
            .map(PlanStatusToUiError())
            .withLoadingSpinner(loadingSpinnerViewModel)
    }
    /**
     * Fetches the service choice status for the selected account. firstOrError takes only the
     * first emitted key, so a later change of selection does not re-run this Single, and an empty
     * key stream ends it with NoSuchElementException.
     */
    fun getServiceChoiceAccountStatus(): Single<Result<DataError, ServiceChoiceStatus>> {
        return accountsDataStore
            .selectedAccountKey()
            .firstOrError()
            .flatMap { result ->
                result.flatMapSingle { key ->
                    serviceChoiceDataStore
                        .getServiceChoiceStatus(key)
                }
            }
            .withLoadingSpinner(loadingSpinnerViewModel)
    }

    /**
     * For example, "GREEN A/C PLAN" lowercases to "green a/c plan", gets "A/C" restored, and has
     * its first letter capitalized to give "Green A/C plan". Lowercasing uses the device default
     * locale.
     */
    @SuppressLint("DefaultLocale")
    fun toSentenceCase(text: String): String {
        return text.toLowerCase(Locale.getDefault()).replace("a/c", "A/C").capitalize()
    }

    /**
     * Each call starts a fresh status lookup and maps its result through ServiceChoiceStatusMapper
     * to a Boolean result.
     */
    fun observeAccountStatusAllowed(): Single<Result<DataError, Boolean>> {
        return getServiceChoiceAccountStatus()
            .map(ServiceChoiceStatusMapper)
    }

    /**
     * Sends unitResult on generalErrorEvents, the same stream init uses for GeneralError results.
     */
    fun emitGeneralError() {
        subjects.generalErrorEvents.onNext(unitResult)
    }
}
