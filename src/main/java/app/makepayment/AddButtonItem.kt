/*
 * A list row for the add button; its id is the row type name "ADD_BUTTON", which every instance
 * shares.
 */
package app.makepayment

import app.common.ResourceText

class AddButtonItem(val onClick: () -> Unit,
                    val buttonText: ResourceText): PaymentItem(){

    override val type: PaymentRowType = PaymentRowType.ADD_BUTTON

    override val id: String = type.name
}
