/*
 * Configures the contact-preference view model for billing-adjustment notifications and overrides
 * its default unit stream. That stream combines account preferences with the modify-preference
 * DTOs and tests whether preferences exist while the first DTO selects no contacts, and
 * ToggleResultMapper turns that test into the unit result.
 */
package app.notifications.preferences

import app.account.domain.AccountsDataStore
import app.account.domain.ContactMethodsDataStore
import app.account.domain.DataError
import app.account.domain.PushDataStore
import app.analytics.forwarding.MainView
import app.common.LoadingSpinnerViewModel
import app.settings.Settings
import app.analytics.CollectionUtils.combineResults
import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.models.PatchAccountPreferencesRequest
import io.reactivex.Flowable
import io.reactivex.functions.Function
import p.b.h

class BillingAdjustmentPresenter(
    accountsDataStore: AccountsDataStore,
    loadingSpinnerViewModel: LoadingSpinnerViewModel,
    contactsDataStore: ContactMethodsDataStore,
    userSettings: Settings,
    pushDataStore: PushDataStore,
    analyticsReporter: MainView
) : BaseContactsViewModel(
    accountsDataStore,
    loadingSpinnerViewModel,
    contactsDataStore,
    userSettings,
    pushDataStore,
    NotificationType.BILLING_ADJUSTMENT,
    analyticsReporter
) {

    override val channelConfig = NotificationState()

    /**
     * Hands each combined Boolean result to o.u.a.j together with ToggleResultMapper.
     */
    private val ToggleStreamMapper = Function<p.b.a<DataError, Boolean>, p.b.a<DataError, Unit>> {
        o.u.a.j(it, ToggleResultMapper)
    }

    /**
     * combineLatest emits once both sources have emitted and again on each change. Example: one
     * preference with an empty DTO list makes firstOrNull null, so isNullOrEmpty is true and
     * ToggleResultMapper yields GenericError.Placeholder.
     */
    override fun getDefaultUnit(): Flowable<p.b.a<DataError, Unit>> {
        return Flowable.combineLatest(accountPreferences, buildModifyPreferenceDtos(),
            combineResults(p.b.a.h) { preferences: List<AccountPreference>, contacts: List<PatchAccountPreferencesRequest.ModifyPreferenceDto> ->
                // Preferences exist but the first entry has no contacts selected
                preferences.isNotEmpty() && contacts.firstOrNull()?.contactsList.isNullOrEmpty()
            })
            .map(ToggleStreamMapper)
    }
}
