/*
 * Opens storm mode's My Bill screen by class name after sign-in and checks the selected account's
 * figures, then follows its payment button to the payment screen.
 */
package com.solretia.weenergies.screens.stormmode

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import run.AppDriver

/**
 * Storm mode's My Bill: the screen shows the selected account's bill (Jane's Home: $142.37
 * due 01/05/27, past due) and "Make a payment" opens MakePayment.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StormModeMyBillJobTest {

    @Test
    fun showsTheSelectedAccountsBillAndOpensMakePayment() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin jane.doe@example.com Winter2026!", "wait 2000")
        driver.steps("start com.solretia.weenergies.screens.stormmode.StormModeMyBillActivity", "wait 2500")
        assertEquals("StormModeMyBillActivity", driver.screen)
        // The texts are read once and passed as each assertion's message, so a failure prints
        // everything the screen showed.
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.contains("Due 01/05/27"))
        assertTrue(texts.toString(), texts.contains("142.37"))
        // This is matched as a substring, since the past due wording sits inside a longer line.
        assertTrue(texts.toString(), texts.any { it.contains("past due") })
        driver.steps("tap Make a payment", "wait 2500")
        assertEquals("MakePaymentActivity", driver.screen)
    }
}
