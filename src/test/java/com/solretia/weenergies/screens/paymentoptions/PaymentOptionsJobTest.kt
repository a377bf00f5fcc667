package com.solretia.weenergies.screens.paymentoptions

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import run.AppDriver

/**
 * The payment options screen, enrolling Home in automatic payments and in budget billing,
 * and managing Garage's automatic payments from the wallet.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PaymentOptionsJobTest {

    private val options = "com.solretia.weenergies.screens.paymentoptions.PaymentOptionsActivity"

    private fun AppDriver.signInToOptions() {
        open()
        steps("wait 3500", "tap signin", "signin jane.doe@example.com Winter2026!", "wait 2000",
            "tap Overview", "wait 1500", "start $options", "wait 2000")
    }

    private fun AppDriver.home() = server.account(server.user("jane.doe@example.com"), "K-0001-4512")

    @Test
    fun paymentOptionsShowTheAccountsPrograms() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.signInToOptions()
        assertEquals("PaymentOptionsActivity", driver.screen)
        assertTrue(driver.texts().containsAll(listOf("Automatic Payments", "Budget Billing", "Energy assistance")))
        // The arrangement card tells what an arrangement is (Home is on none).
        assertTrue(driver.texts().contains("A payment arrangement lets you pay your past due balance over time in monthly installments."))
        // 1530 W Mitchell St is on budget billing: its card shows the amount and "Manage".
        driver.steps("back", "wait 1000", "tap 1530 W MITCHELL ST", "wait 1500", "tap Learn more", "wait 2000")
        assertTrue(driver.texts().containsAll(listOf("318.61", "Manage")))
        // Closed again, the tap is done with: another account's tab shows its overview.
        driver.steps("back", "wait 1500", "tap Cabin", "wait 2000")
        assertEquals("DashboardActivity", driver.screen)
    }

    @Test
    fun enrollingInAutopayPaysFromTheChosenBankAccount() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.signInToOptions()
        driver.steps("tap autopay_card_button", "wait 1500")
        assertTrue(driver.texts().contains("Enroll"))
        assertEquals("Not enrolled", driver.activity!!.findViewById<android.view.View>(com.wecenergygroup.wps.R.id.header_enrollment_label).contentDescription)
        driver.steps("tap info_carousel_primary_button", "wait 1500",
            "tap Everyday Checking", "wait 1000", "tap toolbar_save", "wait 1000")
        assertTrue(driver.texts().contains("Checking ••6789"))
        assertFalse(driver.home().get("IsOnAutomaticPayment").asBoolean)
        driver.steps("tap primary_button", "wait 1500")
        assertTrue(driver.texts().contains("Home is now enrolled in Automatic Payments."))
        assertTrue(driver.home().get("IsOnAutomaticPayment").asBoolean)
        // "Not now": back on payment options, whose autopay card shows the bank account and "Manage".
        driver.steps("tap secondary_button", "wait 1500")
        assertEquals("PaymentOptionsActivity", driver.screen)
        assertTrue(driver.texts().containsAll(listOf("Checking ending in 6789", "Manage")))
    }

    @Test
    fun anOtherAmountWithEveryDigitDeletedReadsZero() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.signInToOptions()
        driver.steps("tap autopay_card_button", "wait 1500", "tap info_carousel_primary_button", "wait 1500",
            "tap Everyday Checking", "wait 1000", "tap toolbar_save", "wait 1000", "tap primary_button", "wait 1500",
            "tap autopay_payment_amount", "wait 1500", "tap other_amount_radio_button", "wait 500")
        // The offered payment's other amount: every digit deleted leaves only "$", which reads as $0.00.
        driver.steps("type other_amount_amount 5", "type other_amount_amount $", "ime", "wait 1000")
        assertTrue(driver.texts().contains("\$0.00"))
    }

    @Test
    fun enrollingInBudgetBillingNeedsTheTerms() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.signInToOptions()
        driver.steps("tap budget_billing_card_button", "wait 1500", "tap info_carousel_primary_button", "wait 1500")
        assertTrue(driver.texts().contains("154.52"))
        // Enroll before ticking the terms does nothing.
        driver.steps("tap budget_billing_calculation_button", "wait 1500", "tap button_enroll", "wait 1000")
        assertTrue(driver.texts().contains("I agree to the Budget Billing terms for Home."))
        assertFalse(driver.home().get("IsOnBudgetBilling").asBoolean)
        driver.steps("tap checkbox_terms", "tap button_enroll", "wait 1500")
        assertTrue(driver.texts().contains("Home is now enrolled in Budget Billing."))
        // The first budget bill follows Home's bill cycle past today.
        val due = driver.texts().firstNotNullOf { Regex("due (\\d\\d/\\d\\d/\\d\\d)").find(it) }.groupValues[1]
        assertTrue(java.time.LocalDate.parse(due, java.time.format.DateTimeFormatter.ofPattern("MM/dd/yy")).isAfter(java.time.LocalDate.now()))
        assertTrue(driver.home().get("IsOnBudgetBilling").asBoolean)
        driver.steps("tap primary_button", "wait 1500")
        assertEquals("PaymentOptionsActivity", driver.screen)
        assertTrue(driver.texts().containsAll(listOf("154.52", "Manage")))
    }

    @Test
    fun managingAutopayChangesTheBankAccountThenLeaves() = AppDriver(output = false, tourSeen = true).use { driver ->
        val garage = { driver.server.account(driver.server.user("jane.doe@example.com"), "K-0002-1210") }
        driver.config("budgetBillingToggle", "true")
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin jane.doe@example.com Winter2026!", "wait 2000",
            "tap Settings", "wait 1500", "tap payment_methods", "wait 2000", "tap utomatic", "wait 2000",
            "tap Garage", "wait 1500", "tap update_account_button", "wait 2000")
        // Declining "Update bank account?" keeps the checking account.
        driver.steps("tap Rainy Day Savings", "wait 1500", "tap Cancel", "wait 1000")
        assertEquals("ba_jane_chk", garage().getAsJsonObject("autopay").get("paymentAccountId").asString)
        driver.steps("tap Rainy Day Savings", "wait 1500", "tap Update", "wait 2500")
        assertEquals("ba_jane_sav", garage().getAsJsonObject("autopay").get("paymentAccountId").asString)
        assertEquals("ViewPaymentMethodsActivity", driver.screen)
        // Back from the accounts list leaves it at once.
        driver.steps("tap utomatic", "wait 2000", "back", "wait 1000")
        assertEquals("ViewPaymentMethodsActivity", driver.screen)
        driver.steps("tap utomatic", "wait 2000", "tap Garage", "wait 1500")
        assertTrue(driver.texts().contains("Account ending in 4321"))
        // "Cancel" on the question, then asked again: it comes again.
        driver.steps("tap unenroll_button", "wait 1500", "tap Cancel", "wait 1000", "tap unenroll_button", "wait 1500", "tap Leave", "wait 2500")
        assertFalse(garage().get("IsOnAutomaticPayment").asBoolean)
    }
}
