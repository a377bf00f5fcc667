/*
 * Picks the dialog button text from a flag: true gives the support-options string, false gives the
 * general try-again string.
 */
package app.login

import app.common.ResourceText
import com.wecenergygroup.wps.R

object BooleanToDialogText: (Boolean)-> ResourceText {
    override fun invoke(hasSupport: Boolean): ResourceText {

        return when (hasSupport) {
            true -> ResourceText(R.string.view_support_options)
            else -> ResourceText(R.string.error_dialog_general_try_again_button)
        }
    }
}
