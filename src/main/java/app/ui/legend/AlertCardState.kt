package app.ui.legend

import app.common.ResourceText

/**
 * What the dollar-limit alert card shows.
 */
sealed class AlertCardState

/**
 * No card: the account has no dollar limit to show.
 */
object HiddenAlertState : AlertCardState()

/**
 * The card without usage to measure against the limit yet.
 */
object EmptyAlertState : AlertCardState()

/**
 * The usage of the current period measured against the dollar limit.
 */
data class DollarAlertCardState(
    val message: ResourceText,
    val maxProgress: ResourceText,
    val progressValue: Float,
    val maxProgressValue: Float,
    val progressBarContentDescription: ResourceText,
    val usedAmount: ResourceText,
    val differenceAmount: ResourceText,
    val viewUsageTextVisible: Boolean
) : AlertCardState()
