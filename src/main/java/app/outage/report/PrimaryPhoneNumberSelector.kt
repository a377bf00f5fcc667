/*
 * Emits the first phone contact's info, formatted, as a Right; it never emits a Left.
 */
package app.outage.report

import app.account.domain.DataError
import app.common.InputWatchers
import com.solretia.weenergies.models.ContactMethod
import io.reactivex.Maybe
import arrow.core.Either as Result

object PrimaryPhoneNumberSelector : (List<ContactMethod>) -> Maybe<Result<DataError, String>> {
    override fun invoke(cmList: List<ContactMethod>): Maybe<Result<DataError, String>> {
        // Only the first phone entry is checked. If there is no phone entry, or that entry's
        // contactInfo is null, the Maybe is empty.
        val userPhoneNumber = cmList.firstOrNull { it.isPhone }?.contactInfo
        return if (userPhoneNumber != null) {
            Maybe.just(Result.Right(InputWatchers.formatPhoneNumber(userPhoneNumber)))
        } else {
            Maybe.empty()
        }
    }
}
