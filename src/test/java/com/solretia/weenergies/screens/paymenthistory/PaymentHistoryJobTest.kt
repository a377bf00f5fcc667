/*
 * Opens Cabin's payment history directly by intent, as the bill screen would, then cancels its
 * scheduled payment through a confirmation. Both the list and the server are checked afterwards.
 * The scheduled entry must disappear while the processed one stays, and the server's payment
 * "ach_cabin_s2" must read Cancelled.
 */
package com.solretia.weenergies.screens.paymenthistory

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import run.AppDriver

/** An account's payment history, and cancelling its scheduled payment. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PaymentHistoryJobTest {

    @Test
    fun cancellingTheCabinsScheduledPayment() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin jane.doe@example.com Winter2026!", "wait 2000")
        // The bill screen opens the history with the account's key under "Account ID".
        val dashboard = driver.activity!!
        // The screen is started from the dashboard activity the driver holds after sign-in, so
        // sign-in must finish first. The account key goes under ACCOUNT_ID_KEY.
        dashboard.startActivity(Intent(dashboard, PaymentHistoryActivity::class.java)
            .putExtra(PaymentHistoryActivity.ACCOUNT_ID_KEY, "K-0001-7730"))
        driver.steps("wait 2500")
        assertEquals("PaymentHistoryActivity", driver.screen)
        assertTrue(driver.texts().containsAll(listOf("Scheduled", "Processed")))
        // Three taps are needed: the row's cancel button, then "Cancel scheduled payment", then
        // the "Cancel payment" confirmation.
        driver.steps("tap cancel_payment_button", "wait 1500", "tap Cancel scheduled payment", "wait 1500",
            "tap Cancel payment", "wait 2500")
        assertFalse(driver.texts().contains("Scheduled"))
        assertTrue(driver.texts().contains("Processed"))
        val cabin = driver.server.account(driver.server.user("jane.doe@example.com"), "K-0001-7730")
        val scheduled = cabin.getAsJsonArray("payments").map { it.asJsonObject }
            .first { it.get("ScheduledACHPaymentId").asString == "ach_cabin_s2" }
        assertEquals("Cancelled", scheduled.get("TransactionStatus").asString)
    }
}
