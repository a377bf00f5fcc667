package app.data

import app.account.domain.DataError
import app.account.domain.dataModelError

/** The failed result of [error], typed for any value: the same as [dataModelError]. */
fun <T> parseResultCode(error: DataError): p.b.a<DataError, T> = error.dataModelError()
