/*
 * Changes Cabin's nickname and makes it the primary account from account preferences, checking
 * each change on screen and in the server's copy of the account. The empty nickname and the Cancel
 * on the primary question come before the accepted actions, and each must leave the server
 * unchanged. That way the later saves show that only accepted actions write. texts(icons = true)
 * is used where the switch state matters, since its reading carries "[on]" once set.
 */
package com.solretia.weenergies.screens.settings.account

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import run.AppDriver

/** An account's nickname and the primary account, changed from the account preferences screen. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AccountPreferencesJobTest {

    @Test
    fun renamingAndMakingPrimary() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin jane.doe@example.com Winter2026!", "wait 2000",
            "tap Cabin", "wait 1500", "tap Settings", "wait 1500", "tap account_preferences", "wait 2000")
        assertTrue(driver.texts(icons = true).containsAll(listOf("Cabin", "Primary account")))
        val jane = driver.server.user("jane.doe@example.com")
        // An empty nickname is refused by the app and the part stays; "Lake House" is kept by the stand-in.
        driver.steps("tap nicknameView", "wait 1500", "type nicknameInputView", "back", "wait 1500", "tap Save", "wait 1500")
        assertTrue(driver.texts().contains("Please enter a nickname for this account."))
        assertEquals("Cabin", driver.server.account(jane, "K-0001-7730").get("ContractNickname").asString)
        driver.steps("type nicknameInputView Lake House", "back", "wait 1500", "tap Save", "wait 2000")
        assertEquals("Lake House", driver.server.account(jane, "K-0001-7730").get("ContractNickname").asString)
        assertTrue(driver.texts().containsAll(listOf("Lake House", "N7120 County Rd K, Eagle River, WI 54521")))
        // The switch asks first; Cancel changes nothing, OK makes the account primary.
        driver.steps("tap primaryAccountSwitch", "wait 1500")
        assertTrue(driver.texts().contains("Make Lake House your primary account instead of Home?"))
        driver.steps("tap Cancel", "wait 2000")
        assertTrue(driver.texts(icons = true).contains("Primary account"))
        // Cancel on the question leaves IsPrimaryContract false on Cabin.
        assertFalse(driver.server.account(jane, "K-0001-7730").get("IsPrimaryContract").asBoolean)
        driver.steps("tap primaryAccountSwitch", "wait 1500", "tap OK", "wait 2000")
        assertTrue(driver.texts(icons = true).contains("Primary account [on]"))
        assertTrue(driver.server.account(jane, "K-0001-7730").get("IsPrimaryContract").asBoolean)
        // Making Cabin primary also clears the flag on Home (K-0001-4512), so only one of the two
        // is primary.
        assertFalse(driver.server.account(jane, "K-0001-4512").get("IsPrimaryContract").asBoolean)
    }
}
