package app.autopay.enrollment

import app.account.domain.ErrorCode
import app.base.ErrorType

/**
 * Depends on ErrorCode declaration order. Reordering its entries changes which code maps here.
 */
internal object PaymentTypeMapper : (ErrorCode) -> ErrorType {
    // Only the error code at ordinal 10 is reported as an autopay enrollment/update failure
    override fun invoke(code: ErrorCode): ErrorType =
        if (code.ordinal != 10) ErrorType.GeneralError else ErrorType.AutomaticPaymentEnrollUpdateError
}
