package com.solretia.weenergies.screens.apptour

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import run.AppDriver

/** The dashboard offers the app tour once after the first sign-in; the tour pages through the tabs. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AppTourJobTest {

    @Test
    fun theTourIsOfferedOnceAndPagesThroughToTheDashboard() = AppDriver(output = false).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin jane.doe@example.com Winter2026!", "wait 2500")
        assertTrue(driver.texts().contains("Go to app tour"))
        driver.steps("tap Go to app tour", "wait 1500")
        assertEquals("AppTourActivity", driver.screen)
        assertTrue(driver.texts().contains("See your balance, due date and important updates about your account."))
        repeat(4) { driver.steps("tap app_tour_arrow_next", "wait 1000") }
        assertTrue(driver.texts().contains("Manage your profile, accounts, notifications and payment options."))
        driver.steps("tap app_tour_done", "wait 1500")
        assertEquals("DashboardActivity", driver.screen)
        // Seen once, the prompt does not come back on the next start.
        driver.steps("relaunch", "wait 5000")
        assertEquals("DashboardActivity", driver.screen)
        assertFalse(driver.texts().contains("Go to app tour"))
    }
}
