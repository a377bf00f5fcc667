package com.solretia.weenergies.screens.outages

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import run.AppDriver

/** The Outages tab shows the outage at the selected account's premise, as the stand-in keeps it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class OutageStatusJobTest {

    @Test
    fun theOutagesTabShowsEachAccountsOutage() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin sam.lee@example.com Lakefront#9", "wait 2000", "tap Outages", "wait 1500")
        // The Apartment's premise has an outage that the utility knows of.
        assertTrue(driver.texts().containsAll(listOf("214", "Crew on site", "Tree on line")))
        // The host (OutagesFragment) shows the status card above the summary, the outage map button and the emergency numbers.
        assertTrue(driver.texts().containsAll(listOf("Power outage in your area", "Report outage", "View outage map", "Emergency numbers")))
        // The Shop has Sam's own report, with no restoration estimate yet.
        driver.steps("tap Shop", "wait 1500")
        assertTrue(driver.texts().containsAll(listOf("3", "Crew assigned", "Not yet determined")))
        assertFalse(driver.texts().contains("Tree on line"))
    }
}
