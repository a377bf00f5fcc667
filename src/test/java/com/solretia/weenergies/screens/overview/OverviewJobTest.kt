package com.solretia.weenergies.screens.overview

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import run.AppDriver

/** The account overview, the dashboard's first tab, for accounts in different states. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class OverviewJobTest {

    @Test
    fun eachAccountShowsItsAmountStatusAndCards() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin jane.doe@example.com Winter2026!", "wait 2000")
        // Home owes its latest bill; it has no outage.
        assertTrue(driver.texts().containsAll(listOf("142.37", "Due 01/05/27", "Make a payment")))
        assertFalse(driver.texts().contains("View outage"))
        // 1530 W Mitchell St is past due: the status and the payment options card.
        driver.steps("tap 1530 W MITCHELL ST", "wait 2000")
        assertTrue(driver.texts().containsAll(listOf("311.05", "• You have past due charges.", "Explore payment options")))
        // Garage is paid in full and pays by autopay.
        driver.steps("tap Garage", "wait 2000")
        assertTrue(driver.texts().containsAll(listOf("0.00", "Make an additional payment", "• Automatic Payments is on.")))
        // Lake Cottage is disconnected.
        driver.steps("tap Lake Cottage", "wait 2000")
        assertTrue(driver.texts().contains("Your service is disconnected"))
        assertFalse(driver.texts().contains("Something went wrong"))
        // Cabin's premise has an outage: the outage card.
        driver.steps("tap Cabin", "wait 2000")
        assertTrue(driver.texts().contains("View outage"))
    }

    @Test
    fun theOutageCardShowsEachAccountsOutage() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin sam.lee@example.com Lakefront#9", "wait 2000")
        // The Apartment: an outage the utility knows of, with its restoration estimate, and the offer of push alerts.
        fun apartment() = driver.texts().any { it.startsWith("Estimated restoration:") } &&
            driver.texts().containsAll(listOf("View outage", "Turn on notifications to hear when your power is back on."))
        assertTrue(apartment())
        // The Shop: Sam's own report, with no estimate yet; switching back and forth shows no error.
        driver.steps("tap Shop", "wait 2000")
        assertTrue(driver.texts().containsAll(listOf("View outage", "We're working on an estimated restoration time.")))
        // The Shop's plan is pending (its down payment unpaid): neither the overview nor the make-payment screen calls it active.
        assertFalse(driver.texts().contains("• You have an active payment arrangement."))
        driver.steps("tap Make a payment", "wait 2500")
        assertFalse(driver.texts().contains("• You have an active payment arrangement."))
        driver.steps("back", "wait 1500")
        driver.steps("tap Apartment", "wait 2000")
        assertTrue(apartment())
        assertFalse(driver.texts().contains("Something went wrong"))
    }

    @Test
    fun thePaymentOptionsCardOpensThePaymentOptions() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin jane.doe@example.com Winter2026!", "wait 2000",
            "tap 1530 W MITCHELL ST", "wait 2000", "tap Learn more", "wait 2000")
        assertEquals("PaymentOptionsActivity", driver.screen)
    }
}
