/*
 * Defines the service choice data calls, each a Single that ends in a DataError or the value: two
 * checks that take no account, then an account's plans, its status and its enrolment.
 */
package app.account.domain

import arrow.core.Either
import com.solretia.weenergies.models.ServiceChoiceEnrollBody
import com.solretia.weenergies.models.ServiceChoicePlan
import com.solretia.weenergies.models.ServiceChoiceStatus
import io.reactivex.Single

/**
 * The service choice (protection) plans of an account and the enrolment in them.
 */
interface ServiceChoiceDataStore {
    fun isServiceChoiceEnabled(): Single<Either<DataError, Boolean>>
    fun isMercBrand(): Single<Either<DataError, Boolean>>
    fun getServicePlans(accountId: String): Single<Either<DataError, List<ServiceChoicePlan>>>
    fun getServiceChoiceStatus(accountId: String): Single<Either<DataError, ServiceChoiceStatus>>
    /**
     * A success carries only Unit, so any new enrolment state has to be read back with another
     * call.
     */
    fun enrollServiceChoice(accountId: String, body: ServiceChoiceEnrollBody): Single<Either<DataError, Unit>>
}
