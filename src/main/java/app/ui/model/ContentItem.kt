/*
 * Sealed root for content rows; subclasses must share its package and module.
 */
package app.ui.model

sealed class ContentItem
