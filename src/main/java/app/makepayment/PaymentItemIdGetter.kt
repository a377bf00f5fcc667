/*
 * Supplies a row's id so the adapter can match items when diffing.
 */
package app.makepayment

object PaymentItemIdGetter : Function1<SelectPaymentListItem, String> {
    override fun invoke(item: SelectPaymentListItem): String {
        return item.id
    }
}
