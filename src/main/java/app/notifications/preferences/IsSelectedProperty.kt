/*
 * Property reference to ContactInfoItem.isSelected whose get casts the receiver and reads that
 * flag.
 */
package app.notifications.preferences

import app.ui.model.ContactInfoItem
import kotlin.jvm.internal.PropertyReference1Impl

object IsSelectedProperty : PropertyReference1Impl(
        ContactInfoItem::class.java,
        "isSelected",
        "isSelected()Z",
        0
) {
    override fun get(receiver: Any?): Any? = (receiver as ContactInfoItem).isSelected
}
