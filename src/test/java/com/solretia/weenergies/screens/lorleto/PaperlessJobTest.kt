/*
 * Enrolls one account in paperless billing from the account preferences screen. The test checks
 * both the label's icon on screen and the bill format kept in the driver's server state. Another
 * account of the same user, reached by starting the preferences screen directly, must still show
 * the not-enrolled label and keep its paper format.
 */
package com.solretia.weenergies.screens.lorleto

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import run.AppDriver

/** Going paperless from the account preferences screen; another account stays on paper. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PaperlessJobTest {

    /**
     * Class name for the start step, used to open the preferences screen directly for the second
     * account.
     */
    private val preferences = "com.solretia.weenergies.screens.settings.account.AccountPreferencesActivity"

    @Test
    fun enrollingMakesTheAccountPaperless() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin jane.doe@example.com Winter2026!", "wait 2000",
            "tap Garage", "wait 1500", "tap Settings", "wait 1500", "tap account_preferences", "wait 2000")
        // With icons = true each text carries its icon's name, so the enrollment state is read
        // from the icon while the label text stays the same.
        assertTrue(driver.texts(icons = true).containsAll(listOf("Garage", "Paper-free billing * [icon: ic_label_not_enrolled]")))
        driver.steps("tap lorleToCard", "wait 1500")
        assertEquals("LorleToBillingActivity", driver.screen)
        driver.steps("tap Enroll", "wait 2000")
        assertTrue(driver.texts().contains("You're enrolled in paperless billing"))
        val garage = driver.server.account(driver.server.user("jane.doe@example.com"), "K-0002-1210")
        // After enrolling, the server keeps PF as this account's format; the untouched account
        // keeps NO, as checked at the end.
        assertEquals("PF", garage.get("BillFormatOption").asString)
        // Back on account preferences, read again from the stand-in.
        driver.steps("tap Done", "wait 2000")
        assertEquals("AccountPreferencesActivity", driver.screen)
        assertTrue(driver.texts(icons = true).contains("Paper-free billing * [icon: ic_label_enrolled]"))
        // The other account still gets paper bills.
        driver.steps("back", "wait 1500", "tap Overview", "tap 1530 W MITCHELL ST", "wait 1500", "start $preferences", "wait 2000")
        assertTrue(driver.texts(icons = true).contains("Paper-free billing * [icon: ic_label_not_enrolled]"))
        val mitchell = driver.server.account(driver.server.user("jane.doe@example.com"), "K-0002-1209")
        assertEquals("NO", mitchell.get("BillFormatOption").asString)
    }
}
