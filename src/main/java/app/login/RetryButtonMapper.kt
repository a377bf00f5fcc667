/*
 * Picks the retry button label. A true flag gives the try-again text; false gives
 * ResourceText.EMPTY.
 */
package app.login

import app.common.ResourceText
import com.wecenergygroup.wps.R

object RetryButtonMapper : (Boolean) -> ResourceText {

    override fun invoke(causedByFailedNetworkCall: Boolean): ResourceText {
        return if (causedByFailedNetworkCall) {
            ResourceText(R.string.error_dialog_general_try_again_button)
        } else {
            ResourceText.EMPTY
        }
    }
}
