package app.onboarding.account

import app.base.ErrorType
import io.reactivex.functions.Function

// From the third failed attempt on, the error is replaced by AddAccountStillUnableToFindError.
class RetryLimitMapper(private val viewModel: AccountNicknameViewModel) : Function<ErrorType, ErrorType> {
    override fun apply(r: ErrorType): ErrorType {
        // AttachResultMapper raises the counter before this runs, so the current failure is
        // already counted.
        return if (viewModel.hasPendingInput < 3) {
            r
        } else {
            ErrorType.AddAccountStillUnableToFindError
        }
    }
}
