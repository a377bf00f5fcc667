/*
 * Refers to LabeledItem's label property, so it can map items to labels.
 */
package app.notifications.preferences

import app.ui.model.LabeledItem

val ContactIdProperty = LabeledItem::label
