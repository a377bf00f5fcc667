/*
 * Models each user-facing error as a subtype of one sealed class, so a `when` over `ErrorType`
 * must handle every case listed here. Each subtype supplies a title and a message as
 * `ResourceText`, plus a `tag` string that names the error. Fixed errors are singleton objects.
 * Errors whose text or tag depends on runtime data are data classes. Examples of such data are a
 * card brand, a decline code, the last four digits of a card, a minimum amount or caller-built
 * text. Any subtype that does not override `tag` reports the base default `"error_general"`.
 */
package app.base

import app.common.ResourceText
import app.analytics.toU1Currency
import com.wecenergygroup.wps.BuildConfig
import com.wecenergygroup.wps.R

/**
 * Being sealed, new errors can only be added in this file. Adding one makes every exhaustive
 * `when` over `ErrorType` elsewhere fail to compile until it handles the new case.
 */
sealed class ErrorType {
    /**
     * Some subtypes set this to `ResourceText.EMPTY`, so a title may be blank. The `ZenneVia` and
     * `CustomizePaAmountTooSmall` errors rely on the message alone.
     */
    abstract val title: ResourceText
    /**
     * May carry format arguments, either plain values or nested `ResourceText`, so it must be
     * resolved by whatever turns `ResourceText` into displayed text.
     */
    abstract val message: ResourceText

    /** Tag identifying the error */
    open val tag: String? = "error_general"

    /**
     * The message passes the support phone resource as a nested `ResourceText` argument rather
     * than a resolved string. The phone text is therefore looked up only when the message itself
     * is resolved.
     */
    object AddAccountGenericError : ErrorType() {
        override val title = ResourceText(R.string.error_add_account_generic_title)
        override val message = ResourceText(R.string.error_add_account_generic_message, ResourceText(R.string.technical_support_phone_number))
        override val tag = "error_account_help"
    }

    /**
     * Has the same title and message shape as `AddAccountStillUnableToFindError`, but no phone
     * argument. Its tag `"error_account_entry"` differs from the follow-up error's
     * `"error_account_entry_final"`.
     */
    object AddAccountUnableToFindError : ErrorType() {
        override val title = ResourceText(R.string.error_add_account_unable_to_find_title)
        override val message = ResourceText(R.string.error_add_account_unable_to_find_message)
        override val tag = "error_account_entry"
    }

    /**
     * Its message includes the support phone number as a nested resource, just as
     * `AddAccountGenericError` does.
     */
    object AddAccountStillUnableToFindError : ErrorType() {
        override val title = ResourceText(R.string.error_add_account_still_unable_to_find_title)
        override val message = ResourceText(R.string.error_add_account_still_unable_to_find_message, ResourceText(R.string.technical_support_phone_number))
        override val tag = "error_account_entry_final"
    }

    object AddAccountAlreadyAddedError : ErrorType() {
        override val title = ResourceText(R.string.error_add_account_already_added_title)
        override val message = ResourceText(R.string.error_add_account_already_added_message)
        override val tag = "error_account_already_added"
    }

    object SsnFeinIncorrectError : ErrorType() {
        override val title = ResourceText(R.string.error_add_account_last_4_ssn_fein_incorrect_title)
        override val message = ResourceText(R.string.error_add_account_last_4_ssn_fein_incorrect_message)
        override val tag = "error_ssn_fein"
    }

    object ActivationCodeIncorrectError : ErrorType() {
        override val title = ResourceText(R.string.error_increase_access_activation_code_incorrect_title)
        override val message = ResourceText(R.string.error_increase_access_activation_code_incorrect_message)
        override val tag = "error_activation_code"
    }

    object AchRoutingNotFoundError : ErrorType() {
        override val title = ResourceText(R.string.error_billing_unable_to_find_routing_number_title)
        override val message = ResourceText(R.string.error_billing_unable_to_find_routing_number_message)
        override val tag = "error_ach_routing"
    }

    object AddAchConnectivityError : ErrorType() {
        override val title = ResourceText(R.string.error_billing_add_ach_connectivity_issues_title)
        override val message = ResourceText(R.string.error_billing_add_ach_connectivity_issues_message)
        override val tag = "error_add_ach"
    }

