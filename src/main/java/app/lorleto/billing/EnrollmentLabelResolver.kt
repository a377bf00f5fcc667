/*
 * Maps the enrollment flag to a label icon and its matching accessibility string: the enrolled
 * pair for true, the not-enrolled pair for false.
 */
package app.lorleto.billing

import com.wecenergygroup.wps.R

internal object EnrollmentLabelResolver : (Boolean) -> Pair<Int, Int> {
    public override fun invoke(enrolled: Boolean): Pair<Int, Int> {
        return if (enrolled) {
            Pair(R.drawable.ic_label_enrolled, R.string.accessibility_enrolled)
        } else {
            Pair(R.drawable.ic_label_not_enrolled, R.string.accessibility_not_enrolled)
        }
    }
}
