package app.auth.openid

import app.account.domain.DataError
import app.api.BannerDataSource
import app.logging.Logger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.solretia.weenergies.models.BannerCard
import com.solretia.weenergies.utils.enumWithDefaultTypeAdapterFactory
import arrow.core.Either as Result
import io.reactivex.Single

/**
 * Reads banner and feature values from Firebase Remote Config; every key falls back to its enum
 * default.
 */
internal class RemoteConfigRepository(val remoteConfig: FirebaseRemoteConfig) : BannerDataSource {

    init {
        // Registers the enum defaults so that lookups return them until fetched values are
        // activated.
        remoteConfig.setDefaultsAsync(RemoteConfigKey.defaults)
    }

    /**
     * An expiration of 0 treats any cached values as stale, so each subscription fetches and
     * activates.
     */
    override fun observeBanners(): Single<Result<DataError, Unit>> = Single.create(FrcFetchEmitter(this, 0L))
        .doAfterSuccess(FetchRefreshLogger.instance)

    override fun isVisible(): Boolean = getBooleanFlag(RemoteConfigKey.ADVANCED_OUTAGE_TOGGLE)

    override fun isDismissible(): Boolean = getBooleanFlag(RemoteConfigKey.AUTOPAY_TOGGLE)

    override fun isExpanded(): Boolean = getBooleanFlag(RemoteConfigKey.STORM_MODE_OUTAGES_ONLY_TOGGLE)

    override fun isEnabled(): Boolean = getBooleanFlag(RemoteConfigKey.PAPER_FREE_AUTOENROLL)

    override fun getTitle(): String = getStringFlag(RemoteConfigKey.OUTAGE_AND_PAYMENT_ELECTRIC_INTRO)

    override fun getMessage(): String = getStringFlag(RemoteConfigKey.OUTAGE_AND_PAYMENT_GASOPCO_INTRO)

    override fun isDismissed(): Boolean = getBooleanFlag(RemoteConfigKey.SERVICE_CHOICE_TOGGLE)

    /** This method either returns cached values or fetches and updates new values if the cache is expired.
     * @param expirationDuration Duration of time to wait before considering the cache invalid.
     */
    override fun observeBanner(expirationDuration: Long) = Single.create(FrcFetchEmitter(this, expirationDuration)).doAfterSuccess(FetchSuccessLogger.instance)

    override fun isClickable(): Boolean = getBooleanFlag(RemoteConfigKey.STORM_MODE_TOGGLE)

    override fun getActionLabel(): String = getStringFlag(RemoteConfigKey.OUTAGE_AND_PAYMENT_GAS_INTRO)

    /**
     * Returns the valid banner cards. Bad remote JSON falls back to the bundled default. If both
     * fail to parse, the list is empty.
     */
    override fun getBanners(): List<BannerCard> {
        val listType = BannerCardListType().type
        val banners: List<BannerCard>? = try {
            gson.fromJson<List<BannerCard>>(getStringFlag(RemoteConfigKey.BANNER_CARDS), listType)
        } catch (ex: JsonSyntaxException) {
            // Logs the raw remote value so malformed JSON can be found.
            Logger.broadcast.error("Unable to parse JSON: " + getStringFlag(RemoteConfigKey.BANNER_CARDS))
            // Fall back to the bundled default value
            try {
                // The default for BANNER_CARDS is "[]", so this normally gives an empty list.
                gson.fromJson<List<BannerCard>>(RemoteConfigKey.BANNER_CARDS.defaultValue as String, listType)
            } catch (fallbackEx: JsonSyntaxException) {
                null
            }
        }
        // Cards that fail isValid are dropped, and a null result becomes an empty list.
        return banners
            ?.filter(BannerCard::isValid)
            .orEmpty()
    }

    override fun getLinkUrl(): String = getStringFlag(RemoteConfigKey.OUTAGE_ONLY_ELECTRIC_INTRO)

    override fun isPrimary() = getBooleanFlag(RemoteConfigKey.BUDGET_BILLING_TOGGLE)

    override fun isRequired(): Boolean = getBooleanFlag(RemoteConfigKey.PAY_ARRANGEMENTS_TOGGLE)

    override fun getFooter() = getStringFlag(RemoteConfigKey.OUTAGE_ONLY_GAS_INTRO)

    /**
     * This is set after the init block runs, so init must not use gson.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapterFactory(enumWithDefaultTypeAdapterFactory)
        .create()

    /**
     * Looks up a boolean value for the specified boolean parameter name from the values that are currently active.
     *
     * @param flag The enum associated with the flag to return
     * @return the boolean associated with the provided flag, false if the value could not be converted into a Boolean.
     */
    private fun getBooleanFlag(flag: RemoteConfigKey): Boolean {
        val key = flag.configName
        return remoteConfig.getBoolean(key)
    }

    /**
     * Retrieve a string stored in Remote Config.
     * @param flag The enum associated with the flag to return
     * @return The string value of the flag. If it is not found, return an empty string.
     */
    private fun getStringFlag(flag: RemoteConfigKey): String {
        val key = flag.configName

        return remoteConfig.getString(key)
    }

    /**
     * Each configName is the Remote Config parameter key. Each defaultValue type must match its
     * getter: Boolean for toggles, String for text and JSON.
     */
    enum class RemoteConfigKey(val configName: String, internal val defaultValue: Any) {

        ADVANCED_OUTAGE_TOGGLE(
            configName = "advancedOutageToggle",
            defaultValue = false
        ),
        BANNER_CARDS(
            configName = "bannerCards",
            defaultValue = "[]"
        ),
        PAPER_FREE_AUTOENROLL(
            configName = "lorleToAutoEnroll",
            defaultValue = false
        ),
        BUDGET_BILLING_TOGGLE(
            configName = "budgetBillingToggle",
            defaultValue = false
        ),
        AUTOPAY_TOGGLE(
            configName = "automaticPaymentToggle",
            defaultValue = false
        ),
        PAY_ARRANGEMENTS_TOGGLE(
            configName = "payArrangementsToggle",
            defaultValue = false
        ),
        SERVICE_CHOICE_TOGGLE(
            configName = "serviceChoiceToggle",
            defaultValue = false
        ),
        STORM_MODE_TOGGLE(
            configName = "stormModeToggle",
            defaultValue = false
        ),
        STORM_MODE_OUTAGES_ONLY_TOGGLE(
            configName = "stormModeNoBillingsAndPaymentsToggle",
            defaultValue = false
        ),
        OUTAGE_ONLY_ELECTRIC_INTRO(
            configName = "outageOnlyElectricIntroText",
            defaultValue = ""
        ),
        OUTAGE_ONLY_GAS_INTRO(
            configName = "outageOnlyGasIntroText",
            defaultValue = ""
        ),
        OUTAGE_AND_PAYMENT_ELECTRIC_INTRO(
            configName = "outageAndPaymentElectricIntroText",
            defaultValue = ""
        ),
        OUTAGE_AND_PAYMENT_GAS_INTRO(
            configName = "outageAndPaymentGasIntroText",
            defaultValue = ""
        ),
        OUTAGE_AND_PAYMENT_GASOPCO_INTRO(
            configName = "outageAndPaymentGasOpCoIntroText",
            defaultValue = ""
        );

        companion object {
            /**
             * Two entries with the same configName would leave only the last default in the map.
             */
            val defaults: Map<String, Any> = values().associate { it.configName to it.defaultValue }
        }
    }
}
