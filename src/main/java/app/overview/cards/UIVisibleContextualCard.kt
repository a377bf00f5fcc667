/*
 * Display data for a visible contextual card that extends UIContextualCard; unlike the other UI
 * cards, its message is a ResourceText rather than an Int.
 */
package app.overview.cards

import app.common.ResourceText
import com.solretia.weenergies.models.ContextualCardState

data class UIVisibleContextualCard(
    val cardState: ContextualCardState,
    val iconId: Int,
    val title: Int,
    val message: ResourceText,
    val primaryButtonText: Int,
    val secondaryButtonText: Int
) : UIContextualCard()
