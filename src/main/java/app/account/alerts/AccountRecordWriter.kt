package app.account.alerts

import app.account.domain.DataError
import app.result.Result
import app.util.updateUserProperties
import com.solretia.weenergies.models.Account
import io.reactivex.functions.Consumer

class AccountRecordWriter(private val owner: NotificationSetupViewModel) : Consumer<Result<DataError, Account>> {

    override fun accept(it: Result<DataError, Account>) {
        when (it) {
            is Result.Success ->
                with(it.value) {
                    // Only the contract type and a value derived from the zip code are set; a null
                    // zip code passes null.
                    owner.analyticsReporter.updateUserProperties(null, contractTypeCode, null, null, null, null,
                            null, null, null, null, null, null, zipCode?.let { code -> t.y.l.P(code) }, null, null)
                }
        }
    }
}
