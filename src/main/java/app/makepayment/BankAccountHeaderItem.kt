/*
 * Single shared header row whose id is the BANK_ACCOUNT_HEADER name and whose type is that same
 * constant, so its id never changes.
 */
package app.makepayment

object BankAccountHeaderItem : PaymentItem() {
    val rowType: PaymentRowType = PaymentRowType.BANK_ACCOUNT_HEADER
    val typeName: String = rowType.name

    override val id: String get() {
        return typeName
    }

    override val type: PaymentRowType get() {
        return rowType
    }

}
