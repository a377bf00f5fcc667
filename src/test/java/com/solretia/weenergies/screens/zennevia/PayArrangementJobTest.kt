package com.solretia.weenergies.screens.zennevia

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import run.AppDriver

/** Setting up a payment arrangement from payment options (from the plans offered or a plan of one's own; the reasons an account isn't eligible), and checking a pending one and, once its down payment is paid, the active one. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PayArrangementJobTest {

    private val arrangement = "com.solretia.weenergies.screens.zennevia.PayArrangementEnrollmentActivity"
    private val options = "com.solretia.weenergies.screens.paymentoptions.PaymentOptionsActivity"

    @Test
    fun settingUpAnArrangementSplitsTheBalanceIntoTheChosenPlan() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("config payArrangementsToggle true", "wait 3500", "tap signin", "signin jane.doe@example.com Winter2026!", "wait 2000",
            "tap Overview", "wait 1500", "start $options", "wait 2000", "tap pay_arrangement_card_button", "wait 2500",
            "tap info_carousel_primary_button", "wait 1500")
        // Home has nothing past due: the info carousel's button gives the stand-in's reason instead of the plans.
        assertTrue(driver.texts().any { it.contains("The past due balance is too small for a payment arrangement.") })
        driver.steps("tap Dismiss", "wait 500", "tap toolbar_button", "wait 1000", "back", "wait 1500",
            "tap 1530 W MITCHELL ST", "wait 2000", "tap Learn more", "wait 2000", "tap pay_arrangement_card_button", "wait 2500",
            "tap info_carousel_primary_button", "wait 2500")
        // $311.05 owed: a tenth down ($31.11), the remaining $279.94 over 3, 6 or 12 months.
        assertTrue(driver.texts().containsAll(listOf("Minimum down payment: \$31.11", "\$93.32 a month", "\$46.66 a month", "\$23.33 a month")))
        // Continue before a plan is chosen does nothing.
        driver.steps("tap primary_button", "wait 1000")
        assertTrue(driver.texts().contains("Customize my plan"))
        driver.steps("tap 6 installments", "wait 1000", "tap primary_button", "wait 2500")
        assertTrue(driver.texts().containsAll(listOf("\$31.11", "New bill amount + \$46.66")))
        val mitchell = driver.server.account(driver.server.user("jane.doe@example.com"), "K-0002-1209")
        // Confirm does nothing until the terms are accepted.
        driver.steps("tap primary_cta", "wait 1000")
        assertFalse(mitchell.has("payArrangement"))
        driver.steps("tap acknowledge_review_terms", "tap primary_cta", "wait 2500")
        // The stand-in keeps the plan: the down payment and six installments, pending until paid.
        val installments = mitchell.getAsJsonObject("payArrangement").getAsJsonArray("installments")
        assertEquals(7, installments.size())
        assertEquals(31.11, installments[0].asJsonObject.get("amount").asDouble, 0.001)
        assertEquals("P", mitchell.get("PayArrangementStatus").asString)
        // The confirmation shows the plan made; Done is back on payment options.
        assertTrue(driver.texts().containsAll(listOf("\$31.11", "Done")))
        driver.steps("tap pay_arrangement_confirmation_primary_button", "wait 1500")
        assertEquals("PaymentOptionsActivity", driver.screen)
        // Back on the overview, its arrangement card shows the new plan at once.
        driver.steps("back", "wait 2500")
        assertTrue(driver.texts().contains("Your payment arrangement starts once we receive your down payment."))
    }

    @Test
    fun aCustomizedPlanTakesTheChosenDownPaymentAndInstallment() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin jane.doe@example.com Winter2026!", "wait 2000",
            "tap Overview", "wait 1500", "tap 1530 W MITCHELL ST", "wait 2000", "start $arrangement", "wait 2500",
            "tap info_carousel_primary_button", "wait 2500", "tap custom_plan", "wait 1500")
        // A down payment below the minimum ($31.11) is refused.
        driver.steps("type pay_arrangement_customize_down_payment 2000", "ime", "wait 1000")
        assertTrue(driver.texts().contains("The down payment is less than the minimum required."))
        // The field emptied and its action key pressed: nothing to take, the screen stays.
        driver.steps("type pay_arrangement_customize_down_payment", "ime", "wait 1000")
        assertTrue(driver.texts().contains("Select this plan"))
        // $61.05 down leaves $250.00; at $60.00 a month that takes 5 payments (the last one smaller).
        driver.steps("type pay_arrangement_customize_down_payment 6105", "ime", "wait 1000",
            "type pay_arrangement_customize_amount 6000", "ime", "wait 1500")
        assertTrue(driver.texts().containsAll(listOf("The remaining \$250.00 is paid in monthly installments. Choose a plan:", "5")))
        driver.steps("tap pay_arrangement_customize_button", "wait 2500", "tap acknowledge_review_terms", "tap primary_cta", "wait 2500")
        val mitchell = driver.server.account(driver.server.user("jane.doe@example.com"), "K-0002-1209")
        val amounts = mitchell.getAsJsonObject("payArrangement").getAsJsonArray("installments").map { it.asJsonObject.get("amount").asDouble }
        assertEquals(listOf(61.05, 60.0, 60.0, 60.0, 60.0, 10.0), amounts)
    }

    @Test
    fun aPendingArrangementShowsItsDownPaymentAndSchedule() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin sam.lee@example.com Lakefront#9", "wait 2000",
            "tap Overview", "wait 1500", "tap SHOP", "wait 2000", "start $options", "wait 2000")
        // The payment options card shows the pending plan and opens it.
        assertTrue(driver.texts().containsAll(listOf("Down payment", "20.52")))
        driver.steps("tap pay_arrangement_card_button", "wait 2500")
        assertTrue(driver.texts().containsAll(listOf("\$20.52", "New bill amount + \$61.56", "New bill amount + \$61.55")))
        driver.steps("tap pay_arrangement_confirmation_primary_button", "wait 1500")
        assertEquals("PaymentOptionsActivity", driver.screen)
    }

    @Test
    fun payingTheDownPaymentMakesThePlanActive() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("config payArrangementsToggle true", "wait 3500", "tap signin", "signin sam.lee@example.com Lakefront#9",
            "wait 2000", "tap Overview", "wait 1500", "tap SHOP", "wait 2000")
        assertTrue(driver.texts().contains("Your payment arrangement starts once we receive your down payment."))
        driver.steps("tap Make a payment", "wait 2500", "tap make_payment_actions_amount", "wait 2500", "tap Down payment",
            "tap toolbar_save", "wait 2500", "tap make_payment_submit_button", "wait 3000", "tap primary_cta", "wait 3000")
        // The stand-in counts the down payment as kept: the plan is active, three installments to go.
        val shop = driver.server.account(driver.server.user("sam.lee@example.com"), "K-0003-5502")
        assertEquals("A", shop.get("PayArrangementStatus").asString)
        assertEquals(184.66, shop.get("InvoiceDueAmount").asDouble, 0.001)
        assertTrue(driver.texts().containsAll(listOf("You have paid 0 of 3 installments.", "• You have an active payment arrangement.")))
        // The overview card's "View details" opens the active plan.
        driver.steps("tap View details", "wait 2500", "tap pay_arrangement_details_remaining_label", "wait 1000")
        assertTrue(driver.texts().containsAll(listOf("Paid", "\$20.52", "Installments remaining", "3", "New bill amount + \$61.56", "\$184.66")))
    }
}
