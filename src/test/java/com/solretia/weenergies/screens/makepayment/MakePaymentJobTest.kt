/*
 * Pays the first account's bill through the payment screens and checks both what the screens show
 * and what the driver's server recorded. The tests cover the full balance, a partial amount, the
 * bank minimum, an amount with no digits, and Google Pay with its higher card minimum. Afterwards
 * each test reads the account back from the server state: the due amount drops by the paid sum,
 * and the last payment holds that sum as a negative transaction amount.
 */
package com.solretia.weenergies.screens.makepayment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import run.AppDriver

/** Paying a bill from the overview's "Make a payment", down to the confirmation. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MakePaymentJobTest {

    @Test
    fun payingHomesBillLowersItsBalance() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin jane.doe@example.com Winter2026!", "wait 2000")
        assertTrue(driver.texts().containsAll(listOf("142.37", "Make a payment")))
        driver.steps("tap Make a payment", "wait 2500")
        assertEquals("MakePaymentActivity", driver.screen)
        // Submitting without touching the amount or method pays the full balance the overview
        // showed.
        driver.steps("tap make_payment_submit_button", "wait 3000")
        assertEquals("PaymentConfirmationActivity", driver.screen)
        assertTrue(driver.texts().contains("142.37"))
        // The stand-in took the payment from its own state: Home owes nothing now and the
        // payment is the newest of its payments.
        val home = driver.server.account(driver.server.user("jane.doe@example.com"), "K-0001-4512")
        // A full payment leaves 142.37 - 142.37 = 0.00. The value is compared as a double with a
        // tolerance of 0.001.
        assertEquals(0.0, home.get("InvoiceDueAmount").asDouble, 0.001)
        val payments = home.getAsJsonArray("payments")
        // A payment is kept as a negative amount, here -142.37 for the whole balance.
        assertEquals(-142.37, payments.last().asJsonObject.get("TransactionAmount").asDouble, 0.001)
        driver.steps("tap primary_cta", "wait 3000")
        assertEquals("DashboardActivity", driver.screen)
        assertTrue(driver.texts().contains("0.00"))
    }

    @Test
    fun payingPartOfHomesBillLowersItsBalanceByThatPart() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin jane.doe@example.com Winter2026!", "wait 2000",
            "tap Make a payment", "wait 2500", "tap make_payment_actions_amount", "wait 2500")
        assertEquals("SetPaymentAmountActivity", driver.screen)
        // The amount rules: a bank payment is at least $0.01.
        driver.steps("tap Other amount", "type other_amount_amount 0.00", "tap toolbar_save", "wait 2000")
        assertTrue(driver.texts().contains("The amount must be at least $0.01."))
        // After the refused 0.00, the same field is retyped. A valid amount saves and returns to
        // the payment screen with it shown as Other amount.
        driver.steps("type other_amount_amount 50.00", "tap toolbar_save", "wait 2500")
        assertEquals("MakePaymentActivity", driver.screen)
        assertTrue(driver.texts().containsAll(listOf("Other amount", "$50.00")))
        driver.steps("tap make_payment_submit_button", "wait 3000")
        assertEquals("PaymentConfirmationActivity", driver.screen)
        val home = driver.server.account(driver.server.user("jane.doe@example.com"), "K-0001-4512")
        // A partial payment leaves 142.37 - 50.00 = 92.37.
        assertEquals(92.37, home.get("InvoiceDueAmount").asDouble, 0.001)
        driver.steps("tap primary_cta", "wait 3000")
        assertTrue(driver.texts().contains("92.37"))
        // My Bill's activity since the last bill: the seed's $131.80 and this $50.00.
        driver.steps("tap My Bill", "wait 2500")
        assertTrue(driver.texts().containsAll(listOf("Activity since last bill", "\$181.80")))
    }

    @Test
    fun anOtherAmountWithoutDigitsIsRefused() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin jane.doe@example.com Winter2026!", "wait 2000",
            "tap Make a payment", "wait 2500", "tap make_payment_actions_amount", "wait 2500")
        // A lone "." holds no digits: it counts as $0.00, below the minimum.
        driver.steps("tap Other amount", "type other_amount_amount .", "tap toolbar_save", "wait 2000")
        assertEquals("SetPaymentAmountActivity", driver.screen)
        // The save does not leave the amount screen, so no amount reaches the payment screen.
        assertTrue(driver.texts().contains("The amount must be at least $0.01."))
    }

    @Test
    fun payingWithGooglePayChargesTheWalletToken() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin jane.doe@example.com Winter2026!", "wait 2000",
            "tap Make a payment", "wait 2500", "tap make_payment_actions_method", "wait 2500",
            "tap Add payment method", "wait 1500", "tap google_wallet_card", "wait 2500")
        // Google Pay, added from the chooser, comes back as the chosen method.
        assertEquals("MakePaymentActivity", driver.screen)
        // The figure shown, 144.72, is not the 142.37 balance, so choosing this method changes the
        // amount on the payment screen.
        assertTrue(driver.texts().containsAll(listOf("Google Pay", "$144.72")))
        // A Google Pay payment goes by card: at least $0.50.
        driver.steps("tap make_payment_actions_amount", "wait 2500", "tap Other amount",
            "type other_amount_amount 0.25", "tap toolbar_save", "wait 2000")
        // 0.25 passes the bank minimum of $0.01 but not this method's $0.50, so the message names
        // the higher minimum.
        assertTrue(driver.texts().contains("The amount must be at least $0.50."))
        driver.steps("type other_amount_amount 20.00", "tap toolbar_save", "wait 2500",
            "tap make_payment_submit_button", "wait 3000")
        assertEquals("PaymentConfirmationActivity", driver.screen)
        // The stand-in charged the wallet's token: Home owes $20.00 less, paid with Google Pay.
        val home = driver.server.account(driver.server.user("jane.doe@example.com"), "K-0001-4512")
        // 142.37 - 20.00 = 122.37: only the typed amount is charged, not the 144.72 shown before.
        assertEquals(122.37, home.get("InvoiceDueAmount").asDouble, 0.001)
        val payment = home.getAsJsonArray("payments").last().asJsonObject
        assertEquals(-20.0, payment.get("TransactionAmount").asDouble, 0.001)
        // The server records the method's name on the payment, which ties this charge to the
        // wallet rather than to a bank account.
        assertEquals("Google Pay", payment.get("PaymentMethod").asString)
    }
}
