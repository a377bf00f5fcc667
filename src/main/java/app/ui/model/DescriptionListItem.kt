/*
 * A content row that pairs a label string resource with a body string resource.
 */
package app.ui.model

import androidx.annotation.StringRes

data class DescriptionListItem(
    @StringRes val label: Int,
    @StringRes val body: Int
) : ContentItem()