    /**
     * Shares the tag `"error_add_card"` with `CardUnableToAddError`. Code that branches on `tag`
     * alone cannot tell these two apart.
     */
    object AddCardConnectivityError : ErrorType() {
        override val title = ResourceText(R.string.error_billing_add_card_connectivity_issues_title)
        override val message = ResourceText(R.string.error_billing_add_card_connectivity_issues_message)
        override val tag = "error_add_card"
    }

    /**
     * `title` and `message` are computed once when the instance is built. Equality depends only on
     * `brand`, since it is the sole constructor property. The comparison with `"Unknown"` is exact
     * and case-sensitive. `"Unknown"` selects the unknown-brand title, while `"Amex"` selects the
     * unaccepted-brand title with `"Amex"` as its argument. `"unknown"` in lower case also takes
     * the second branch.
     */
    data class AddCardUnacceptableBrand(private val brand: String) : ErrorType() {
        override val tag = "error_card_type"
        /**
         * The brand string is passed unchanged as the format argument, so an empty brand yields
         * the unaccepted-brand title with an empty argument.
         */
        override val title =
            if (brand == "Unknown") ResourceText(R.string.error_billing_add_card_unknown_brand_title)
            else ResourceText(R.string.error_billing_add_card_unaccepted_brand_title, brand)
        // The nsg and pgl flavors show the "add Visa" variant of the message
        override val message =
            if (BuildConfig.FLAVOR == "nsg" || BuildConfig.FLAVOR == "pgl") ResourceText(R.string.error_billing_add_card_unaccepted_brand_message_add_visa)
            else ResourceText(R.string.error_billing_add_card_unaccepted_brand_message)
    }

    object CardDeclinedError : ErrorType() {
        override val title = ResourceText(R.string.error_card_declined_title)
        override val message = ResourceText(R.string.error_card_declined_message)
        override val tag = "error_card_declined"
    }

    object CardExpiredError : ErrorType() {
        override val title = ResourceText(R.string.error_card_expired_title)
        override val message = ResourceText(R.string.error_card_expired_message)
        override val tag = "error_card_expired"
    }

    object CardUnableToValidateError : ErrorType() {
        override val title = ResourceText(R.string.error_card_unable_to_validate_title)
        override val message = ResourceText(R.string.error_card_unable_to_validate_message)
        override val tag = "error_card_validation"
    }

    /**
     * Uses the same tag as `AddCardConnectivityError`, although its title and message differ.
     */
    object CardUnableToAddError : ErrorType() {
        override val title = ResourceText(R.string.error_card_unable_to_add_title)
        override val message = ResourceText(R.string.error_card_unable_to_add_message)
        override val tag = "error_add_card"
    }

    object NotificationPreferencesBbAdjustmentError : ErrorType() {
        override val title = ResourceText(R.string.error_notification_preferences_bb_adjustment_title)
        override val message = ResourceText(R.string.error_notification_preferences_bb_adjustment_message)
        override val tag = "error_save_bb_adj_notif_prefs"
    }

    /**
     * Has no tag override, so its tag is `"error_general"`. Its message reuses the budget billing
     * unenrollment body, which `AutomaticPaymentEnrollError` also uses.
     */
    object AutomaticPaymentUnenrollmentError : ErrorType() {
        override val title = ResourceText(R.string.automatic_payment_unenrollment_error_dialog_title)
        override val message = ResourceText(R.string.budget_billing_unenrollment_error_dialog_body)
    }

    /**
     * Reports the default `"error_general"` tag, like the other automatic payment errors here.
     */
    object AutomaticPaymentEnrollUpdateError : ErrorType() {
        override val title =
            ResourceText(R.string.automatic_payment_enroll_update_error_title)
        override val message =
            ResourceText(R.string.automatic_payment_enroll_update_error_body)
    }

