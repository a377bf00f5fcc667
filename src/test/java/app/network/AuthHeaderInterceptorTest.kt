package app.network

import app.di.AppKodein
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner

/** The app's HTTP client as the container builds it: no session, no request leaves the app. */
@RunWith(RobolectricTestRunner::class)
class AuthHeaderInterceptorTest {

    @Test
    fun aRequestWithoutASessionIsAnsweredUnauthorizedWithoutTheNetwork() {
        val client = AppKodein.direct.instance<OkHttpClient>()
        // Nothing listens on port 1: only an answer made inside the app can come back.
        val response = client.newCall(Request.Builder().url("http://127.0.0.1:1/api/v2/user/online-profile").build()).execute()
        assertEquals(AuthHeaderInterceptor.UNAUTHORIZED, response.code)
        assertEquals("Access-token could not be obtained", response.message)
    }
}
