/*
 * Display data for a payment option card: an icon and four text values, all held as Int.
 */
package app.overview.cards

data class UIPaymentOptionCard(
    val iconId: Int,
    val title: Int,
    val message: Int,
    val primaryButtonText: Int,
    val secondaryButtonText: Int)
