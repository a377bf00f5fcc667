/*
 * Reads only the enrolled flag. Unlike ActiveEnrollmentPredicate, it does not also require an
 * enrolled plan.
 */
package app.servicechoice

import com.solretia.weenergies.models.ServiceChoiceStatus

object EnrolledStatusPredicate : (ServiceChoiceStatus) -> Boolean {
    override fun invoke(status: ServiceChoiceStatus): Boolean {
        return status.isEnrolled
    }
}
