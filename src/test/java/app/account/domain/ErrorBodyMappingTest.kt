/*
 * Checks how HTTP error bodies are turned into the app's errors. A body's ResultCode decides the
 * mapping ahead of its errorcode, and an unknown code falls back to UNKNOWN. An
 * ApplicationNotFound errorcode means maintenance and carries over the body's texts. The
 * card-error mapping reads decline_code first, then code, and treats a body without an error
 * object as an empty code.
 */
package app.account.domain

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

class ErrorBodyMappingTest {

    /**
     * Builds a Retrofit error response whose body is the given JSON text, served with the status
     * code.
     */
    private fun errorResponse(code: Int, body: String): Response<Any> =
        Response.error(code, body.toResponseBody("application/json".toMediaType()))

    @Test
    fun gatewayResultCodeWinsOverErrorCodeAndUnknownCodesFallBack() {
        // The body names some other errorcode, yet the ResultCode 1001 decides the mapping. The
        // HTTP status still becomes errorCode.
        val known = errorResponse(400, """{"errorcode":"other","fault":{"ResultCode":1001}}""").toHttpError(null)
        assertEquals(400, known.errorCode)
        assertEquals(ApigeeError.NO_RECORD_FOUND, known.apigeeError)
        // An unrecognised ResultCode does not fail; it maps to UNKNOWN.
        assertEquals(ApigeeError.UNKNOWN, errorResponse(400, """{"ResultCode":4242}""").toHttpError(null).apigeeError)
    }

    @Test
    fun applicationNotFoundMeansMaintenanceWithTheBodysTexts() {
        // The title and message on the maintenance entry come from ErrorMessage and
        // ErrorDescription.
        val body = """{"errorcode":"messaging.adaptors.http.flow.ApplicationNotFound",
            "ErrorMessage":"Down for upgrades","ErrorDescription":"Back at noon"}"""
        val error = errorResponse(502, body).toHttpError(null)
        assertEquals(ApigeeError.APPLICATION_MAINTENANCE, error.apigeeError)
        assertEquals("Down for upgrades", ApigeeError.APPLICATION_MAINTENANCE.title)
        assertEquals("Back at noon", ApigeeError.APPLICATION_MAINTENANCE.message)
    }

    @Test
    fun declinedCardIsReadByItsDeclineCode() {
        // Because decline_code is present, it is what decides the field here, so expired_card
        // points at the expiry field.
        val declined = errorResponse(402, """{"error":{"code":"card_declined","decline_code":"expired_card"}}""")
        assertEquals(FieldType.Expiration, declined.toStripeOrApigeeError().apigeeError)
        // With no decline_code present, the code itself is kept as an unrecognised field.
        val odd = errorResponse(402, """{"error":{"code":"processing_error"}}""")
        assertEquals(FieldType.Unrecognized("processing_error"), odd.toStripeOrApigeeError().apigeeError)
        // a typed body without a code is still a card error, of an empty code
        val noCode = errorResponse(400, """{"ResultCode":1002}""")
        assertEquals(FieldType.Unrecognized(""), noCode.toStripeOrApigeeError().apigeeError)
    }
}
