package app.account.domain

import arrow.core.Either
import com.solretia.weenergies.models.AttachedProfile
import com.solretia.weenergies.models.GuessType
import io.reactivex.Single

/**
 * The signed-in user's profile: the names and e-mail of the login, its account key and online
 * profile, and the attaching of accounts to it.
 */
interface ProfileDataStore {
    val firstName: Single<Either<DataError, String>>
    val lastName: Single<Either<DataError, String>>
    val email: Single<Either<DataError, String>>
    val accountKey: Single<Either<DataError, String>>

    fun getOnlineProfileId(): Single<Either<DataError, Int>>

    fun attachProfile(
        billingName: String,
        secret: String?,
        club: String?,
        guessType: GuessType,
        ssnOrTaxId: String,
        isMarketingOptInWec: Boolean
    ): Single<Either<DataError, AttachedProfile>>

    fun upgradeAccount(validationCode: String, customerId: String): Single<Either<DataError, Any>>
}
