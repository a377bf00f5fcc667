/*
 * Walks Service Choice enrollment for Garage and the enrolled view for Home, reading the server's
 * account object to confirm what each flow did. Enrollment goes plan, add-on, account, then e-mail
 * delivery. An address without a domain ending is refused and nothing is saved, and the corrected
 * address enrolls Garage with the water heater add-on. The second test relies on Home already
 * being enrolled, so it sees plan details and no Select button.
 */
package com.solretia.weenergies.screens.servicechoice

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import run.AppDriver

/**
 * Garage enrolls in Furnace Repair with the water heater add-on, after an e-mail slip; Home, already
 * enrolled, reopens its plan.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ServiceChoiceJobTest {

    @Test
    fun garageEnrollsInAPlanWithAnAddOn() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin jane.doe@example.com Winter2026!", "wait 2000",
            "tap Garage", "wait 1500", "tap service_choice_drawer", "wait 2500")
        assertEquals("ServiceChoiceActivity", driver.screen)
        driver.steps("tap Select", "wait 2500", "tap Water heater repair", "wait 1000")
        // The add-on's monthly price appears once Water heater repair is chosen.
        assertTrue(driver.texts().contains("$14.90/mo"))
        driver.steps("tap primary_button", "wait 2500", "tap 1210000008", "tap confirm_account_button", "wait 2500",
            "tap service_choice_email_radio_button", "type service_choice_email_input jane.doe@example",
            "tap submit_application_button", "wait 1500")
        assertTrue(driver.texts().contains("Please enter a valid email address."))
        val garage = driver.server.account(driver.server.user("jane.doe@example.com"), "K-0002-1210")
        // Garage may have no serviceChoice object yet; has() guards that case, so the check holds
        // whether the object is missing or says not enrolled.
        assertFalse(garage.has("serviceChoice") && garage.getAsJsonObject("serviceChoice").get("IsEnrolled").asBoolean)
        driver.steps("type service_choice_email_input jane.doe@example.com", "tap submit_application_button", "wait 2500")
        val plan = garage.getAsJsonObject("serviceChoice")
        assertTrue(plan.get("IsEnrolled").asBoolean)
        assertEquals("Service Choice: Furnace Repair Plan", plan.get("CompanyOfferingName").asString)
        // The add-on is the first AttributeDTO under the contract's attributes, with display name
        // WATER_HEATER.
        assertEquals("WATER_HEATER", plan.getAsJsonObject("ContractServiceAttributes")
            .getAsJsonArray("AttributeDTO")[0].asJsonObject.get("DisplayName").asString)
    }

    @Test
    fun anEnrolledAccountReopensItsPlanAndCannotEnrollAgain() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin jane.doe@example.com Winter2026!", "wait 2000",
            "tap service_choice_drawer", "wait 2500")
        // Home, on Furnace Repair with the water heater add-on in the seed: the plan's details, not "Select".
        assertTrue(driver.texts().contains("You're enrolled in a service plan. See your plan details below."))
        // With no "Select" button, an enrolled account is not offered the plan list again.
        assertFalse(driver.texts().contains("Select"))
        driver.steps("tap Plan details", "wait 2500")
        val details = driver.texts()
        assertTrue(details.containsAll(listOf("Plan details", "Water heater repair", "$14.90/mo")))
        assertFalse(details.contains("Step 1 of 3: choose your plan"))
        // Its button closes the flow; it does not go on to the accounts.
        driver.steps("tap primary_button", "wait 2000")
        // The details button ends the flow on ServiceChoiceActivity rather than moving on to the
        // account step.
        assertEquals("ServiceChoiceActivity", driver.screen)
    }
}
