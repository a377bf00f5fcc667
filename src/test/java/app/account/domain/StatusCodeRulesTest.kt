/*
 * Checks how a network answer becomes a DataError. A 502 status means maintenance only with the
 * maintenance body; otherwise it is a server error. A call that got no answer at all counts as a
 * network error only when the device reports no active network. Connectivity is read when
 * dataModel is called, so the same failed result maps differently before and after going offline.
 */
package app.account.domain

import android.content.Context
import android.net.ConnectivityManager
import arrow.core.Either
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import retrofit2.adapter.rxjava2.Result
import java.io.IOException

/** How an answer's status becomes the app's error (the maintenance and no-internet screens rest on it). */
@RunWith(RobolectricTestRunner::class)
class StatusCodeRulesTest {

    @Test
    fun a502WithoutTheMaintenanceBodyIsAnOrdinaryServerError() {
        // The status matches the maintenance case, but the body lacks the ApplicationNotFound
        // errorcode.
        val answer = Result.response(Response.error<Any>(502, """{"ResultCode":1001}""".toResponseBody("application/json".toMediaType())))
        val error = (answer.dataModel() as Either.Left).a
        assertTrue(error is ResponseError.ServerError)
    }

    @Test
    fun noAnswerWhileOfflineIsANetworkErrorAndOnlineAnUnknownOne() {
        val failed = Result.error<Any>(IOException("connection reset"))
        // Robolectric's connectivity starts with an active network, so a failure here is not
        // blamed on the connection.
        assertTrue((failed.dataModel() as Either.Left).a !is DataError.NetworkError)
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Clearing the active network makes the device look offline to the mapping.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        assertEquals(DataError.NetworkError, (failed.dataModel() as Either.Left).a)
    }
}
