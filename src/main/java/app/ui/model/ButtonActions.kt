/*
 * Sealed base whose subclasses supply primary and secondary actions, each run against an
 * ItemActionListener.
 */
package app.ui.model

sealed class ButtonActions {
    abstract val primaryAction: (ItemActionListener) -> Unit
    abstract val secondaryAction: (ItemActionListener) -> Unit
}
