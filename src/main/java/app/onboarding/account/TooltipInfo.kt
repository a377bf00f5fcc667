/*
 * Carries five resource ids for one tooltip, the payload of tooltipSubject.
 */
package app.onboarding.account

data class TooltipInfo(
    val toolbarTitleId: Int,
    val titleId: Int,
    val descriptionId: Int,
    val imageTitleId: Int,
    val imageDrawableId: Int
)
