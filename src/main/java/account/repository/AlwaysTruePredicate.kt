/*
 * Predicate that accepts every plan add-on, so filtering keeps them all.
 */
package account.repository

import com.solretia.weenergies.models.SCPlanAddOn

object AlwaysTruePredicate : (SCPlanAddOn) -> Boolean {
    override fun invoke(it: SCPlanAddOn) = true
}
