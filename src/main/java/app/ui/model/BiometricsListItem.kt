/*
 * Settings row built from three resource ids: a name, a status string and an image. They are
 * exposed through the SettingsListItem properties with an empty title and the CONTACT kind, and a
 * click hands the visitor to onSave.
 */
package app.ui.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.common.ResourceText

class BiometricsListItem(
    @StringRes val nameOption: Int,
    @StringRes val isEnabled: Int,
    @DrawableRes val rscImage: Int
) : SettingsListItem() {

    override val primaryText: ResourceText = ResourceText(nameOption)
    override val subtitle: ResourceText = ResourceText(isEnabled)
    override val imageRes: Int = rscImage
    override val title: ResourceText = ResourceText.EMPTY
    override val actionKind: ListItemKind = ListItemKind.CONTACT
    override val onClick: (EditProfileVisitor) -> Unit = {
        it.onSave()
    }

    /**
     * Equality and hashing use only the three ids, so two rows built from the same resources match
     * even though each holds its own onClick lambda.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BiometricsListItem

        if (nameOption != other.nameOption) return false
        if (isEnabled != other.isEnabled) return false
        if (rscImage != other.rscImage) return false
        return true
    }

    /**
     * For example, ids 1, 2 and 3 give (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int {
        var result = nameOption
        result = 31 * result + isEnabled
        result = 31 * result + rscImage
        return result
    }

    override fun toString(): String {
        return "BiometricsListItem(" +
                "nameOption=$nameOption, " +
                "isEnable=$isEnabled, " +
                "rscImage=$rscImage)"
    }
}
