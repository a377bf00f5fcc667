/*
 * Turns an account result into an intro text result by handing d an IntroTextFactory built around
 * this mapper.
 */
package app.bill.breakdown2

import app.account.domain.DataError
import app.common.ResourceText
import com.solretia.weenergies.models.Account
import p.b.d

/**
 * viewModel stays public because IntroTextFactory reads it through the mapper.
 */
class IntroTextMapper(val viewModel: StormModeViewModel2) : r.a.d0.j<p.b.a<DataError, Account>, p.b.a<DataError, ResourceText>> {
    override fun apply(result: p.b.a<DataError, Account>): p.b.a<DataError, ResourceText> {
        return result
            .d(IntroTextFactory(this))
    }
}
