/*
 * Decides whether a plan add-on applies. It does so when some plan attribute has the add-on's
 * reference name and has value text; an empty attribute list matches nothing.
 */
package account.repository

import com.solretia.weenergies.models.SCAttribute
import com.solretia.weenergies.models.SCPlanAddOn

class AddOnAttributeMatcher(
    private val planAttributes: List<SCAttribute>
) : (SCPlanAddOn) -> Boolean {
    override fun invoke(planAddOn: SCPlanAddOn) =
        planAttributes.any {
            it.attributeName == planAddOn.referenceName && it.hasValueText
        }
}
