/*
 * Drives the outage report flow from the Outages tab for two accounts, then reads the report the
 * driver's server holds for each, so every on-screen result is backed by what was actually sent.
 * The first test covers the callback number check, the all-lights-out questions and the hazard
 * list. The second takes a partial outage on Garage and keeps the prefilled number. Both read the
 * reports with single(), so each account must start with no reports and the test must send exactly
 * one.
 */
package com.solretia.weenergies.screens.outages

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import run.AppDriver

/**
 * Jane reports an outage from the Outages tab: an 8-digit callback number is refused, a good
 * one goes on; all lights out, a loud noise, a fallen tree; the confirmation shows and the stand-in
 * keeps the report at Home's premise. A partial outage on Garage goes out with Jane's own number.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class OutageReportJobTest {

    @Test
    fun aReportGoesFromTheOutagesTabToTheStandIn() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin jane.doe@example.com Winter2026!", "wait 2000",
            "tap Outages", "wait 1500", "tap Report outage", "wait 1500",
            "type phone_number_input 41455501", "tap primary_cta", "wait 1000")
        // The 8-digit "41455501" fails the 10-digit rule, so primary_cta stays on the number step
        // and shows the error before the valid number is typed.
        assertTrue(driver.texts().contains("Please enter a valid 10-digit phone number."))
        driver.steps("type phone_number_input 4145550123", "tap primary_cta", "wait 1000",
            "tap All my lights are out", "tap primary_cta", "wait 1000",
            "tap Yes", "tap primary_cta", "wait 1000")
        assertTrue(driver.texts().containsAll(listOf("Fallen tree", "Downed wire", "Submit report")))
        driver.steps("tap Fallen tree", "wait 500", "tap Submit report", "wait 2000")
        assertTrue(driver.texts().contains("We received your outage report. We'll keep you updated on the status."))

        // Read after submitting: Home's outage object must now say an order exists and hold the
        // one report just sent.
        val home = driver.server.account(driver.server.user("jane.doe@example.com"), "K-0001-4512")
        val outage = home.getAsJsonObject("outage")
        assertTrue(outage.get("OrderExists").asBoolean)
        val sent = outage.getAsJsonArray("reports").single().asJsonObject
        assertEquals("ALL_LIGHTS_OUT", sent.get("OrderType").asString)
        // The fallen tree choice is sent as the single trouble type "WT", and the "Yes" to the
        // earlier question becomes IsHeardExplosion.
        assertEquals("WT", sent.getAsJsonArray("TroubleTypes").single().asString)
        assertTrue(sent.get("IsHeardExplosion").asBoolean)
        assertEquals("4145550123", sent.get("CallbackPhoneNumber").asString)
        // The Submit report button is gone once the confirmation shows, so the flow has left the
        // hazards step.
        assertFalse(driver.texts().contains("Submit report"))
    }

    @Test
    fun aPartialOutageIsSentWithTheUsersOwnNumber() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin jane.doe@example.com Winter2026!", "wait 2000",
            "tap Garage", "wait 1500", "tap Outages", "wait 1500", "tap Report outage", "wait 1500")
        // The number step comes prefilled with the account holder's number in dashed form.
        // primary_cta accepts it untouched, and the report carries it without dashes, as
        // 4145550134.
        assertTrue(driver.texts().contains("414-555-0134"))
        driver.steps("tap primary_cta", "wait 1000", "tap Some of my lights are out", "tap primary_cta", "wait 1000",
            "tap Yes, I checked my fuses and breakers", "tap primary_cta", "wait 2000")
        assertTrue(driver.texts().contains("We received your report of a partial outage. A crew will check the problem."))

        val garage = driver.server.account(driver.server.user("jane.doe@example.com"), "K-0002-1210")
        val sent = garage.getAsJsonObject("outage").getAsJsonArray("reports").single().asJsonObject
        assertEquals("SOME_LIGHT_OUT", sent.get("OrderType").asString)
        assertEquals("4145550134", sent.get("CallbackPhoneNumber").asString)
    }
}
