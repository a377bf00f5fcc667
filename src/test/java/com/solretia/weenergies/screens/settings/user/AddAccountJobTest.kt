/*
 * Adds a second customer to the signed-in user from the Settings tab, passing from Edit profile
 * into onboarding and back. The form takes the name on the bill, the account number and the last
 * four digits. It then asks for one nickname per account of the new customer (two here) before
 * onboarding closes. Success is checked by the screen returning to EditProfileActivity and by the
 * server listing customer 310155667 among the user's customers.
 */
package com.solretia.weenergies.screens.settings.user

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import run.AppDriver

/** The Settings tab's Edit profile adds another account through onboarding's account setup and nicknames. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AddAccountJobTest {

    @Test
    fun editProfileFromTheSettingsTabAddsAnAccount() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin jane.doe@example.com Winter2026!", "wait 1500",
            "tap Settings", "wait 1500")
        assertTrue(driver.texts().containsAll(listOf("Hello, Jane Doe", "jane.doe@example.com", "Edit profile",
            "Payment methods")))
        driver.steps("tap edit_profile_info_button", "wait 2000")
        assertEquals("EditProfileActivity", driver.screen)
        driver.steps("tap Add another account", "wait 2000")
        // Add another account reuses OnboardingActivity; first_login_next_button passes its first
        // page to reach the setup form.
        assertEquals("OnboardingActivity", driver.screen)
        driver.steps("tap first_login_next_button", "wait 1000")
        // The account setup form, in its add-account wording.
        assertTrue(driver.texts().containsAll(listOf("Enter the details from the bill of the account you want to add.",
            "Name on bill", "Account number", "Last 4 digits of SSN or FEIN")))
        driver.steps("type name_field/field_input Alex Rivera", "type account_field/field_input 130100000600001",
            "type last_four_field/field_input 2468", "tap primary_cta", "wait 2000",
            "type field_input Rivera House", "tap account_nickname_primary", "wait 1500",
            "type field_input Rivera Shop", "tap account_nickname_primary", "wait 3000")
        // Adding an account closes onboarding back on Edit profile; the customer is now Jane's.
        assertEquals("EditProfileActivity", driver.screen)
        // The check goes by CustomerId, not by nickname, so it holds whatever names were typed.
        assertTrue(driver.server.customersOf(driver.server.user("jane.doe@example.com"))
            .any { it["CustomerId"].asString == "310155667" })
    }
}
