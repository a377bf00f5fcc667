/*
 * Picks the button text from enrollment: manage when enrolled, learn_more_and_enroll otherwise.
 */
package app.payment.summary

import app.common.ResourceText
import com.wecenergygroup.wps.R

internal object ManageButtonText : (Boolean) -> ResourceText {
    override fun invoke(enrolled: Boolean): ResourceText {
        return when {
            enrolled -> ResourceText(R.string.manage)
            else -> ResourceText(R.string.learn_more_and_enroll)
        }
    }
}
