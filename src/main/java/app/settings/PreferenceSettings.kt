/*
 * Implements Settings on one private SharedPreferences file, with one key per property. Getters
 * read with fixed defaults: empty sets, false, -1, or a null login method. Setters each open an
 * editor, put one value and apply it.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences
import com.solretia.weenergies.models.LoginMethodPreference

class PreferenceSettings(context: Context) : Settings {
    companion object {
        /**
         * A process-wide mutable slot for one Settings instance; it starts null.
         */
        var instance: Settings? = null
    }

    /**
     * The file name follows the pattern PreferenceManager uses for default preferences, so values
     * written there land in the same file.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(
        "${context.packageName}_preferences",
        Context.MODE_PRIVATE
    )

    /**
     * The default is non-null, so !! cannot fail. The returned set belongs to SharedPreferences
     * and must not be mutated; build a new set before saving.
     */
    override val doneContextualCards: Set<String>
        get() = prefs.getStringSet("done_contextual_cards", setOf())!!
    override val donePaymentOptionCards: Set<String>
        get() = prefs.getStringSet("done_payment_option_cards", setOf())!!
    /**
     * Backs Settings.walletEnabled.
     */
    override val _hasGoogleWalletPaymentMethod: Boolean
        get() = prefs.getBoolean("has_google_wallet_payment_method", false)
    override val doneBannerCards: Set<String>
        get() = prefs.getStringSet("done_banner_cards", setOf())!!
    override val paymentOptionsSeen: Set<String>
        get() = prefs.getStringSet("has_seen_payment_options", setOf())!!
    override val serviceChoiceSeen: Set<String>
        get() = prefs.getStringSet("has_seen_service_choice", setOf())!!
    /**
     * Gives -1 until setBillNotificationLimit stores a value.
     */
    override val billNotificationLimit: Int
        get() = prefs.getInt("bill_notification_limit", -1)
    override val loginMethodPreference: LoginMethodPreference?
        get() {
            // The enum's name is what gets stored. A saved name that matches no constant yields
            // null, so renaming a constant drops earlier saved choices.
            val savedPreference = prefs.getString("login_preference", "")
            return LoginMethodPreference.values().firstOrNull {
                it.name == savedPreference
            }
        }
    /**
     * Boolean flags read false until their setter first stores true.
     */
    override val isCameraPermissionBlocked: Boolean
        get() = prefs.getBoolean("has_camera_permission_blocked", false)
    override val _hasSetupNotifications: Boolean
        get() = prefs.getBoolean("has_setup_notifications", false)
    override val isSetupAppTour: Boolean
        get() = prefs.getBoolean("setup_app_tour", false)
    /**
     * Gives -1 until a value is stored, like logFileIndex below.
     */
    override val scheduledUsageUpdateDays: Int
        get() = prefs.getInt("scheduled_usage_update_days", -1)
    override val isStormModeOnboarding: Boolean
        get() = prefs.getBoolean("storm_mode_onboarding", false)
    override val logFileIndex: Int
        get() = prefs.getInt("log_file_index", -1)
    override val isFilesPermissionBlocked: Boolean
        get() = prefs.getBoolean("has_files_permission_blocked", false)
    override val isPushNotificationsAllowed: Boolean
        get() = prefs.getBoolean("push_notifications_allowed", false)
    override val isStormModeOnboardingSkipped: Boolean
        get() = prefs.getBoolean("has_skipped_storm_mode_onboarding", false)
    override val isGeneralNotificationsEnabled: Boolean
        get() = prefs.getBoolean("general_notifications_enabled", false)

    /**
     * apply() updates the in-memory map at once and writes to disk in the background, so the
     * getter sees the new set immediately.
     */
    override fun setDoneContextualCards(value: Set<String>) {
        prefs.edit().putStringSet("done_contextual_cards", value).apply()
    }

    override fun setDonePaymentOptionCards(value: Set<String>) {
        prefs.edit().putStringSet("done_payment_option_cards", value).apply()
    }

    /**
     * Written through Settings.walletEnabled as well as directly.
     */
    override fun setGoogleWalletPaymentMethod(value: Boolean) {
        prefs.edit().putBoolean("has_google_wallet_payment_method", value).apply()
    }

    override fun setDoneBannerCards(value: Set<String>) {
        prefs.edit().putStringSet("done_banner_cards", value).apply()
    }

    override fun setPaymentOptionsSeen(value: Set<String>) {
        prefs.edit().putStringSet("has_seen_payment_options", value).apply()
    }

    override fun setServiceChoiceSeen(value: Set<String>) {
        prefs.edit().putStringSet("has_seen_service_choice", value).apply()
    }

    override fun setBillNotificationLimit(value: Int) {
        prefs.edit().putInt("bill_notification_limit", value).apply()
    }

    /**
     * Stores name, the form the loginMethodPreference getter compares against.
     */
    override fun setLoginMethodPreference(value: LoginMethodPreference) {
        prefs.edit().putString("login_preference", value.name).apply()
    }

    override fun setCameraPermissionBlocked(value: Boolean) {
        prefs.edit().putBoolean("has_camera_permission_blocked", value).apply()
    }

    override fun setHasSetupNotifications(value: Boolean) {
        prefs.edit().putBoolean("has_setup_notifications", value).apply()
    }

    override fun setSetupAppTour(value: Boolean) {
        prefs.edit().putBoolean("setup_app_tour", value).apply()
    }

    override fun setScheduledUsageUpdateDays(value: Int) {
        prefs.edit().putInt("scheduled_usage_update_days", value).apply()
    }

    override fun setStormModeOnboarding(value: Boolean) {
        prefs.edit().putBoolean("storm_mode_onboarding", value).apply()
    }

    override fun setLogFileIndex(value: Int) {
        prefs.edit().putInt("log_file_index", value).apply()
    }

    override fun setFilesPermissionBlocked(value: Boolean) {
        prefs.edit().putBoolean("has_files_permission_blocked", value).apply()
    }

    override fun setPushNotificationsAllowed(value: Boolean) {
        prefs.edit().putBoolean("push_notifications_allowed", value).apply()
    }

    /**
     * Also reached through Settings.hasSkippedStormModeOnboarding.
     */
    override fun setStormModeOnboardingSkipped(value: Boolean) {
        prefs.edit().putBoolean("has_skipped_storm_mode_onboarding", value).apply()
    }

    override fun setGeneralNotificationsEnabled(value: Boolean) {
        prefs.edit().putBoolean("general_notifications_enabled", value).apply()
    }
}
