package app.debug

import android.content.Context
import android.net.ConnectivityManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import app.api.AuthSessionManager
import app.di.KodeinHolder
import org.kodein.di.direct
import org.kodein.di.generic.instance
import run.AppDriver

/** Jobs 48 (the hidden developer menu and log viewer) and 49 (maintenance, upgrade, no internet). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SystemScreensJobsTest {

    private fun signedIn(driver: AppDriver) {
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin jane.doe@example.com Winter2026!")
    }

    /** A row of the developer menu, as the menu runs it (the menu itself: the first test). */
    private fun developerAction(driver: AppDriver, action: DebugAction) {
        action.action(driver.activity!!, KodeinHolder.appKodein.direct.instance<AuthSessionManager>())
        driver.step("wait 500")
    }

    @Test
    fun theMenuKeyOpensTheDeveloperMenuAndItsLogViewer() = AppDriver(output = false).use { driver ->
        driver.open()
        driver.steps("wait 3500", "key MENU", "tap View Logs", "wait 300")
        assertEquals("ViewLogsActivity", driver.screen)
        // The log viewer lists what the app logged, this screen's start among it.
        assertTrue(driver.texts().any { it.contains("ViewLogs: Activity: On Create") })
    }

    @Test
    fun aMaintenanceAnswerShowsTheMaintenanceScreen() = AppDriver(output = false).use { driver ->
        signedIn(driver)
        developerAction(driver, DebugAction.APP_IN_MAINTENANCE_OPEN_C_502)
        assertTrue(driver.texts().contains("We're making improvements"))
    }

    @Test
    fun anOutdatedApiVersionAsksForAnUpdateOnTheLandingScreen() = AppDriver(output = false).use { driver ->
        signedIn(driver)
        developerAction(driver, DebugAction.FORCE_APP_UPGRADE_ERROR)
        assertEquals("LandingActivity", driver.screen)
        assertTrue(driver.texts().contains("Update required"))
    }

    @Test
    fun signingInWithoutANetworkSaysSo() = AppDriver(output = false).use { driver ->
        driver.open()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        driver.steps("wait 3500", "tap signin", "wait 500")
        assertEquals("LandingActivity", driver.screen)
        assertTrue(driver.texts().contains("No internet connection"))
    }
}
