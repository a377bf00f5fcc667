package com.solretia.weenergies.screens.settings.user

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import run.AppDriver

/** Job 9: the Settings tab's Edit profile offers to add another account, which starts onboarding's account setup. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AddAccountJobTest {

    @Test
    fun editProfileFromTheSettingsTabStartsAddingAnAccount() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin jane.doe@example.com Winter2026!", "wait 1500",
            "tap Settings", "wait 1500")
        assertTrue(driver.texts().containsAll(listOf("Hello, Jane Doe", "jane.doe@example.com", "Edit profile",
            "Payment methods")))
        driver.steps("tap edit_profile_info_button", "wait 2000")
        assertEquals("EditProfileActivity", driver.screen)
        driver.steps("tap Add another account", "wait 2000")
        assertEquals("OnboardingActivity", driver.screen)
        driver.steps("tap first_login_next_button", "wait 1000")
        // The account setup form, in its add-account wording.
        assertTrue(driver.texts().containsAll(listOf("Enter the details from the bill of the account you want to add.",
            "Name on bill", "Account number", "Last 4 digits of SSN or FEIN")))
    }
}
