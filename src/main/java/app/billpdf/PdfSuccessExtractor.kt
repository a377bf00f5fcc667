/*
 * Narrows a result holding a nullable String to one holding a String by calling mapAnyToSuccess
 * with DataError.NoResult.
 */
package app.billpdf

import app.account.domain.DataError
import app.analytics.mapAnyToSuccess
import io.reactivex.functions.Function

object PdfSuccessExtractor : Function<p.b.a<DataError, String?>, p.b.a<DataError, String>> {
    override fun apply(o: p.b.a<DataError, String?>): p.b.a<DataError, String> {
        val result = o
        return result.mapAnyToSuccess(DataError.NoResult)
    }
}
