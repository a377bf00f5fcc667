/*
 * Footer row holding a click callback; every instance has the same id, the AUTOPAY_FOOTER name,
 * whatever onClick is.
 */
package app.makepayment

class AutopayFooterItem(val onClick: () -> Unit) : PaymentItem() {
    val rowType: PaymentRowType = PaymentRowType.AUTOPAY_FOOTER
    val typeName: String = rowType.name
    override val id: String get() {
        return typeName
    }

    override val type: PaymentRowType get() {
        return rowType
    }

}
