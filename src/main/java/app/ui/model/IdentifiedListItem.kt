/*
 * Sealed base for list items keyed by a string id, which subclasses override.
 */
package app.ui.model

sealed class IdentifiedListItem(open val id: String)
