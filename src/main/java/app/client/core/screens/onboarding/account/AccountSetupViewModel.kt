package app.client.core.screens.onboarding.account

import app.account.domain.AccountsDataStore
import app.account.domain.ApigeeError
import app.account.domain.DataError
import app.account.domain.ProfileDataStore
import app.account.domain.mapApigeeError
import app.base.BaseViewModel
import app.base.ErrorMessageState
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.base.unitResult
import app.chart.SupportPhoneNumber
import app.common.LatestValueProcessor
import app.common.ResourceText
import app.onboarding.account.AccountNumberLengthValidator
import app.onboarding.account.AccountNumberValidator
import app.onboarding.account.FullSsnStep
import app.onboarding.account.TooltipInfo
import arrow.core.Either
import com.solretia.weenergies.models.GuessType
import com.solretia.weenergies.screens.onboarding.addaccount.AccountLayoutType
import com.solretia.weenergies.screens.onboarding.addaccount.NameLayoutType
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor
import io.reactivex.rxkotlin.plusAssign
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * The account setup form: which way the account is named (its account number with the last four
 * digits of the SSN / FEIN, or the full SSN / FEIN), the inputs kept while a tooltip is open, and
 * the linking of the account to the signed-in profile.
 *
 * [hasPendingInput] is true when the account is added from the profile rather than at the first
 * sign-in.
 */
class AccountSetupViewModel(
    private val profileDataStore: ProfileDataStore,
    private val accountsDataStore: AccountsDataStore,
    val hasPendingInput: Boolean
) : BaseViewModel<AccountSetupViewModel>() {

    /** The form's mode; the switcher pushes the other mode back into it. */
    @JvmField
    val modeProcessor: FlowableProcessor<AccountLayoutType> = ModeProcessor(NameLayoutType)

    val uiMode: Flowable<Either<ErrorType, AccountLayoutType>> = modeProcessor.map { Either.Right(it) }

    private val inputs = BehaviorProcessor.create<Triple<String, String, String>>()

    /** The saved name, account number and SSN / FEIN. */
    val screenInfo: Flowable<Either<ErrorType, Triple<String, String, String>>> = inputs.map { Either.Right(it) }

    /** How many accounts the profile holds already. */
    val accountCount: Single<Either<DataError, Int>>
        get() = accountsDataStore.getAccountKeys().map { result -> result.map { it.size } }

    val uiEvents = UiEvents()

    /** Failed attempts to find the account; the third one sends the customer to support. */
    private var failedAttempts = 0

    fun saveInput(name: String, taxId: String, accountNumber: String) {
        inputs.onNext(Triple(name, accountNumber, taxId))
    }

    /**
     * Checks the saved inputs against the current mode, then asks for the account to be linked to
     * the profile; its customer id goes to [UiEvents.attached].
     */
    fun submit() {
        val (name, accountNumber, taxId) = inputs.value ?: Triple("", "", "")
        disposables += modeProcessor.firstOrError().subscribe { mode ->
            val step = mode.step
            val messages = listOfNotNull(
                if (name.isBlank()) ErrorMessageState.FieldMessage(R.id.name_error, ResourceText(R.string.account_setup_name_error)) else null,
                if (!AccountNumberValidator(step, accountNumber)) ErrorMessageState.FieldMessage(R.id.account_error, ResourceText(R.string.account_setup_account_number_error)) else null,
                if (!AccountNumberLengthValidator(step, taxId)) ErrorMessageState.FieldMessage(R.id.last_four_error, ResourceText(R.string.account_setup_tax_id_error, step.digitCount)) else null
            )
            if (messages.isNotEmpty()) {
                uiEvents.submitResult.onNext(Either.Left(ErrorMessageState(messages)))
                return@subscribe
            }
            uiEvents.submitResult.onNext(unitResult)
            val isFullSsn = step is FullSsnStep
            disposables += profileDataStore.attachProfile(
                billingName = name.trim(),
                secret = null,
                club = if (isFullSsn) null else accountNumber.filter { it.isDigit() },
                guessType = if (isFullSsn) GuessType.FULL_SSN_FEIN else GuessType.LAST_4_SSN_FEIN,
                ssnOrTaxId = taxId.filter { it.isDigit() },
                isMarketingOptInWec = false
            ).flatMap { result ->
                when (result) {
                    is Either.Right -> accountsDataStore.refreshAccounts()
                        .toSingleDefault<Either<ErrorType, String>>(Either.Right(result.b.customerId.orEmpty()))
                    is Either.Left -> Single.just<Either<ErrorType, String>>(Either.Left(attachError(result.a)))
                }
            }.subscribe { result -> uiEvents.attached.onNext(result) }
        }
    }

    private fun attachError(error: DataError): ErrorType {
        val type: ErrorType = error.mapApigeeError(ErrorType.AddAccountGenericError) { code ->
            when (code) {
                ApigeeError.NO_RECORD_FOUND -> ErrorType.AddAccountUnableToFindError
                ApigeeError.INVALID_SSN_ACTIVATION_CODE -> ErrorType.SsnFeinIncorrectError
                else -> ErrorType.AddAccountGenericError
            }
        }
        if (type == ErrorType.AddAccountGenericError) return type
        failedAttempts++
        return if (failedAttempts < 3) type else ErrorType.AddAccountStillUnableToFindError
    }

    class UiEvents : PublisherDeferrer<UiEvents>() {
        /** A checked submit: its field errors, or success. */
        val submitResult = LatestValueProcessor.create<Either<ErrorType, Unit>>()
        val supportCall = LatestValueProcessor.create<Either<ErrorType, SupportPhoneNumber>>()
        val showInfo = LatestValueProcessor.create<Either<ErrorType, TooltipInfo>>()
        /** The customer id of the linked account, or why it could not be linked. */
        val attached = LatestValueProcessor.create<Either<ErrorType, String>>()
    }

    /** Keeps the latest mode for every reader; the end of a toggle's stream does not end it. */
    private class ModeProcessor(initial: AccountLayoutType) : FlowableProcessor<AccountLayoutType>() {
        private val modes = BehaviorProcessor.createDefault(initial)
        override fun subscribeActual(s: Subscriber<in AccountLayoutType>) = modes.subscribe(s)
        override fun onSubscribe(s: Subscription) = s.request(Long.MAX_VALUE)
        override fun onNext(t: AccountLayoutType) = modes.onNext(t)
        override fun onError(t: Throwable) {}
        override fun onComplete() {}
        override fun hasSubscribers() = modes.hasSubscribers()
        override fun hasThrowable() = false
        override fun hasComplete() = false
        override fun getThrowable(): Throwable? = null
    }
}
