/*
 * Passes each Boolean it accepts from an Rx stream straight to handler, so a true or false click
 * value reaches handler unchanged.
 */
package app.makepayment

import com.solretia.weenergies.screens.makepayment.SetPaymentAmountActivity
import io.reactivex.functions.Consumer

class GoToPaClickConsumer(activity: SetPaymentAmountActivity,
                          private val handler: (Boolean) -> Unit): Consumer<Boolean> {

    override fun accept(goToPAClicked: Boolean) {
        handler(goToPAClicked)
    }
}
