package com.solretia.weenergies.screens.outages

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import run.AppDriver

/** Job 33: the Outages tab shows the outage at the selected account's premise, as the stand-in keeps it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class OutageStatusJobTest {

    @Test
    fun theOutagesTabShowsEachAccountsOutage() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin jane.doe@example.com Winter2026!", "wait 2000", "tap Outages", "wait 1500")
        // Home's premise has no outage: the summary stays hidden.
        assertFalse(driver.texts().any { it.startsWith("Last updated") })
        // Cabin's premise has an outage that the utility knows of.
        driver.steps("tap Cabin", "wait 1500")
        assertTrue(driver.texts().containsAll(listOf("214", "Crew on site", "Tree on line")))
        // 1530 W Mitchell St has Jane's own report, with no restoration estimate yet.
        driver.steps("tap 1530 W MITCHELL ST", "wait 1500")
        assertTrue(driver.texts().containsAll(listOf("3", "Crew assigned")))
    }
}
