/*
 * Holds what TabListBinder reads to draw one account tab: its label, id and display flags.
 */
package app.dashboard

data class AccountSelectorTabItem(

        val displayName: String,
        val id: String,
        val isScrollable: Boolean,
        val isTruncated: Boolean,
        val isSelected: Boolean
)