    /**
     * Its title is specific to enrollment, but it shares its message resource with
     * `AutomaticPaymentUnenrollmentError`.
     */
    object AutomaticPaymentEnrollError : ErrorType() {
        override val title =
            ResourceText(R.string.automatic_payment_enroll_generic_error_title)
        override val message = ResourceText(R.string.budget_billing_unenrollment_error_dialog_body)
    }


    /**
     * The tag is built by string interpolation of the caller's code. A code of `"05"` gives
     * `"card_declined_05"`, and an empty code gives `"card_declined_"`. All other decline codes
     * without their own subtype share one title and message, and they differ only by this tag.
     */
    data class PaymentDeclinedGeneralError(val code: String) : ErrorType() {
        override val title = ResourceText(R.string.error_declined_title)
        override val message = ResourceText(R.string.error_declined_general_error)
        override val tag = "card_declined_$code"
    }

    object PaymentDeclinedCardNotSupported : ErrorType() {
        override val title = ResourceText(R.string.error_declined_title)
        override val message = ResourceText(R.string.error_declined_not_supported)
        override val tag = "card_declined_card_not_supported"
    }

    object PaymentDeclinedCardVelocityExceeded : ErrorType() {
        override val title = ResourceText(R.string.error_declined_title)
        override val message = ResourceText(R.string.error_declined_exceeded_balance)
        override val tag = "card_declined_card_velocity_exceeded"
    }

    object PaymentDeclinedDuplicateTransaction : ErrorType() {
        override val title = ResourceText(R.string.error_declined_duplicate_transactions_title)
        override val message = ResourceText(R.string.error_declined_duplicate_transactions_text)
        override val tag = "card_declined_duplicate_transaction"
    }

    /**
     * The title receives `last4Digits` as its format argument, while the tag stays fixed. Two
     * instances are equal only when their digits match.
     */
    data class PaymentDeclinedCardExpired(val last4Digits: String) : ErrorType() {
        override val title = ResourceText(R.string.error_declined_expired_title, last4Digits)
        override val message = ResourceText(R.string.error_declined_expired_message)
        override val tag = "card_declined_expired_card"
    }

    /**
     * The tag is taken entirely from the caller instead of a fixed string. It is typed `String?`
     * but is always assigned a non-null `String`, so it is never the `"error_general"` default.
     */
    data class PaymentDeclinedIncorrectCVC(val errorTag: String) : ErrorType() {
        override val title = ResourceText(R.string.error_declined_title)
        override val message = ResourceText(R.string.error_declined_incorrect_cvc)
        override val tag: String? = errorTag
    }

    /**
     * As with the incorrect CVC case, the caller chooses the tag. The title and message are fixed.
     */
    data class PaymentDeclinedIncorrectNumber(val errorTag: String) : ErrorType() {
        override val title = ResourceText(R.string.error_declined_title)
        override val message = ResourceText(R.string.error_declined_incorrect_number)
        override val tag: String? = errorTag
    }

    object PaymentDeclinedIncorrectZip : ErrorType() {
        override val title = ResourceText(R.string.error_declined_title)
        override val message = ResourceText(R.string.error_declined_incorrect_zip)
        override val tag = "card_declined_incorrect_zip"
    }

    object PaymentDeclinedInsufficientFunds : ErrorType() {
        override val title = ResourceText(R.string.error_declined_title)
        override val message = ResourceText(R.string.error_declined_insufficient_funds)
        override val tag = "card_declined_insufficient_funds"
    }

    object PaymentDeclinedInvalidExpiryYear : ErrorType() {
        override val title = ResourceText(R.string.error_declined_title)
        override val message = ResourceText(R.string.error_declined_incorrect_expiration_date)
        override val tag = "card_declined_invalid_expiry_year"
    }

    object PaymentDeclinedProcessingError : ErrorType() {
        override val title = ResourceText(R.string.error_declined_title)
        override val message = ResourceText(R.string.error_declined_processing_error)
        override val tag = "card_declined_processing_error"
    }

    /**
     * The caller provides the tag, so one authorization failure can be reported under different
     * tags while showing the same text.
     */
    data class PaymentDeclinedUnableToAuthorize(val errorTag: String) : ErrorType() {
        override val title = ResourceText(R.string.error_declined_title)
        override val message = ResourceText(R.string.error_declined_authorization)
        override val tag: String? = errorTag
    }

