package com.solretia.weenergies.screens.onboarding

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import app.settings.PreferenceSettings
import com.google.gson.JsonObject
import run.AppDriver

/**
 * A new user links a utility account after the first sign-in, names it, sets up alerts, goes paperless and
 * reaches the dashboard; the alert choices are kept for the primary account. A second new user skips the usage update.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class OnboardingJobTest {

    @Test
    fun aNewUserLinksAnAccountSetsUpAlertsGoesPaperlessAndReachesTheDashboard() = AppDriver(output = false, tourSeen = true).use { driver ->
        // Real account numbers go past Int range; the nickname list still sorts and opens.
        driver.server.customer("310155667").getAsJsonArray("accounts")[1].asJsonObject.addProperty("AccountId", "2302000007")
        driver.open()
        driver.steps("wait 3500", "tap register", "signin new.user@example.com Spring2027! given_name=Nia family_name=Holt",
            "wait 1500", "tap first_login_next_button", "wait 1000", "tap primary_cta", "wait 500")
        // An empty form is checked field by field before anything is sent.
        assertTrue(driver.texts().containsAll(listOf("Please enter the name on your bill.",
            "Please enter the 15 digits of your account number.", "Please enter 4 digits.")))
        // The wrong last four digits: the stand-in finds no such customer.
        driver.steps("type name_field/field_input Alex Rivera", "type account_field/field_input 130100000600001",
            "type last_four_field/field_input 1111", "tap primary_cta", "wait 1500")
        assertTrue(driver.texts().contains("Incorrect SSN or FEIN"))
        driver.steps("tap OK", "type last_four_field/field_input 2468", "tap primary_cta", "wait 2000")
        // Both of the customer's accounts are named in turn.
        assertTrue(driver.texts().contains("1301000006"))
        driver.steps("type field_input Rivera House", "tap account_nickname_primary", "wait 1500")
        assertTrue(driver.texts().contains("2302000007"))
        driver.steps("type field_input Rivera Shop", "tap account_nickname_primary", "wait 3000")
        // The alert steps. A bill limit of 0 cannot be saved; 250 is, once notifications are allowed.
        // An amount past Int range leaves the step in place (nothing to save), as does 0.
        driver.steps("tap primary_cta", "wait 1500", "type notification_settings_header_input 123456789012")
        assertEquals("OnboardingActivity", driver.screen)
        driver.steps("type notification_settings_header_input 0", "tap notification_settings_bill_positive")
        assertTrue(driver.texts().contains("$0") && !driver.texts().contains("Allow"))
        driver.steps("type notification_settings_header_input 250", "tap notification_settings_bill_positive",
            "wait 1000", "tap Allow", "wait 1500")
        assertEquals(250, PreferenceSettings.instance!!.billNotificationLimit)
        driver.steps("tap notification_settings_usage_update_positive", "wait 1500", "tap primary_cta", "wait 1500")
        // Only the shop still gets paper bills; going paperless switches it, and the flow ends on the dashboard.
        val shop = driver.server.customer("310155667").getAsJsonArray("accounts")[1].asJsonObject
        assertEquals("NO", shop["BillFormatOption"].asString)
        // The terms link opens the stand-in's terms page in the app's web screen; back returns to the step.
        driver.steps("tap terms and conditions", "wait 1000")
        assertEquals("WebActivity", driver.screen)
        assertTrue(driver.texts().contains("This is the Terms and conditions page (/web/terms-and-conditions)."))
        driver.steps("back", "wait 500")
        assertTrue(driver.screen == "OnboardingActivity" && driver.texts().contains("Go paperless"))
        driver.steps("tap button_enroll_positive", "wait 3000")
        assertEquals("PF", shop["BillFormatOption"].asString)
        assertEquals("DashboardActivity", driver.screen)
        assertTrue(driver.texts().any { it.equals("Rivera House", ignoreCase = true) })
        // The alert choices reach the primary account (Rivera House) with the device's push contact:
        // the bill alert at 250, the usage update, and the general alerts (bill ready, outages, ...).
        val house = driver.keptPreferences("310155667")
        assertEquals(250, house.getValue("10001").input())
        assertTrue(house.keys.containsAll(listOf("1", "10002", "10015")))
        assertTrue(house.values.all { it.channels() == listOf("PU") })
        // A second new user, on a gas-only account, skips the usage update: no usage update and no outage alert.
        driver.steps("tap Settings", "tap sign_out_button", "tap Sign out", "signin", "wait 4000", "tap register",
            "signin robin.tate@example.com Autumn2027! given_name=Robin family_name=Tate", "wait 1500",
            "tap first_login_next_button", "wait 1000", "tap primary_cta", "wait 500",
            "type name_field/field_input Robin Tate", "type account_field/field_input 170100000100001",
            "type last_four_field/field_input 1357", "tap primary_cta", "wait 2000",
            "type field_input Tate Home", "tap account_nickname_primary", "wait 3000", "tap primary_cta", "wait 1500",
            "type notification_settings_header_input 40", "tap notification_settings_bill_positive", "wait 1500",
            "tap notification_settings_usage_update_negative", "wait 1500", "tap primary_cta", "wait 3000")
        val home = driver.keptPreferences("310177001")
        assertEquals(40, home.getValue("10001").input())
        assertTrue("1" in home && "10002" !in home && "10015" !in home)
        // His alerts go to this device's push contact as well, whose text is the device's token.
        val token = house.getValue("1").contactTexts().single()
        assertTrue(token != null && home.values.all { it.contactTexts() == listOf(token) })
    }

    /** The preferences that the stand-in keeps for the customer's first account, by notification id. */
    private fun AppDriver.keptPreferences(customer: String): Map<String, JsonObject> =
        server.customer(customer).getAsJsonArray("accounts")[0].asJsonObject.getAsJsonArray("preferences")
            .associate { it.asJsonObject["NotificationId"].asString to it.asJsonObject }

    private fun JsonObject.input() = getAsJsonObject("Inputs")["OnlineProfilePreferenceInputParameterDto"].asJsonObject["InputValue"].asInt

    private fun JsonObject.channels() = getAsJsonObject("Contacts").getAsJsonArray("OnlineProfilePreferenceContactDto")
        .map { it.asJsonObject["Channel"].asString }

    private fun JsonObject.contactTexts() = getAsJsonObject("Contacts").getAsJsonArray("OnlineProfilePreferenceContactDto")
        .map { it.asJsonObject["ContactText"].takeUnless { text -> text.isJsonNull }?.asString }
}
