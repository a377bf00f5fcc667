/*
 * An Rx mapping step that completes a card with the source's zip code and name, then starts saving
 * it through the data store.
 */
package app.paymentmethods

import io.reactivex.functions.Function

class CardSaveMapper(val source: CardSubmitMapper) : Function<Any, Any> {
    override fun apply(it: Any): Any {
        // The source must already hold a card; the !! throws otherwise.
        val card = source.card!!
        card.addressZip = source.zipCode
        card.name = source.name
        // Save results go through PaymentMethodResultMapper, which keeps this mapper as its parent
        // so brand errors can read the same card.
        return source.viewModel.dataStore.addCreditCard(card, source.billingAddress).map(PaymentMethodResultMapper(this)) as Any
    }
}
