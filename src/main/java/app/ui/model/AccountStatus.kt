package app.ui.model

import androidx.annotation.DrawableRes
import app.common.ResourceText

/**
 * Model for an account status.
 */
sealed class AccountStatus(
    @DrawableRes val iconResId: Int,
    val message: ResourceText,
    val priority: Long
) {
}
