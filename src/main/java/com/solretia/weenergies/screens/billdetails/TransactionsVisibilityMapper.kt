/*
 * Decides whether the view-transactions card shows: IsEmptyMapper turns the transaction list
 * result into its emptiness, and NegateFunction reverses that.
 */
package com.solretia.weenergies.screens.billdetails

import app.account.domain.DataError
import app.base.ErrorType
import app.bill.breakdown.IsEmptyMapper
import app.bill.breakdown.NegateFunction
import arrow.core.Either
import com.solretia.weenergies.models.Transaction
import io.reactivex.functions.Function

/**
 * The view-transactions card shows when the account has any transaction.
 */
object TransactionsVisibilityMapper : Function<Either<DataError, List<Transaction>>, Either<ErrorType, Boolean>> {
    /**
     * Either.map applies NegateFunction only on the Right side, so an error from IsEmptyMapper is
     * passed on unchanged.
     */
    override fun apply(result: Either<DataError, List<Transaction>>): Either<ErrorType, Boolean> =
        IsEmptyMapper.apply(result).map(NegateFunction)
}
