package com.solretia.weenergies.screens.outages

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import run.AppDriver

/**
 * A gas-only account's Gas Leaks tab shows the gas-leak tips and safety basics tabs; a tip's
 * link leaves the app only once confirmed; the emergency numbers card calls through the call dialog.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class GasLeakTipsJobTest {

    @Test
    fun gasLeakTipsLinksAndEmergencyNumbers() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin lena.park@example.com Gasline#4", "wait 2000", "tap Gas Leaks", "wait 1500")
        assertTrue(driver.texts().containsAll(listOf("Gas leak tips", "Safety basics", "If you smell gas outdoors", "Call before you dig", "Gas emergency numbers")))
        assertTrue(driver.texts().contains("Safety equipment"))
        // "Stay in app" by mistake: the app stays.
        driver.steps("tap Learn more", "tap Stay in app", "wait 500")
        assertEquals("DashboardActivity", driver.screen)
        driver.steps("tap Learn more", "tap Continue", "wait 1000")
        assertEquals("http://127.0.0.1:8080/web/safety/call-before-digging", driver.externalUri.toString())
        driver.steps("back", "wait 500")
        // The gas leak number: Cancel dials nothing, Call hands the number to the dialer.
        driver.steps("tap 800-555-0112", "tap Cancel", "wait 500")
        assertEquals("DashboardActivity", driver.screen)
        driver.steps("tap 800-555-0112", "tap Call")
        assertEquals("tel:800-555-0112", driver.externalUri.toString())
    }
}
