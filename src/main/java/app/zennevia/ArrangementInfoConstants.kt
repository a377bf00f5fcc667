/*
 * Holds one shared InfoCarouselCard, built on first access, whose text comes from
 * R.string.payment_arrangements_information.
 */
package app.zennevia

import app.common.ResourceText
import app.payment.summary.InfoCarouselCard
import com.wecenergygroup.wps.R

object ArrangementInfoConstants {
    val info = InfoCarouselCard(
        1,
        null,
        ResourceText.EMPTY,
        ResourceText(
            R.string.payment_arrangements_information,
        )
    )
}
