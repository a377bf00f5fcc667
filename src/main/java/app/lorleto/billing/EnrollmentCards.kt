package app.lorleto.billing

import app.common.StringResource
import app.payment.summary.InfoCarouselCard
import com.wecenergygroup.wps.R

/**
 * Three fixed carousel cards numbered 1, 2 and 3. Each pairs an icon with a title string and a
 * body string.
 */
object EnrollmentCards {
    val folderCard: InfoCarouselCard = InfoCarouselCard(1, R.drawable.ic_folder, StringResource(R.string.lorleto_card1_title), StringResource(R.string.lorleto_card1_body))
    val lockCard: InfoCarouselCard = InfoCarouselCard(2, R.drawable.ic_lock, StringResource(R.string.lorleto_card2_title), StringResource(R.string.lorleto_card2_body))
    val earthCard: InfoCarouselCard = InfoCarouselCard(3, R.drawable.ic_earth, StringResource(R.string.lorleto_card3_title), StringResource(R.string.lorleto_card3_body))
}
