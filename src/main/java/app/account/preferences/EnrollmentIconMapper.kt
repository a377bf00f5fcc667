/*
 * Picks the enrolled label drawable only for a true flag, while false and null both get the
 * not-enrolled drawable.
 */
package app.account.preferences

import com.wecenergygroup.wps.R

internal object EnrollmentIconMapper : (Boolean?) -> Int {
    override fun invoke(billFormatIsEnrolledFlag: Boolean?): Int = when (billFormatIsEnrolledFlag) {
        true -> R.drawable.ic_label_enrolled
        else -> R.drawable.ic_label_not_enrolled
    }
}
