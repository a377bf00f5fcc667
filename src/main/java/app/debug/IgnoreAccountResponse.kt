/*
 * Supplies a no-op handler that discards a folded account response.
 */
package app.debug

import com.solretia.weenergies.models.GetAccountResponse

internal object IgnoreAccountResponse : (GetAccountResponse) -> Unit {
    override fun invoke(p1: GetAccountResponse) = Unit
}
