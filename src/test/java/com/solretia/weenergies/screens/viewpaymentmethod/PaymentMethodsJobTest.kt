/*
 * Exercises the wallet screen: listing saved methods, adding a card, adding a bank account and
 * deleting a card. Every test starts from openWallet, so each begins on the list. Adding goes
 * through a chooser to either a card form or a stepped bank flow of routing number, account number
 * and nickname. A save returns to the list, where the new entry appears with the earlier ones; a
 * refused input keeps the form open with a message.
 */
package com.solretia.weenergies.screens.viewpaymentmethod

import androidx.recyclerview.widget.RecyclerView
import com.wecenergygroup.wps.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import run.AppDriver

/**
 * The saved payment methods (the wallet), adding a card and a bank account, removing one. Opened
 * by name here (the Settings tab's "Payment methods" opens it too: run/steps-settings.txt).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PaymentMethodsJobTest {

    /**
     * Opens the app and walks through sign-in and Settings, so callers begin on the wallet list
     * without calling open themselves.
     */
    private fun openWallet(driver: AppDriver) {
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin jane.doe@example.com Winter2026!", "wait 1500",
            "tap Settings", "wait 1500", "tap payment_methods", "wait 2000")
    }

    @Test
    fun theWalletListsTheSavedCardsAndBankAccounts() = AppDriver(output = false, tourSeen = true).use { driver ->
        openWallet(driver)
        assertEquals("ViewPaymentMethodsActivity", driver.screen)
        assertTrue(driver.texts().containsAll(listOf("Bank accounts", "Everyday Checking", "Checking ending in 6789",
            "Rainy Day Savings", "Savings ending in 4321", "Credit and debit cards")))
        // The cards follow below: scroll the list to its end.
        val list = driver.activity!!.findViewById<RecyclerView>(R.id.cards_list)
        // Jumping to the last adapter position lays out the rows at the list's end, so the card
        // rows and the add row can be read after the short wait.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        driver.steps("wait 300")
        assertTrue(driver.texts().containsAll(listOf("Travel Visa", "Visa ending in 4242", "Add payment method")))
    }

    @Test
    fun aCardIsCheckedThenSavedAndListed() = AppDriver(output = false, tourSeen = true).use { driver ->
        openWallet(driver)
        driver.steps("tap select_payment_item_add_button", "wait 1500", "tap credit_debit_card", "wait 1500",
            "type et_card_number 6011000990139425", "type et_expiry_date 0428", "type et_cvc_number 123",
            "type zip_code_input 53202", "type cardholder_name_input Jane Doe", "type nickname_input Groceries",
            "tap add_card_button", "wait 1500")
        // The number's check digit is wrong: the form says so and nothing is saved.
        assertEquals("PaymentMethodsActivity", driver.screen)
        assertTrue(driver.texts().contains("Please check your card details."))
        // Only the number is retyped; the other fields keep what was typed before.
        driver.steps("type et_card_number 6011000990139424", "tap add_card_button", "wait 2500")
        assertEquals("ViewPaymentMethodsActivity", driver.screen)
        assertTrue(driver.texts().containsAll(listOf("Groceries", "Discover ending in 9424", "Travel Visa")))
    }

    @Test
    fun aBankAccountNeedsNineRoutingDigitsThenIsSavedAndListed() = AppDriver(output = false, tourSeen = true).use { driver ->
        openWallet(driver)
        driver.steps("tap select_payment_item_add_button", "wait 1500", "tap bank_account_card", "wait 1000",
            "tap left_card", "wait 1000", "type routing_number_input 07500002", "tap routing_number_submit", "wait 1000")
        // Eight digits are refused at the routing step itself, before the account number is asked
        // for.
        assertTrue(driver.texts().contains("Please enter a valid 9-digit routing number."))
        driver.steps("type routing_number_input 075000022", "tap routing_number_submit", "wait 1000",
            "type bank_account_number_input 55501234", "type bank_account_number_confirm_input 55501234",
            "tap bank_account_number_submit", "wait 1000", "type bank_nickname_input Household", "tap bank_name_submit", "wait 2500")
        assertEquals("ViewPaymentMethodsActivity", driver.screen)
        assertTrue(driver.texts().containsAll(listOf("Household", "Checking ending in 1234", "Everyday Checking")))
    }

    @Test
    fun aRoutingNumberNotFoundIsCorrectedStepByStepBack() = AppDriver(output = false, tourSeen = true).use { driver ->
        val shown = { id: Int -> driver.activity?.findViewById<android.view.View>(id)?.isShown == true }
        openWallet(driver)
        // This run takes the right card and a routing number that is refused only at the end,
        // after all three steps were filled in.
        driver.steps("tap select_payment_item_add_button", "wait 1500", "tap bank_account_card", "wait 1000",
            "tap right_card", "wait 1000", "type routing_number_input 021000022", "tap routing_number_submit", "wait 1000",
            "type bank_account_number_input 44405678", "type bank_account_number_confirm_input 44405678",
            "tap bank_account_number_submit", "wait 1000", "type bank_nickname_input Rainy", "tap bank_name_submit", "wait 2500")
        assertTrue(driver.texts().contains("Routing number not found"))
        // Back and Cancel each go one step back (a step shown again doesn't go on by itself).
        driver.steps("tap OK", "wait 1000", "back", "wait 1000")
        // After the error is dismissed, back returns to the account number step rather than
        // leaving the flow.
        assertTrue(shown(R.id.bank_account_number_input))
        driver.steps("tap toolbar_cancel", "wait 1000")
        assertTrue(shown(R.id.routing_number_input))
        // From the routing step the whole flow is filled in again, with a routing number accepted
        // in the other test. The entry then listed is a savings account, matching the right-hand
        // choice made at the start.
        driver.steps("type routing_number_input 075000022", "tap routing_number_submit", "wait 1000",
            "type bank_account_number_input 44405678", "type bank_account_number_confirm_input 44405678",
            "tap bank_account_number_submit", "wait 1000", "type bank_nickname_input Rainy", "tap bank_name_submit", "wait 2500")
        assertEquals("ViewPaymentMethodsActivity", driver.screen)
        assertTrue(driver.texts().contains("Savings ending in 5678"))
    }

    @Test
    fun aRemovedCardLeavesTheWallet() = AppDriver(output = false, tourSeen = true).use { driver ->
        openWallet(driver)
        // Tapping the row by its nickname opens its details, which show the masked last digits and
        // the expiry.
        driver.steps("tap Travel Visa", "wait 1500")
        assertTrue(driver.texts().containsAll(listOf("•••• 4242", "08/29", "Travel Visa")))
        // Deletion is confirmed in a dialog before the list returns without the card; the bank
        // account check shows that the rest of the wallet stays.
        driver.steps("tap delete_card", "wait 1000", "tap Delete", "wait 2000")
        assertEquals("ViewPaymentMethodsActivity", driver.screen)
        assertFalse(driver.texts().contains("Travel Visa"))
        assertTrue(driver.texts().contains("Everyday Checking"))
    }
}
