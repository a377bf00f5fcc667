/*
 * Maps a UI result holding an account key to a result holding the primary-account message text.
 * The formatting for each key is left to PrimaryAccountMessageMapper, which reads this function's
 * view model.
 */
package app.account.preferences

import app.base.ErrorType
import app.common.ResourceText
import com.solretia.weenergies.models.AccountKey
import io.reactivex.functions.Function
import p.b.d

class PrimaryAccountMessageFunction(val viewModel: AccountPreferencesViewModel, isPrimary: Boolean) : Function<p.b.a<ErrorType, AccountKey>, p.b.a<ErrorType, ResourceText>> {

    override fun apply(result: p.b.a<ErrorType, AccountKey>): p.b.a<ErrorType, ResourceText> = result.d(
        PrimaryAccountMessageMapper(this)
    )
}
