package com.solretia.weenergies.screens.error

import app.common.ResourceText
import com.wecenergygroup.wps.R

/**
 * The errors that cover the whole screen, with the title and body they show. exitOnFinish: closing
 * the screen leaves the app rather than returning to it.
 */
enum class FullScreenErrorType(
    var titleResource: ResourceText,
    var bodyResource: ResourceText,
    val exitOnFinish: Boolean
) {
    NO_INTERNET(
        ResourceText(R.string.application_have_not_internet_connection_title),
        ResourceText(R.string.error_app_without_internet_message),
        false
    ),
    MAINTENANCE(
        ResourceText(R.string.application_in_maintenance),
        ResourceText(R.string.meesage_for_inconvenience),
        true
    ),
    UNAVAILABLE(
        ResourceText(R.string.application_unavailable_title),
        ResourceText(R.string.application_unavailable_message),
        true
    ),
    GENERAL(
        ResourceText(R.string.error_dialog_general_error_title),
        ResourceText(R.string.error_dialog_general_error_message),
        false
    );

    /** Support can help unless the device is offline. */
    val showSupportText: Boolean get() = this != NO_INTERNET

    /** After maintenance or an outage of the service the session starts over. */
    val resetSessionOnRetry: Boolean get() = exitOnFinish

    /** The close button leaves the screen (ExitScreenHandler: EXIT or DEFAULT by exitOnFinish). */
    val toolbarButtonClickListener: (app.login.SessionViewModel) -> Unit get() = app.login.ExitScreenHandler
}
