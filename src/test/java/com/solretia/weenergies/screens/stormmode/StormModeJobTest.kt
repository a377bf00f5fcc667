/*
 * Drives the storm mode hub through Remote Config flags that are set as steps before sign-in. With
 * the storm flag on, sign-in lands on the intro first, and its continue button leads to the hub on
 * the dashboard screen. One test follows the hub's links to the outage map web page and, after
 * going back, to the outage report. The other test adds the outages-only flag and checks that the
 * billing section is gone.
 */
package com.solretia.weenergies.screens.stormmode

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import run.AppDriver

/**
 * With Remote Config's stormModeToggle on, the dashboard opens on the storm mode hub (after
 * the intro of the first storm), which shows the selected account's outage and leads to the outage
 * map and the outage report.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StormModeJobTest {

    @Test
    fun stormModeHubShowsTheOutageAndLeadsToTheMapAndTheReport() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        // The flag is set before sign-in so it is in place by the time sign-in reaches the
        // dashboard, which here opens on the intro first.
        driver.steps("config stormModeToggle true", "wait 3500", "tap signin", "signin sam.lee@example.com Lakefront#9", "wait 2500")
        assertEquals("StormModeIntroActivity", driver.screen)
        driver.steps("tap continue_button", "wait 1000")
        assertEquals("DashboardActivity", driver.screen)
        assertTrue(driver.texts().containsAll(listOf("Power outage in your area", "214", "Crew on site", "Billing and payments", "76.44")))
        // Switching the selected account to Shop changes the outage text the hub shows.
        driver.steps("tap Shop", "wait 1500")
        assertTrue(driver.texts().contains("Outage in progress"))
        driver.steps("tap Apartment", "wait 1500", "tap outage_map_container", "wait 1500")
        assertEquals("WebActivity", driver.screen)
        assertTrue(driver.texts().contains("This is the Outage map page (/web/outage-map)."))
        driver.steps("back", "wait 1000", "tap Report outage", "wait 1500")
        assertEquals("ReportOutageActivity", driver.screen)
    }

    @Test
    fun outagesOnlyStormHidesBillingAndPayments() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("config stormModeToggle true", "config stormModeNoBillingsAndPaymentsToggle true", "wait 3500",
            "tap signin", "signin sam.lee@example.com Lakefront#9", "wait 2500", "tap continue_button", "wait 1500")
        assertTrue(driver.texts().contains("Power outage in your area"))
        assertFalse(driver.texts().contains("Billing and payments"))
    }
}
