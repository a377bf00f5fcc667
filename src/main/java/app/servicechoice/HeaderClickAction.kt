/*
 * Forwards a header click to the view holder's customer service call listener as a no-argument
 * action.
 */
package app.servicechoice

import com.solretia.weenergies.screens.servicechoice.ServiceChoiceHeaderViewHolder

class HeaderClickAction(private val holder: ServiceChoiceHeaderViewHolder) : () -> Unit {
    override fun invoke() {
        holder.callCustomerServiceListener()
    }
}
