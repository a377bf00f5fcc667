/*
 * Supplies the notification settings screen with an account count and the primary meter type, plus
 * a state object of four latest-value processors for loading, actions and two screen signals.
 * Account keys come from the accounts data store and are reduced to a count through
 * AccountKeyMapper and AccountKeyCounter. The meter type is fixed as TRADITIONAL when isClickable
 * is set, and otherwise comes from the primary account preference through MeterTypeSelector.
 */
package app.onboarding.notifications

import app.account.data.MeterTypeSelector
import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.account.domain.ProfileDataStore
import app.api.BannerDataSource
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.common.LatestValueProcessor
import app.settings.Settings
import com.solretia.weenergies.models.AccountKey
import com.solretia.weenergies.models.MeterType
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function
import shared.extensions.primaryAccountPreference
import arrow.core.Either
import p.b.d

class NotificationSettingsViewModel(
    val accountsDataStore: AccountsDataStore,
    val profileDataStore: ProfileDataStore,
    val remoteConfig: BannerDataSource,
    val userSettings: Settings) : BaseViewModel<NotificationSettingsViewModel>() {

    var stateLoaded: Boolean = false
    val state = NotificationSettingsState()

    interface Outputs {
        val generalResult: y.b.a<p.b.a<ErrorType, Boolean>>
    }

    fun accountKeysFlowable(): Flowable<p.b.a<DataError, Int>> {
        // Each call builds a new chain from getAccountKeys and converts it with toFlowable.
        return accountsDataStore.getAccountKeys().map(AccountKeyMapper).toFlowable()
    }

    /**
     * This is a getter, not a stored stream: every read calls accountKeysFlowable again and builds
     * a new chain.
     */
    val accountCount: Flowable<p.b.a<DataError, Int>> get() = accountKeysFlowable()

    val meterType: Single<p.b.a<DataError, MeterType>> get() = primaryMeterTypeSingle()

    fun primaryMeterTypeSingle(): Single<p.b.a<DataError, MeterType>> {
        // isClickable is read when this method runs, not at subscription, because Single.just
        // takes its value eagerly.
        return Single.just(remoteConfig.isClickable()).flatMap {
            if (it) {
                // With the flag on, the store is never queried, and the result is always a Right
                // of TRADITIONAL.
                return@flatMap Single.just<p.b.a<DataError, MeterType>>(Either.Right(MeterType.TRADITIONAL))
            } else {
                return@flatMap accountsDataStore.primaryAccountPreference().map(MeterTypeSelector::invoke)
            }
        }
    }

    /**
     * Each instance holds its own four processors; loading, actions and the two screen signals are
     * published separately.
     */
    class NotificationSettingsState : PublisherDeferrer<NotificationSettingsState>() {
        val loadSubject =
            LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
        val actionSubject =
            LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
        val showStormModeScreen =
            LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
        val showNextScreen =
            LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
    }

    object AccountKeyMapper : Function<p.b.a<DataError, List<AccountKey>>, p.b.a<DataError, Int>> {
        /**
         * AccountKeyCounter is handed to d, so an empty key list counts as zero.
         */
        override fun apply(it: p.b.a<DataError, List<AccountKey>>): p.b.a<DataError, Int> = it.d(AccountKeyCounter)
    }
}
