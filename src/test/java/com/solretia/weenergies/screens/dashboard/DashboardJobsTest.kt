package com.solretia.weenergies.screens.dashboard

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import run.AppDriver

/** Sign out, switch between accounts and see energy usage, from the launcher. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DashboardJobsTest {

    private fun signedIn(driver: AppDriver) {
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin jane.doe@example.com Winter2026!", "wait 1000")
    }

    @Test
    fun signingOutEndsTheSessionOnTheLandingScreen() = AppDriver(output = false, tourSeen = true).use { driver ->
        signedIn(driver)
        driver.steps("tap Settings", "tap sign_out_button", "tap Sign out", "signin", "wait 2000")
        assertEquals("LandingActivity", driver.screen)
        // Started again, the app finds no session and asks to sign in.
        driver.steps("relaunch", "wait 3500")
        assertEquals("LandingActivity", driver.screen)
        assertTrue(driver.texts().contains("Sign in"))
    }

    @Test
    fun theUsageTabShowsTheSelectedAccountsLatestBill() = AppDriver(output = false, tourSeen = true).use { driver ->
        signedIn(driver)
        driver.steps("tap Usage", "wait 1500")
        // Jane's first account, "Home": its latest bill in the stand-in's seed is $142.37.
        assertTrue(driver.texts().contains("Latest bill"))
        assertTrue(driver.texts().contains("$142.37"))
    }

    @Test
    fun choosingAnotherAccountShowsThatAccount() = AppDriver(output = false, tourSeen = true).use { driver ->
        signedIn(driver)
        driver.steps("tap Usage", "wait 1500", "tap 1530 W MITCHELL ST", "wait 1500")
        assertTrue(driver.texts().contains("$311.05"))
        assertFalse(driver.texts().contains("$142.37"))
        // The bill comparison card sets that bill against the same month a year before ($335.32).
        assertTrue(driver.texts().any { it.contains("were $24.27 lower") })
    }
}
