/*
 * Defines the three fixed cards for the enrollment info carousel, each with a number from 1 to 3,
 * an icon drawable and title and body string resources.
 */
package app.lorleto.billing

import app.common.ResourceText
import app.payment.summary.InfoCarouselCard
import com.wecenergygroup.wps.R

object EnrollmentCards {
    val firstCard: InfoCarouselCard = InfoCarouselCard(1, R.drawable.ic_folder, ResourceText(R.string.lorleto_card1_title), ResourceText(R.string.lorleto_card1_body))
    val secondCard: InfoCarouselCard = InfoCarouselCard(2, R.drawable.ic_lock, ResourceText(R.string.lorleto_card2_title), ResourceText(R.string.lorleto_card2_body))
    val thirdCard: InfoCarouselCard = InfoCarouselCard(3, R.drawable.ic_earth, ResourceText(R.string.lorleto_card3_title), ResourceText(R.string.lorleto_card3_body))
}
