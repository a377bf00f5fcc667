/*
 * Turns a status result into a Boolean result by applying EnrolledStatusPredicate to a successful
 * status. DataError failures pass through unchanged.
 */
package app.servicechoice

import com.solretia.weenergies.models.ServiceChoiceStatus
import app.account.domain.DataError
import io.reactivex.functions.Function
import arrow.core.Either as Result

object ServiceChoiceStatusMapper :
    Function<Result<DataError, ServiceChoiceStatus>, Result<DataError, Boolean>> by
    Function<Result<DataError, ServiceChoiceStatus>, Result<DataError, Boolean>>({ result -> result.map(EnrolledStatusPredicate) })
