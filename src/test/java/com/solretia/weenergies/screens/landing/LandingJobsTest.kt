/*
 * Runs the landing screen's jobs end to end through AppDriver: password sign-in with a right and a
 * wrong password, registration, the help dialog's call and biometric sign-in after a relaunch.
 * Each test opens a fresh driver and waits out start-up before feeding text steps. It then checks
 * the screen on top, the visible texts, the driver's server state or the URI handed out of the
 * app.
 */
package com.solretia.weenergies.screens.landing

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowBiometricPrompt
import run.AppDriver

/** Start, sign in, register, sign in with biometrics and call for help, from the launcher. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LandingJobsTest {

    /**
     * Reads the users list kept in the driver's server state as JSON objects, so a test can see
     * what registration stored.
     */
    private fun users(driver: AppDriver) = driver.server.state.getAsJsonArray("users").map { it.asJsonObject }

    @Test
    fun signInLeavesTheLandingScreenForTheNextOne() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin jane.doe@example.com Winter2026!")
        assertEquals("DashboardActivity", driver.screen)
    }

    @Test
    fun aWrongPasswordKeepsTheUserOnTheLandingScreen() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin jane.doe@example.com wrong-password")
        assertEquals("LandingActivity", driver.screen)
        // The screen name alone is not enough here: the sign-in button must still be shown, so the
        // failed attempt leaves the form ready for another try.
        assertTrue(driver.activity!!.findViewById<android.view.View>(com.wecenergygroup.wps.R.id.signin).isShown)
    }

    @Test
    fun registeringCreatesTheOnlineAccountAndSignsIn() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap register",
            "signin new.user@example.com Spring2027! given_name=Nia family_name=Holt")
        assertTrue(users(driver).any { it["email"].asString == "new.user@example.com" && it["givenName"].asString == "Nia" })
        assertEquals("OnboardingActivity", driver.screen)
    }

    /** From the landing screen: the help link offers the technical support number's call. */
    @Test
    fun theHelpLinkOffersACallToTechnicalSupport() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap Need help signing in?")
        assertTrue(driver.texts().containsAll(listOf("(800) 555-0113", "Cancel", "Call")))
        driver.steps("tap Cancel")
        assertEquals("LandingActivity", driver.screen)
        driver.steps("tap Need help signing in?", "tap Call")
        // The dialer gets the number as a tel: URI with dashes, not in the parenthesised form the
        // dialog shows.
        assertEquals("tel:800-555-0113", driver.externalUri.toString())
    }

    @Test
    fun biometricSignInUsesTheStoredSession() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        // The fingerprint step comes before start-up. The rest sign in, open the profile's
        // fingerprint settings, turn biometric sign-in on and relaunch, so the prompt checked
        // below comes from the next start.
        driver.steps("fingerprint", "wait 3500", "tap signin", "signin sam.lee@example.com Lakefront#9", "wait 1500",
            "tap Settings", "wait 1500", "tap edit_profile_info_button", "wait 2000", "tap fingerprint", "wait 1500",
            "tap biometrics_sign_in_switch", "wait 1000", "relaunch", "wait 3500")
        assertNotNull(ShadowBiometricPrompt.getCurrentPrompt())
        // A finger that doesn't match leaves the prompt open on the landing screen; a match signs in.
        driver.steps("finger nomatch", "wait 500")
        assertEquals("LandingActivity", driver.screen)
        assertNotNull(ShadowBiometricPrompt.getCurrentPrompt())
        driver.steps("finger match", "wait 2500")
        assertEquals("DashboardActivity", driver.screen)
        // These names are this user's accounts, so the session restored by the matching finger is
        // the one stored when biometrics were turned on.
        assertTrue(driver.texts().containsAll(listOf("Apartment", "Shop")))
    }
}
