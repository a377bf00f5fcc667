package app.makepayment

object AutopayAccountHeaderItem : PaymentItem() {
    val rowType: PaymentRowType = PaymentRowType.AUTOPAY_ACCOUNT_HEADER
    val typeName: String = rowType.name
    /**
     * This is a single object, so its id is the fixed row type name.
     */
    override fun getId(): String {
        return typeName
    }

    override fun getType(): PaymentRowType {
        return rowType
    }

}
