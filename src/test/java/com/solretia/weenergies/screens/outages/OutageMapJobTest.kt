/*
 * Checks that the Outages tab's "View outage map" button opens the app's web screen on the outage
 * map page, and that back returns to the dashboard. Robolectric's looper is paused, so each tap is
 * followed by a wait before the screen name or its texts are read.
 */
package com.solretia.weenergies.screens.outages

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import run.AppDriver

/** "View outage map" on the Outages tab opens the outage map page in the app's web screen. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class OutageMapJobTest {

    @Test
    fun viewMapOpensTheOutageMapInTheWebScreen() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin sam.lee@example.com Lakefront#9", "wait 2000", "tap Outages", "wait 1500")
        driver.steps("tap View outage map", "wait 1500")
        assertEquals("WebActivity", driver.screen)
        assertTrue(driver.texts().contains("This is the Outage map page (/web/outage-map)."))
        driver.step("back")
        assertEquals("DashboardActivity", driver.screen)
    }
}
