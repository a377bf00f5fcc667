package com.solretia.weenergies.screens.settings.user

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.wecenergygroup.wps.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import run.AppDriver

/** Edit profile adds an e-mail address and a phone, edits the address, turns biometric sign-in on and changes the password. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ProfileJobTest {

    @Test
    fun editProfileAddsContactsTurnsOnBiometricsAndChangesThePassword() = AppDriver(output = false, tourSeen = true).use { driver ->
        val jane = { driver.server.user("jane.doe@example.com") }
        val contacts = { jane().getAsJsonArray("contactMethods").toString() }
        driver.open()
        driver.steps("fingerprint", "wait 3500", "tap signin", "signin jane.doe@example.com Winter2026!", "wait 1500",
            "tap Settings", "wait 1500", "tap edit_profile_info_button", "wait 2000",
            "tap Add email", "wait 1500", "type wec_input_layout_edittext jane.work@", "tap toolbar_save", "wait 1500")
        assertTrue(driver.texts().contains("Please enter a valid email address."))
        assertFalse(contacts().contains("jane.work@"))
        driver.steps("type wec_input_layout_edittext jane.work@example.com", "tap toolbar_save", "wait 2000",
            "tap Add phone", "wait 1500", "type wec_input_layout_edittext 414555", "tap toolbar_save", "wait 1500")
        assertTrue(driver.texts().contains("Please enter a valid 10-digit phone number."))
        driver.steps("type wec_input_layout_edittext 4145550188", "tap toolbar_save", "wait 2000")
        assertTrue(contacts().contains("jane.work@example.com") && contacts().contains("4145550188"))
        // The profile's rows as a user swiping through the list sees them: is [text] among them?
        fun listed(text: String): Boolean {
            val list = driver.activity!!.findViewById<RecyclerView>(R.id.edit_profile_list)
            list.scrollToPosition(0)
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                if (driver.texts().contains(text)) return true
                if (!list.canScrollVertically(1)) return false
                list.scrollBy(0, list.height / 2)
            }
        }
        // The profile is read again: both new contacts are listed.
        assertTrue(listed("jane.work@example.com") && listed("4145550188"))
        // "Edit email" shows the saved address in its field; a new one is saved and listed.
        driver.steps("tap jane.work@example.com", "wait 1500")
        assertTrue(driver.texts().contains("jane.work@example.com"))
        driver.steps("type edit_profile_edit_contact_card jane.office@example.com", "tap toolbar_save", "wait 2000")
        assertTrue(contacts().contains("jane.office@example.com") && !contacts().contains("jane.work@"))
        assertTrue(listed("jane.office@example.com"))
        // The fingerprint row follows the switch.
        assertTrue(listed("Sign in with fingerprint") && listed("Off"))
        driver.steps("tap fingerprint", "wait 1500", "tap biometrics_sign_in_switch", "wait 1000", "back", "wait 1500")
        assertTrue(listed("On") && !listed("Off"))
        driver.steps("tap Change password", "wait 1500",
            "signin jane.doe@example.com Winter2026! new_password=Spring2027!", "wait 2500")
        assertEquals("Spring2027!", jane().get("password").asString)
        assertEquals("DashboardActivity", driver.screen)
    }
}
