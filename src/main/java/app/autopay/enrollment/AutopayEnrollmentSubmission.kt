package app.autopay.enrollment

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.analytics.MessageCategory
import app.analytics.forwarding.MainView
import arrow.core.Either
import com.solretia.weenergies.models.Account

// The names the enrollment's submission (AutopayEnrollResultHandler) reads.

/** The user's accounts. */
typealias CaAccounts = List<Account>

/** The user's accounts, read afresh. */
internal fun AccountsDataStore.accounts() = getAccounts().toFlowable()

/** Both values as a pair when both are there, else the first failure. */
internal infix fun <A, B> Either<DataError, A>.zipResults(other: Either<DataError, B>): Either<DataError, Pair<A, B>> =
    when (this) {
        is Either.Left -> this
        is Either.Right -> when (other) {
            is Either.Left -> other
            is Either.Right -> Either.Right(b to other.b)
        }
    }

/** Reports the autopay enrollment being sent (the automatic payment category's schedule event). */
internal fun MainView.trackSubmit() = showSchedule(MessageCategory.AUTOMATIC_PAYMENT)
