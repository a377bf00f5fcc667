/*
 * Picks the label icon and its accessibility text for autopay, returned as a pair of drawable and
 * string resource ids; being enrolled decides first, and only then do the ineligibility reasons
 * matter.
 */
package app.payment.summary

import com.solretia.weenergies.models.AutopayStatus
import com.wecenergygroup.wps.R

internal object AutopayLabel : (Boolean, AutopayStatus) -> Pair<Int, Int> {
    override fun invoke(enrolled: Boolean, status: AutopayStatus): Pair<Int, Int> {
        return when {
            enrolled -> {
                Pair(R.drawable.ic_label_enrolled, R.string.accessibility_enrolled)
            }
            // A null content or null reasons list counts as empty, so an unenrolled account with
            // no known reasons shows not enrolled, not ineligible.
            status.content?.ineligibilityReasons?.isEmpty() ?: true -> {
                Pair(R.drawable.ic_label_not_enrolled, R.string.accessibility_not_enrolled)
            }
            else -> {
                Pair(R.drawable.ic_label_ineligible, R.string.accessibility_ineligible)
            }
        }
    }
}
