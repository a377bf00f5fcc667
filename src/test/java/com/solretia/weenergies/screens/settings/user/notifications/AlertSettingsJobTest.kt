package com.solretia.weenergies.screens.settings.user.notifications

import android.view.View
import android.widget.CompoundButton
import com.google.firebase.messaging.FirebaseMessaging
import com.wecenergygroup.wps.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import run.AppDriver

/** Settings → Notification settings → Outages; channels turned on are saved for the account, unsaved ones asked about and discarded. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AlertSettingsJobTest {

    @Test
    fun outageAlertsAreSavedByTextAndEmail() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin jane.doe@example.com Winter2026!", "wait 2500",
            "tap Settings", "wait 1500", "tap notification_settings", "wait 2000", "tap outages_card", "wait 2000")
        assertEquals("NotificationsOutagesActivity", driver.screen)
        assertFalse(driver.texts().contains("4145550134"))
        // Turned on and left without saving: the screen asks, Discard keeps the saved settings.
        driver.steps("tap text_message_card/card_toggle", "wait 1000", "back", "wait 1000")
        assertTrue(driver.texts().contains("Save changes?"))
        driver.steps("tap Discard", "wait 1500", "tap outages_card", "wait 2000")
        assertFalse(driver.texts().contains("4145550134"))
        // Two channels turned on and saved: opened again, both come back from the stand-in.
        driver.steps("tap text_message_card/card_toggle", "wait 1000", "tap email_card/card_toggle", "wait 1000",
            "tap toolbar_save", "wait 2000")
        assertEquals("NotificationsLandingActivity", driver.screen)
        driver.steps("tap outages_card", "wait 2000")
        assertTrue(driver.texts().containsAll(listOf("4145550134", "jane.doe@example.com")))
    }

    @Test
    fun pushAlertsGoToThisDevicesPushContact() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin jane.doe@example.com Winter2026!", "wait 2500",
            "tap Settings", "wait 1500", "tap notification_settings", "wait 2000", "tap outages_card", "wait 2000")
        fun pushOn() = driver.activity!!.findViewById<View>(R.id.push_notifications_card)
            .findViewById<CompoundButton>(R.id.card_toggle).isChecked
        // Turned on, the switch asks first; "Not now" by mistake leaves it off.
        driver.steps("tap push_notifications_card/card_toggle", "wait 1000", "tap Not now", "wait 1000")
        assertFalse(pushOn())
        driver.steps("tap push_notifications_card/card_toggle", "wait 1000", "tap Allow", "wait 1500", "tap toolbar_save", "wait 2500")
        // The stand-in keeps Home's outage alert with this device's push contact, named by its token.
        val saved = driver.server.account(driver.server.user("jane.doe@example.com"), "K-0001-4512").get("preferences").toString()
        assertTrue(saved.contains("\"Channel\":\"PU\"") && saved.contains(FirebaseMessaging.getInstance().token.result!!))
        driver.steps("tap outages_card", "wait 2000")
        assertTrue(pushOn())
    }
}
