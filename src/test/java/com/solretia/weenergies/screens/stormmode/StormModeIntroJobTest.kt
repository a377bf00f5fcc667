/*
 * Checks the storm mode intro screen, opened by class name after sign-in, against the two texts it
 * may show. Each test reads the visible texts and then leaves by a different control, the toolbar
 * icon or the continue button, and both return to the dashboard. Only the config step before
 * sign-in separates the two runs.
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
 * Storm mode's intro shows the Remote Config text for the selected account's services; the
 * outages-only toggle (stormModeNoBillingsAndPaymentsToggle) picks the text without payments.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StormModeIntroJobTest {

    /**
     * A step that opens the intro by its class name rather than through the dashboard.
     */
    private val intro = "start com.solretia.weenergies.screens.stormmode.StormModeIntroActivity"
    /**
     * The two texts differ only in the last clause, about paying the bill, so the outages-only
     * test checks that one is shown and the other is not.
     */
    private val electricWithPayments = "Storm Mode is on. Crews are working to restore power. Report an outage, follow its status or pay your bill here."
    private val electricOutagesOnly = "Storm Mode is on. Crews are working to restore power. Report an outage and follow its status here."

    @Test
    fun introShowsTheElectricTextAndClosesOnItsIcon() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin sam.lee@example.com Lakefront#9", "wait 2000", intro, "wait 1500")
        assertEquals("StormModeIntroActivity", driver.screen)
        assertTrue(driver.texts().contains(electricWithPayments))
        driver.step("tap toolbar_utility_button")
        assertEquals("DashboardActivity", driver.screen)
    }

    @Test
    fun outagesOnlyToggleSwitchesTheText() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        // The dashboard fetches Remote Config when it starts; the intro reads what was fetched.
        driver.steps("config stormModeNoBillingsAndPaymentsToggle true", "wait 3500", "tap signin",
            "signin sam.lee@example.com Lakefront#9", "wait 2000", intro, "wait 1500")
        assertTrue(driver.texts().contains(electricOutagesOnly))
        assertFalse(driver.texts().contains(electricWithPayments))
        driver.step("tap continue_button")
        assertEquals("DashboardActivity", driver.screen)
    }
}
