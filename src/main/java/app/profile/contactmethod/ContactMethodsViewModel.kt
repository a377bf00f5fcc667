/*
 * Loads the profile contact screen by zipping the name, details, customers and contact methods
 * into one EditProfileState, turning any data failure into a UI error type. Each load runs through
 * observeLoading with the shared loading spinner. contactState is the source; contactStateConsumer
 * takes its first result and builds the screen items with this view model as the
 * EditProfileVisitor, so item callbacks come back to the overrides here, which push values onto
 * the ViewEvents processors. The login method preference is read from userSettings, and
 * updateBiometricAuth writes it back and then triggers a refresh.
 */
package app.profile.contactmethod

import app.account.domain.AccountsDataStore
import app.account.domain.ContactMethodsDataStore
import app.account.domain.DataError
import app.account.domain.ProfileDataStore
import app.api.AuthService
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.base.UiModelResults
import app.common.LatestValueProcessor
import app.common.LoadingSpinnerViewModel
import app.settings.Settings
import app.ui.model.AccountListItem
import app.ui.model.ContactListItem
import app.ui.model.EditProfileState
import app.ui.model.EditProfileVisitor
import app.ui.model.EmailListItem
import app.ui.model.PhoneListItem
import arrow.core.Either
import com.solretia.weenergies.models.LoginMethodPreference
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.plusAssign
import app.analytics.combine2
import app.analytics.combine3
import app.base.toErrorResult
import app.base.uiModelSuccess

