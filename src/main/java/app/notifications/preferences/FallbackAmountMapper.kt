/*
 * Maps a preferences result to an amount: the lambda passed to d reads the first preference's
 * input value, converts it with dollarsToCents, and returns fallback when any step is null.
 */
package app.notifications.preferences

import app.account.domain.DataError
import app.util.dollarsToCents
import com.solretia.weenergies.models.AccountPreference
import io.reactivex.functions.Function
import p.b.d

class FallbackAmountMapper(val fallback: Int) : Function<p.b.a<DataError, List<AccountPreference>>, p.b.a<DataError, Int>> {
    override fun apply(result: p.b.a<DataError, List<AccountPreference>>) =
        result.d { it.firstOrNull()?.inputs?.value?.toDouble()?.dollarsToCents() ?: fallback }
}
