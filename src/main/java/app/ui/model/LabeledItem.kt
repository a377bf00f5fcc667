/*
 * Sealed base for items that each must supply a String label.
 */
package app.ui.model

sealed class LabeledItem {
    abstract val label: String
}
