/*
 * Pairs an auto-pay status response with a constant false first element and leaves the response
 * unchanged.
 */
package account.repository

import com.solretia.weenergies.models.GetAutoPayStatusResponse

internal object AutoPayStatusToPair : (GetAutoPayStatusResponse) -> Pair<Boolean, GetAutoPayStatusResponse> {
    override fun invoke(response: GetAutoPayStatusResponse) = false to response
}
