/*
 * Identity mapping that returns the given payment arrangement details response unchanged, for
 * places that require a mapper function.
 */
package account.repository

import com.solretia.weenergies.models.PaymentArrangementDetailsResponse

object PaymentArrangementIdentity :
                (PaymentArrangementDetailsResponse) -> PaymentArrangementDetailsResponse {
            override fun invoke(response: PaymentArrangementDetailsResponse) = response

        }
