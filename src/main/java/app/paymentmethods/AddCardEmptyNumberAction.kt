/*
 * Invoking this no-argument action emits an Either.Right holding an empty string on the
 * stringResults stream of the add-card fragment's refreshViewModel events.
 */
package app.paymentmethods

import com.solretia.weenergies.screens.carddetail.AddCardFragment
import p.b.a
import arrow.core.Either

class AddCardEmptyNumberAction(private val fragment: AddCardFragment) : () -> Unit {
    override fun invoke() { fragment.refreshViewModel.events.stringResults.onNext(Either.Right("")) }
}
