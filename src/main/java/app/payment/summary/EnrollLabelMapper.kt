/*
 * Maps an enrollment flag to a button label: manage when enrolled, learn_more_and_enroll
 * otherwise.
 */
package app.payment.summary

import app.common.ResourceText
import com.wecenergygroup.wps.R

object EnrollLabelMapper : (Boolean) -> ResourceText {
    override fun invoke(isEnrolled: Boolean): ResourceText {
        val label = if (isEnrolled) {
            R.string.manage
        } else {
            R.string.learn_more_and_enroll
        }
        return ResourceText(label)
    }
}
