/*
 * Maps a loaded account, or its load error, into the status list the make-payment screen shows.
 * apply sends a NetworkError on as a no-internet error and any other DataError as a general error.
 * On success it builds the list with statuses and then sorts it by each status's priority.
 */
package app.makepayment

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import app.common.DateFormatter2
import app.ui.model.AccountDisconnectedStatus
import app.ui.model.AccountPendingDisconnectionStatus
import app.ui.model.AccountStatus
import app.ui.model.ActiveArrangementStatus
import app.ui.model.ClosedAccountStatus
import app.ui.model.PastDueBillStatus
import arrow.core.Either
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.PayArrangementDetailsModel
import io.reactivex.functions.Function

/**
 * The statuses that the make-payment screen lists above the payment cards, the most urgent
 * (lowest priority number) first: closed, disconnected or pending disconnection, past due, an active
 * payment arrangement.
 */
object AccountStatusMapper : Function<Either<DataError, Account>, Either<ErrorType, List<AccountStatus>>> {
    override fun apply(result: Either<DataError, Account>): Either<ErrorType, List<AccountStatus>> = when (result) {
        is Either.Right -> Either.Right(statuses(result.b).sortedBy { it.priority })
        is Either.Left -> UiModelResults.toErrorResult(
            if (result.a is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
        )
    }

    private fun statuses(account: Account): List<AccountStatus> {
        val statuses = mutableListOf<AccountStatus>()
        // An unpaid reconnect amount counts as disconnected even when isDisconnected is false.
        // This flag also holds back the pending-disconnection and past-due statuses.
        val disconnected = account.isDisconnected || account.reconnectAmount != null
        if (account.isClosed) statuses += ClosedAccountStatus
        // Shows the reconnect amount when there is one, else the amount due. For example, a
        // disconnected account with a null reconnectAmount shows paymentAmountDue.
        if (disconnected) statuses += AccountDisconnectedStatus(account.reconnectAmount ?: account.paymentAmountDue)
        else if (account.isPendingDisconnection || account.hasMpo)
            // Reached only when the account is not disconnected. A null MPO due date stays null
            // and is not formatted.
            statuses += AccountPendingDisconnectionStatus(account.mpoAmount, account.mpoDueDate?.let(DateFormatter2::formatDate))
        if (account.arrearsThresholdMet && !disconnected) statuses += PastDueBillStatus
        if (account.payArrangementStatus == PayArrangementDetailsModel.PlanStatus.ACTIVE) statuses += ActiveArrangementStatus
        return statuses
    }
}
