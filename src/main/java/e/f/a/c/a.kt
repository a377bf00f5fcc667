// The shrinker's holder e.f.a.c.a (a class in com.google.android.material's package) merged the
// app's own helper functions with two Gson statics. Each member hands on to what it stands for.
package e.f.a.c

import android.view.View
import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.analytics.withLoadingSpinner
import app.api.AuthSessionManager
import app.base.ErrorMessageState
import app.datastore.isSelectedAccountRestricted
import app.base.ErrorType
import app.common.CardStateLookup
import app.common.LoadingSpinnerViewModel
import app.common.ResourceText
import app.paymentmethods.viewmodel.PaymentListItem
import app.paymentmethods.viewmodel.ViewStateMapper
import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.internal.`$Gson$Preconditions`
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.models.PatchAccountPreferencesRequest.ModifyPreferenceDto
import com.solretia.weenergies.models.PaymentMethod
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

object a {

    /** An inline error: the message shows under the field the screen checked. */
    @JvmStatic
    fun I0(message: ResourceText): ErrorType =
        ErrorMessageState(listOf(ErrorMessageState.FieldMessage(View.NO_ID, message)))

    /** Lifecycle breadcrumb of a screen, e.g. (screenName, "Activity", "On Create"). */
    fun f0(tag: String, component: String, event: String) = CardStateLookup.log(tag, component, event)

    /** Reloads the accounts, so balances and statuses reflect a change just made. */
    fun p(accountsDataStore: AccountsDataStore): Completable = accountsDataStore.refreshAccounts()

    /** The selected account, counted toward the spinner while it loads. */
    fun w0(accountsDataStore: AccountsDataStore, spinner: LoadingSpinnerViewModel?): Flowable<Either<DataError, Account>> =
        CardStateLookup.selectAccount(accountsDataStore, spinner)

    /** Whether the selected account's customer has restricted access (the payment history's cancel rule). */
    fun c0(accountsDataStore: AccountsDataStore, spinner: LoadingSpinnerViewModel? = null): Flowable<Either<DataError, Boolean>> =
        accountsDataStore.isSelectedAccountRestricted().withLoadingSpinner(spinner)

    fun <T> x0(flowable: Flowable<T>, spinner: LoadingSpinnerViewModel? = null): Flowable<T> =
        flowable.withLoadingSpinner(spinner)

    /** The preferences of the selected account, counted toward the spinner while they load. */
    fun z0(accountsDataStore: AccountsDataStore, spinner: LoadingSpinnerViewModel?): Flowable<Either<DataError, List<AccountPreference>>> =
        accountsDataStore.selectedAccountPreferences(spinner)

    /** Sends the preference change for the selected account; an empty option changes nothing. */
    fun n0(accountsDataStore: AccountsDataStore, preference: Option<ModifyPreferenceDto>): Single<Either<DataError, Unit>> =
        when (preference) {
            is None -> Single.just<Either<DataError, Unit>>(Either.Left(DataError.UnknownError))
            is Some -> accountsDataStore.selectedAccount().firstOrError().flatMap { account ->
                when (account) {
                    is Either.Left -> Single.just<Either<DataError, Unit>>(account)
                    is Either.Right -> accountsDataStore.updatePreferences(account.b.id, listOf(preference.t))
                }
            }
        }

    /**
     * The input value of the selected account's preference of the given type (a dollar limit, a
     * number of days), or the default when the account has no value for it.
     */
    fun R(accountsDataStore: AccountsDataStore, type: NotificationType, default: Int): Flowable<Either<ErrorType, Number>> =
        accountsDataStore.selectedAccountPreferences()
            .map { result ->
                result.map { preferences ->
                    preferences.firstOrNull { it.type == type }?.inputs?.value ?: default
                }
            }
            .map(ViewStateMapper<Number>())

    /** The accounts of the user. */
    fun Z(accountsDataStore: AccountsDataStore): Single<Either<DataError, List<Account>>> = accountsDataStore.getAccounts()

    /** A section of the payment methods list: its header, then the rows of each method; nothing without methods. */
    fun y(
        methods: Sequence<PaymentMethod>,
        header: PaymentListItem,
        rows: (PaymentMethod) -> Sequence<PaymentListItem>
    ): Sequence<PaymentListItem> =
        if (methods.none()) emptySequence() else sequenceOf(header) + methods.flatMap(rows)

    /** The access token of the session. */
    fun F(session: AuthSessionManager): Single<String> = session.accessToken()

    /** Screen readers reach a field's info button right after the field's input. */
    fun D0(infoButton: View, input: View) {
        infoButton.accessibilityTraversalAfter = input.id
    }

    fun l0(json: String): JsonElement = JsonParser.parseString(json)

    fun u(condition: Boolean) = `$Gson$Preconditions`.checkArgument(condition)
}
