package com.solretia.weenergies.screens.usage

import android.widget.Button
import android.widget.EditText
import com.wecenergygroup.wps.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import run.AppDriver

/** The bill (dollar-limit) alert card measures the latest bill against the saved alert and edits it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BillAlertJobTest {

    @Test
    fun theCardMeasuresTheLatestBillAndOpensTheBillingAlerts() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin jane.doe@example.com Winter2026!", "wait 1500", "tap Usage", "wait 2000")
        // Home's alert is saved at $175 in the stand-in; its latest bill is $142.37.
        assertTrue(driver.texts().contains("Alert at $175.00"))
        assertTrue(driver.texts().contains("$32.63 left"))
        driver.steps("tap Edit amount", "wait 2000")
        assertEquals("NotificationsBillingsAndPaymentsActivity", driver.screen)
    }

    @Test
    fun anAmountSavedFromTheCardIsTheNewAlert() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin jane.doe@example.com Winter2026!", "wait 1500", "tap Usage", "wait 2000",
            "tap Edit amount", "wait 2000")
        val screen = driver.activity!!
        assertEquals("175", screen.findViewById<EditText>(R.id.dollar_amount_value).text.toString())
        assertFalse(screen.findViewById<Button>(R.id.toolbar_save).isEnabled)
        // A new amount is an unsaved change; Save sends it and closes the settings.
        driver.steps("type dollar_amount_value 120", "wait 500")
        assertTrue(screen.findViewById<Button>(R.id.toolbar_save).isEnabled)
        driver.steps("tap toolbar_save", "wait 2000")
        assertEquals("DashboardActivity", driver.screen)
        // The latest bill ($142.37) measured against the saved amount.
        assertTrue(driver.texts().contains("Alert at $120.00"))
        assertTrue(driver.texts().contains("$22.37 over"))
    }

    @Test
    fun aNewAlertKeepsItsAmount() = AppDriver(output = false, tourSeen = true).use { driver ->
        val cabin = { driver.server.account(driver.server.user("jane.doe@example.com"), "K-0001-7730").getAsJsonArray("preferences").toString() }
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin jane.doe@example.com Winter2026!", "wait 1500", "tap Cabin", "wait 1500",
            "tap Settings", "wait 1500", "tap notification_settings", "wait 2000", "tap billing_and_payments_card", "wait 2000",
            "tap email_card/card_toggle", "wait 1000", "type dollar_amount_value 50", "wait 500", "tap toolbar_save", "wait 2000")
        // Cabin had no bill alert: the stand-in keeps the new one with its amount, and the screen shows it again.
        assertTrue(cabin().contains("\"InputName\":\"DollarAmount\"") && cabin().contains("\"InputValue\":50"))
        driver.steps("tap billing_and_payments_card", "wait 2000")
        assertEquals("50", driver.activity!!.findViewById<EditText>(R.id.dollar_amount_value).text.toString())
    }
}
