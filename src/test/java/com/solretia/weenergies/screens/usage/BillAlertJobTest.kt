package com.solretia.weenergies.screens.usage

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import run.AppDriver

/** Job 17: the bill (dollar-limit) alert card measures the latest bill against the saved alert and edits it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BillAlertJobTest {

    @Test
    fun theCardMeasuresTheLatestBillAndOpensTheBillingAlerts() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin jane.doe@example.com Winter2026!", "wait 1500", "tap Usage", "wait 2000")
        // Home's alert is saved at $175 in the stand-in; its latest bill is $142.37.
        assertTrue(driver.texts().contains("Alert at $175.00"))
        assertTrue(driver.texts().contains("$32.63 left"))
        driver.steps("tap Edit amount", "wait 2000")
        assertEquals("NotificationsBillingsAndPaymentsActivity", driver.screen)
    }
}
