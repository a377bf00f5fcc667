/*
 * Holds one carousel card: its index, an optional icon, a title and a body.
 */
package app.payment.summary

import app.common.ResourceText

data class InfoCarouselCard(val index: Int, val icon: Int?, val title: ResourceText, val body: ResourceText)