class ContactMethodsViewModel(
    private val contactMethodsDataStore: ContactMethodsDataStore,
    private val authService: AuthService,
    private val profileDataStore: ProfileDataStore,
    private val accountsDataStore: AccountsDataStore,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    var userSettings: Settings
) : BaseViewModel<ContactMethodsViewModel>(), EditProfileVisitor {

    /**
     * Single.zip emits only after all of its sources have succeeded. Each source carries an
     * Either, so Either.combine2 and Either.combine3 receive ::Pair and ContactsStateBuilder as
     * the function to apply to the Right values.
     */
    val contactState = flowableFrom {
        val name = profileDataStore.getName().observeLoading(loadingSpinnerViewModel)
        val details = profileDataStore.getDetails().observeLoading(loadingSpinnerViewModel)
        val nameDetails = Single.zip(
            name,
            details,
            Either.combine2(::Pair)
        )
        // The outer map acts on the Single and the inner map acts on the Either, so only the Right
        // value is turned into a List.
        val accountList =
            accountsDataStore.getCustomers().observeLoading(loadingSpinnerViewModel).map { it.map { it.toList() } }
        // The flatMap converts ContactMethods into ContactListItems and passes a Left through
        // unchanged.
        val contactMethods =
            contactMethodsDataStore.getContactMethods().observeLoading(loadingSpinnerViewModel)
                .flatMap(EitherToSingleMapper())
        Single.zip(
            nameDetails, accountList, contactMethods, Either.combine3(ContactsStateBuilder)
        ).map(ToUiModelMapper)
    }

    /**
     * firstOrError keeps only the first emission of contactState. result.map runs
     * BuildEditProfileItems only on a Right, so an error result reaches the consumer unchanged.
     */
    val contactStateConsumer = flowableFrom {
        contactState
            .map { result: Either<ErrorType, EditProfileState> ->
                result.map(
                    BuildEditProfileItems(
                        this
                    )
                )
            }
            .firstOrError()
    }

    /**
     * Holds one processor per screen event. Each processor carries an Either, so an error reaches
     * the screen as a value.
     */
    class ViewEvents : PublisherDeferrer<ViewEvents>() {
        init {
            // created and not kept
            LatestValueProcessor.create<Either<ErrorType, Unit>>()
        }

        val backSubject = LatestValueProcessor.create<Either<ErrorType, Unit>>()
        val accountSelected = LatestValueProcessor.create<Either<ErrorType, AccountListItem>>()
        val deleteSubject = LatestValueProcessor.create<Either<ErrorType, Unit>>()
        val retrySubject = LatestValueProcessor.create<Either<ErrorType, Unit>>()
        val primaryEmailSubject = LatestValueProcessor.create<Either<ErrorType, Unit>>()
        val emailSubject = LatestValueProcessor.create<Either<ErrorType, EmailListItem>>()
        val cancelSubject = LatestValueProcessor.create<Either<ErrorType, Unit>>()
        val phoneSubject = LatestValueProcessor.create<Either<ErrorType, PhoneListItem>>()
        val saveSubject = LatestValueProcessor.create<Either<ErrorType, Unit>>()
        val dialogSubject = LatestValueProcessor.create<Either<ErrorType, Unit>>()
        val resultSubject = LatestValueProcessor.create<Either<ErrorType, Unit>>()


    }

    val events = ViewEvents()

    var isEditing = false

    /** Whether the phone can sign in with biometrics (the screen checks on each start). */
    var biometricsAvailable = false

    override fun onSave() {
        events.deleteSubject.onNext(UiModelResults.unitResult)
    }

    override fun onCancel() {
        events.cancelSubject.onNext(UiModelResults.unitResult)
    }

    override fun onAccountClick(account: AccountListItem) {
        events.accountSelected.onNext(account.uiModelSuccess)
    }

    /**
     * A primary email goes to its own processor with no payload. ContactsStateBuilder marks the
     * first email in the list as primary.
     */
    override fun onEmailClick(email: EmailListItem) {
        if (email.isPrimary) {
            events.primaryEmailSubject.onNext(UiModelResults.unitResult)
        } else {
            events.emailSubject.onNext(email.uiModelSuccess)
        }
    }

    override fun onAddEmail() {
        events.retrySubject.onNext(UiModelResults.unitResult)
    }

    override fun onAddPhone() {
        events.saveSubject.onNext(UiModelResults.unitResult)
    }

    override fun onDone() {
        events.backSubject.onNext(UiModelResults.unitResult)
    }

    /**
     * Starts the change of password. A failure becomes a General error, so dialogSubject always
     * receives a value and the subscriber never gets onError.
     */
    override fun onBack() {
        disposables += authService.startChangePassword()
            .andThen(Single.just(UiModelResults.unitResult))
            .onErrorReturn(ThrowableToUiModel)
            .subscribeBy(onSuccess = { events.dialogSubject.onNext(it) })
    }

    override fun onPhoneClick(phone: PhoneListItem) {
        events.phoneSubject.onNext(phone.uiModelSuccess)
    }


    /**
     * Example: the contacts [phone A, email B, email C] give emails [B marked primary, C] and
     * phones [A]. Any item that is neither an email nor a phone is dropped. The boolean after each
     * list is true only while that list holds fewer than three items, so three emails give false.
     */
    private object ContactsStateBuilder :
        (Pair<String, String>, List<AccountListItem>, List<ContactListItem>) -> EditProfileState {
        override fun invoke(
            nameDetails: Pair<String, String>,
            customers: List<AccountListItem>,
            contacts: List<ContactListItem>
        ): EditProfileState {
            val (name, details) = nameDetails
            // the first email in the list is shown as the primary one
            val emails = contacts.asSequence()
                .filter { it is EmailListItem }
                .map { it as EmailListItem }
                .mapIndexed { index, item -> if (index == 0) item.copy(isPrimary = true) else item }
                .toList()
            val phones = contacts.asSequence()
                .filter { it is PhoneListItem }
                .map { it as PhoneListItem }
                .toList()
            return EditProfileState(name, details, customers, emails, emails.size < 3, phones, phones.size < 3)
        }
    }

    /**
     * A NetworkError becomes NoInternetConnectionError, and every other DataError becomes
     * GeneralError. A Right is wrapped as a UI success.
     */
    private object ToUiModelMapper :
        Function<Either<DataError, EditProfileState>, Either<ErrorType, EditProfileState>> {
        override fun apply(result: Either<DataError, EditProfileState>): Either<ErrorType, EditProfileState> =
            result.fold(
                { failure ->
                    (if (failure is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError).toErrorResult()
                },
                { it.uiModelSuccess }
            )
    }

    /**
     * Ignores the kind of throwable, so every failure maps to the same GeneralError.
     */
    private object ThrowableToUiModel : Function<Throwable, Either<ErrorType, Unit>> {
        override fun apply(throwable: Throwable): Either<ErrorType, Unit> =
            ErrorType.GeneralError.toErrorResult()

    }

    /**
     * Computed once, when the view model is constructed, from the current preference.
     */
    var biometricEnabled = userSettings.loginMethodPreference == LoginMethodPreference.BIOMETRIC_AUTH
    var biometricLabel = userSettings.loginMethodPreference.toString()
    /**
     * The label is read back from userSettings after the write, so it shows the stored value. The
     * refresh comes last so that observers see the new label.
     */
    fun updateBiometricAuth(biometricAuth: LoginMethodPreference) {
        userSettings.setLoginMethodPreference(biometricAuth)
        biometricLabel = userSettings.loginMethodPreference.toString()
        refresher.refresh()
    }

}
