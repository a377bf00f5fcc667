/*
 * Picks the label drawable and its accessibility string from the enrolled flag. True gives the
 * enrolled pair, and false gives the not-enrolled pair.
 */
package app.servicechoice

import com.wecenergygroup.wps.R

object EnrollmentLabelResolver : (Boolean) -> Pair<Int, Int> {
    override fun invoke(isEnrolled: Boolean): Pair<Int, Int> {
        return if (isEnrolled) {
            R.drawable.ic_label_enrolled to R.string.accessibility_enrolled
        } else {
            R.drawable.ic_label_not_enrolled to R.string.accessibility_not_enrolled
        }
    }
}
