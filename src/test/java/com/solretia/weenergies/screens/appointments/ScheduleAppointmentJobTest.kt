/*
 * Drives the signed-in app with the deep-link start command and checks which screen each link
 * lands on. A path one letter short leaves the user on the dashboard. The exact path opens the
 * appointment screen, where the call option shows the support number and closing returns to the
 * dashboard.
 */
package com.solretia.weenergies.screens.appointments

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import run.AppDriver

/** The inside-safety-inspections deep link opens the appointment screen through the dashboard. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ScheduleAppointmentJobTest {

    /**
     * Prefix of the start step: the deep-link path is appended right after the equals sign to form
     * each command.
     */
    private val link = "start com.solretia.weenergies.screens.landing.LandingActivity com.wecenergygroup.wps.DEEP_LINK="

    @Test
    fun theDeepLinkOpensTheInspectionForTheChosenAccount() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin jane.doe@example.com Winter2026!", "wait 2000")
        // A misspelled path is no deep link: the overview only.
        driver.steps("${link}inside-safety-inspection", "wait 4000")
        assertEquals("DashboardActivity", driver.screen)
        driver.steps("${link}inside-safety-inspections", "wait 4000")
        assertEquals("ScheduleAppointmentActivity", driver.screen)
        assertTrue(driver.texts().contains("Hi Jane, schedule a visit for Home"))
        driver.steps("tap Call to schedule", "wait 1000")
        assertTrue(driver.texts().contains("(800) 555-0113"))
        driver.steps("back", "tap Close", "wait 1500")
        assertEquals("DashboardActivity", driver.screen)
    }
}
