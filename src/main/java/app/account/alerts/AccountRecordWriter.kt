/*
 * On a successful account load, writes the account's contract type code and zip code into the
 * analytics user properties. An error result changes nothing.
 */
package app.account.alerts

import app.account.domain.DataError
import arrow.core.Either as Result
import app.util.updateUserProperties
import com.solretia.weenergies.models.Account
import io.reactivex.functions.Consumer
import p.b.value

class AccountRecordWriter(private val owner: NotificationSetupViewModel) : Consumer<Result<DataError, Account>> {

    override fun accept(it: Result<DataError, Account>) {
        when (it) {
            is Result.Right ->
                with(it.value) {
                    // Every other positional property is passed as null. The zip code is wrapped
                    // by t.y.l.P only when present, so a null zip code stays null.
                    owner.analyticsReporter.updateUserProperties(null, contractTypeCode, null, null, null, null,
                            null, null, null, null, null, null, zipCode?.let { code -> t.y.l.P(code) }, null, null)
                }
            is Result.Left -> Unit
        }
    }
}
