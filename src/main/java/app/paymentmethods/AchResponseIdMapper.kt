/*
 * Reduces an add-ACH response to its id; a null id throws NullPointerException.
 */
package app.paymentmethods

import com.solretia.weenergies.models.AddAchResponse

object AchResponseIdMapper : (AddAchResponse) -> String {
    override operator fun invoke(it: AddAchResponse) = it.id!!
}
