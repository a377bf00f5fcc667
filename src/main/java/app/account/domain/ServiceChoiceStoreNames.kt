package app.account.domain

import arrow.core.Either
import com.solretia.weenergies.models.ServiceChoiceStatus
import io.reactivex.Single

/** Whether service choice is switched on (the remote flag). */
fun ServiceChoiceDataStore.serviceChoiceEnabled(): Single<Either<DataError, Boolean>> = isServiceChoiceEnabled()

/** Whether this build's brand offers service choice plans at all. */
fun ServiceChoiceDataStore.serviceChoiceAvailable(): Single<Either<DataError, Boolean>> = isMercBrand()

/** The account's service choice eligibility and enrolment. */
fun ServiceChoiceDataStore.serviceChoiceStatus(accountId: String): Single<Either<DataError, ServiceChoiceStatus>> =
    getServiceChoiceStatus(accountId)
