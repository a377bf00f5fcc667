/*
 * Declares the app's persisted settings as read-only properties, each paired with an explicit
 * setter. Two read-write properties each route through one such getter-setter pair, so both names
 * reach the same stored value.
 */
package app.settings

import com.solretia.weenergies.models.LoginMethodPreference

interface Settings {
    val doneContextualCards: Set<String>
    val donePaymentOptionCards: Set<String>
    /**
     * Read by walletEnabled, whose setter calls setGoogleWalletPaymentMethod.
     */
    val _hasGoogleWalletPaymentMethod: Boolean
    val doneBannerCards: Set<String>
    val paymentOptionsSeen: Set<String>
    val serviceChoiceSeen: Set<String>
    /**
     * PreferenceSettings returns -1 for this and the other Int settings until one is stored.
     */
    val billNotificationLimit: Int
    /**
     * Null in PreferenceSettings when the stored name matches no constant.
     */
    val loginMethodPreference: LoginMethodPreference?
    val isCameraPermissionBlocked: Boolean
    val _hasSetupNotifications: Boolean
    val isSetupAppTour: Boolean
    val scheduledUsageUpdateDays: Int
    val isStormModeOnboarding: Boolean
    val logFileIndex: Int
    val isFilesPermissionBlocked: Boolean
    val isPushNotificationsAllowed: Boolean
    val isStormModeOnboardingSkipped: Boolean
    val isGeneralNotificationsEnabled: Boolean

    /**
     * Each setter persists one property, and the matching getter reads the new value back.
     */
    fun setDoneContextualCards(value: Set<String>)
    fun setDonePaymentOptionCards(value: Set<String>)
    fun setGoogleWalletPaymentMethod(value: Boolean)
    fun setDoneBannerCards(value: Set<String>)
    fun setPaymentOptionsSeen(value: Set<String>)
    fun setServiceChoiceSeen(value: Set<String>)
    fun setBillNotificationLimit(value: Int)
    fun setLoginMethodPreference(value: LoginMethodPreference)
    fun setCameraPermissionBlocked(value: Boolean)
    fun setHasSetupNotifications(value: Boolean)
    fun setSetupAppTour(value: Boolean)
    fun setScheduledUsageUpdateDays(value: Int)
    fun setStormModeOnboarding(value: Boolean)
    fun setLogFileIndex(value: Int)
    fun setFilesPermissionBlocked(value: Boolean)
    fun setPushNotificationsAllowed(value: Boolean)
    fun setStormModeOnboardingSkipped(value: Boolean)
    fun setGeneralNotificationsEnabled(value: Boolean)

    /**
     * Alias for isStormModeOnboardingSkipped. Reads and writes go through that getter and its
     * setter, so the two names never disagree.
     */
    var hasSkippedStormModeOnboarding: Boolean
        get() = isStormModeOnboardingSkipped
        set(value) = setStormModeOnboardingSkipped(value)

    /** Whether Google Pay is kept as a payment method, under the name the chooser sets it by. */
    var walletEnabled: Boolean
        get() = _hasGoogleWalletPaymentMethod
        set(value) = setGoogleWalletPaymentMethod(value)
}
