package app.account.domain

import app.base.ErrorType

/** The screen error of a failed call: [mapper] reads the gateway's error code, else [default] ([mapApigeeError]). */
fun DataError.toErrorType(default: ErrorType, mapper: (ErrorCode) -> ErrorType): ErrorType = mapApigeeError(default, mapper)
