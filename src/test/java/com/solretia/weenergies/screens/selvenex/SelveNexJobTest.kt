package com.solretia.weenergies.screens.selvenex

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import run.AppDriver

/** Verifying identity, reached from the payment arrangement's carousel, with the mailed activation code unlocks Alex Rivera's accounts. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SelveNexJobTest {

    @Test
    fun theMailedActivationCodeUnlocksFullAccess() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin jane.doe@example.com Winter2026!", "wait 1500",
            "tap Settings", "wait 1500", "tap edit_profile_info_button", "wait 2000", "tap Add another account", "wait 2000",
            "tap first_login_next_button", "wait 1000", "tap primary_cta", "type name_field/field_input Alex Rivera",
            "type account_field/field_input 130100000600001", "type last_four_field/field_input 2468", "tap primary_cta", "wait 2000",
            "type field_input Rivera House", "tap account_nickname_primary", "wait 1500",
            "type field_input Rivera Shop", "tap account_nickname_primary", "wait 3000", "back", "wait 1500",
            "tap Overview", "wait 2500", "tap RIVERA HOUSE", "wait 2000",
            "start com.solretia.weenergies.screens.paymentoptions.PaymentOptionsActivity", "wait 2000",
            "tap pay_arrangement_card_button", "wait 2500")
        // The arrangement's carousel offers verification first; its dialog's Verify opens it.
        assertTrue(driver.texts().contains("Verify and enroll"))
        driver.steps("tap info_carousel_primary_button", "wait 1500", "tap Verify", "wait 2000")
        val rivera = driver.server.customer("310155667")
        assertTrue(rivera.get("IsRestrictedAccess").asBoolean)
        // A wrong code is refused and the access stays restricted.
        driver.steps("tap activation_code_radio_button", "type activation_code_value AR1111", "tap primary_button", "wait 2000")
        assertTrue(driver.texts().contains("Incorrect activation code"))
        assertTrue(rivera.get("IsRestrictedAccess").asBoolean)
        driver.steps("tap OK", "type activation_code_value AR2468", "tap primary_button", "wait 2000")
        assertTrue(driver.texts().contains("You now have full access to Rivera House."))
        assertFalse(rivera.get("IsRestrictedAccess").asBoolean)
        // Done is back on the carousel, which reads the arrangement anew and no longer asks to verify.
        driver.steps("tap primary_button", "wait 2000")
        assertFalse(driver.texts().contains("Verify and enroll"))
        assertTrue(driver.texts().contains("Why am I not eligible?"))
    }
}