    object PaymentDeclinedWithdrawalCountLimitExceeded : ErrorType() {
        override val title = ResourceText(R.string.error_declined_title)
        override val message = ResourceText(R.string.error_declined_withdrawal_limit)
        override val tag = "card_declined_withdrawal_count_limit_exceeded"
    }

    /**
     * Differs from `AutomaticPaymentUnenrollmentError` only in its message resource, which is the
     * automatic payment unenrollment body. Both share the same title and the default tag.
     */
    object AutomaticPaymentUnenrollmentErrorDialog : ErrorType() {
        override val title =
            ResourceText(R.string.automatic_payment_unenrollment_error_dialog_title)
        override val message =
            ResourceText(R.string.automatic_payment_unenrollment_error_dialog_body)
    }

    /**
     * Title is `EMPTY`, so only the message carries the down payment text. It has no formatted
     * amount, unlike `CustomizePaAmountTooSmall`.
     */
    object ZenneViaDownPaymentSmallError : ErrorType() {
        override val title = ResourceText.EMPTY
        override val message = ResourceText(R.string.payment_arrangements_down_payment_small_error)
    }

    object ZenneViaDownPaymentLargeError : ErrorType() {
        override val title = ResourceText.EMPTY
        override val message = ResourceText(R.string.payment_arrangements_down_payment_large_error)
    }

    /**
     * `min` is formatted once at construction with `toU1Currency`. That result becomes the
     * message's format argument, so the displayed amount is fixed for this instance. The tag is
     * the default `"error_general"`.
     */
    data class CustomizePaAmountTooSmall(private val min: Double) : ErrorType() {
        override val title = ResourceText.EMPTY
        override val message =
            ResourceText(R.string.payment_arrangements_monthly_payment_small_error,
                min.toU1Currency())
    }

    /**
     * Message-only error with a blank title and no amount argument.
     */
    object ZenneViaMonthlyPaymentLargeError : ErrorType() {
        override val title = ResourceText.EMPTY
        override val message = ResourceText(R.string.payment_arrangements_monthly_payment_large_error)
    }

    /**
     * Lets callers build an error from arbitrary title and message text. Because `tag` is not
     * overridden, every instance reports `"error_general"`.
     */
    data class ErrorDialog(override val title: ResourceText, override val message: ResourceText) : ErrorType()
    /**
     * The only subtype with a third text field, `positive`. Code reading only `title` and
     * `message` will not see it. Its tag also defaults to `"error_general"`.
     */
    data class ConfirmationDialog(override val title: ResourceText,
                                  override val message: ResourceText,
                                  val positive: ResourceText) : ErrorType()

    /**
     * Uses the default tag, like the other app-level errors that follow.
     */
    object NoInternetConnectionError : ErrorType() {
        override val title = ResourceText(R.string.application_have_not_internet_connection_title)
        override val message = ResourceText(R.string.error_app_without_internet_message)
    }

    object ForcedUpgradeError : ErrorType() {
        override val title = ResourceText(R.string.error_forced_upgrade_title)
        override val message = ResourceText(R.string.error_forced_upgrade_description)
    }

    object ApplicationUnavailableError : ErrorType() {
        override val title = ResourceText(R.string.application_unavailable_title)
        override val message = ResourceText(R.string.application_unavailable_message)
    }

    /**
     * `errorMessage` and `errorDescription` are stored as public properties, and they take part in
     * equality. The title and message are fixed resources, and neither includes these strings.
     */
    data class NeedsMaintenance(val errorMessage: String, val errorDescription: String) : ErrorType() {
        override val title = ResourceText(R.string.application_in_maintenance)
        override val message = ResourceText(R.string.meesage_for_inconvenience)
    }

    /**
     * A fixed fallback title and message, tagged with the default `"error_general"`.
     */
    object GeneralError : ErrorType() {
        override val title = ResourceText(R.string.error_dialog_general_error_title)
        override val message = ResourceText(R.string.error_dialog_general_error_message)
    }
}
