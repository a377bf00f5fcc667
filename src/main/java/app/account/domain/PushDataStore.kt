package app.account.domain

import arrow.core.Either
import com.solretia.weenergies.models.ContactMethod
import io.reactivex.Single

/**
 * This device's push messaging token and the contact method that it is registered under.
 */
interface PushDataStore {
    fun getToken(): Single<Either<DataError, String>>

    /** The push contact method of this device's token, created when there is none yet. */
    fun getPushContactMethod(): Single<Either<DataError, ContactMethod>>
}
