/*
 * Counts a status as actively enrolled only when it is flagged enrolled and also names an enrolled
 * plan.
 */
package app.servicechoice

import com.solretia.weenergies.models.ServiceChoiceStatus

object ActiveEnrollmentPredicate : (ServiceChoiceStatus) -> Boolean {
    override fun invoke(status: ServiceChoiceStatus): Boolean {
        return status.isEnrolled && status.enrolledPlan != null
    }
}
