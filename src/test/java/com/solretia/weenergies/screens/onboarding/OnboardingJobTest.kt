package com.solretia.weenergies.screens.onboarding

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import app.settings.PreferenceSettings
import run.AppDriver

/** Jobs 6 to 8: a new user links a utility account after the first sign-in, names it, sets up alerts, goes paperless and reaches the dashboard. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class OnboardingJobTest {

    @Test
    fun aNewUserLinksAnAccountSetsUpAlertsGoesPaperlessAndReachesTheDashboard() = AppDriver(output = false, tourSeen = true).use { driver ->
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
        assertTrue(driver.texts().contains("1302000007"))
        driver.steps("type field_input Rivera Shop", "tap account_nickname_primary", "wait 3000")
        // Jobs 7 and 8: the alert steps. A bill limit of 0 cannot be saved; 250 is, once notifications are allowed.
        driver.steps("tap primary_cta", "wait 1500", "type notification_settings_header_input 0",
            "tap notification_settings_bill_positive")
        assertTrue(driver.texts().contains("$0") && !driver.texts().contains("Allow"))
        driver.steps("type notification_settings_header_input 250", "tap notification_settings_bill_positive",
            "wait 1000", "tap Allow", "wait 1500")
        assertEquals(250, PreferenceSettings.instance!!.billNotificationLimit)
        driver.steps("tap notification_settings_usage_update_positive", "wait 1500", "tap primary_cta", "wait 1500")
        // Only the shop still gets paper bills; going paperless switches it, and the flow ends on the dashboard.
        val shop = driver.server.customer("310155667").getAsJsonArray("accounts")[1].asJsonObject
        assertEquals("NO", shop["BillFormatOption"].asString)
        driver.steps("tap button_enroll_positive", "wait 3000")
        assertEquals("PF", shop["BillFormatOption"].asString)
        assertEquals("DashboardActivity", driver.screen)
        assertTrue(driver.texts().any { it.equals("Rivera House", ignoreCase = true) })
    }
}
