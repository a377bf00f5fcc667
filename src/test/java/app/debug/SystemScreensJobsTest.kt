/*
 * Drives the whole app through AppDriver to check the system screens. Covered are the developer
 * menu opened with the MENU key and its log viewer, a forced maintenance answer, a forced upgrade
 * error, and the no-internet screen, which stays until the network returns and Try again is
 * tapped. With the looper paused, the steps include waits that let the app's queued work run
 * before the screen is checked.
 */
package app.debug

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import run.AppDriver

/** The hidden developer menu and log viewer, and the maintenance, upgrade and no-internet screens. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SystemScreensJobsTest {

    /**
     * Opens the app, waits out the start, and signs in, so later steps start from a signed-in
     * session.
     */
    private fun signedIn(driver: AppDriver) {
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin jane.doe@example.com Winter2026!")
    }

    @Test
    fun theMenuKeyOpensTheDeveloperMenuAndItsLogViewer() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        // The developer menu is reachable before sign-in.
        driver.steps("wait 3500", "key MENU", "tap View Logs", "wait 300")
        assertEquals("ViewLogsActivity", driver.screen)
        // The log viewer lists what the app logged, this screen's start among it.
        assertTrue(driver.texts().any { it.contains("ViewLogs: Activity: On Create") })
    }

    @Test
    fun aMaintenanceAnswerShowsTheMaintenanceScreen() = AppDriver(output = false, tourSeen = true).use { driver ->
        signedIn(driver)
        // This makes the next answer look like the gateway's maintenance 502, which the
        // maintenance screen's text then confirms.
        driver.steps("key MENU", "tap Force app in maintenance Open-C down 502", "wait 500")
        assertTrue(driver.texts().contains("We're making improvements"))
    }

    @Test
    fun anOutdatedApiVersionAsksForAnUpdateOnTheLandingScreen() = AppDriver(output = false, tourSeen = true).use { driver ->
        signedIn(driver)
        // After the forced error, the app goes back to the landing screen with an update prompt.
        driver.steps("key MENU", "tap Force app upgrade error message", "wait 500")
        assertEquals("LandingActivity", driver.screen)
        assertTrue(driver.texts().contains("Update required"))
    }

    @Test
    fun theNetworkOffShowsTheNoInternetScreenUntilItIsBackAndTriedAgain() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        // Turning the network off while on the start screen shows the no-internet screen.
        driver.steps("wait 3500", "network off")
        assertTrue(driver.texts().contains("No internet connection"))
        // Retrying while still offline keeps the same screen.
        driver.steps("tap Try again", "wait 500")
        assertTrue(driver.texts().contains("No internet connection"))
        // Once the network is back, a retry returns to the flow and sign-in reaches the dashboard.
        driver.steps("network on", "tap Try again", "wait 500", "tap signin", "signin jane.doe@example.com Winter2026!", "wait 1500")
        assertEquals("DashboardActivity", driver.screen)
        // Losing the network on the dashboard shows the no-internet screen too.
        driver.steps("network off")
        assertTrue(driver.texts().contains("No internet connection"))
        // After a retry, choosing the account loads its data again, seen in the shown amount.
        driver.steps("network on", "tap Try again", "wait 500", "tap Cabin", "wait 1500")
        assertTrue(driver.texts().contains("58.90"))
    }
}
