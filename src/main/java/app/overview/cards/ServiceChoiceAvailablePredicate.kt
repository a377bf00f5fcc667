/*
 * True only for a status that is eligible and not enrolled; an eligible account that is already
 * enrolled gives false.
 */
package app.overview.cards

import com.solretia.weenergies.models.ServiceChoiceStatus

object ServiceChoiceAvailablePredicate : Function1<ServiceChoiceStatus, Boolean> {
  override fun invoke(status: ServiceChoiceStatus): Boolean =
      !status.isEnrolled && status.isEligible
}
