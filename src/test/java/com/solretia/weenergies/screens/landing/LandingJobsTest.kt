package com.solretia.weenergies.screens.landing

import app.settings.PreferenceSettings
import com.solretia.weenergies.models.LoginMethodPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import app.login.onBiometricsSucceeded
import run.AppDriver

/** Jobs 1-3 and 45: start, sign in, register, sign in with biometrics and call for help, from the launcher. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LandingJobsTest {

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

    /** Job 45 from the landing screen: the help link offers the technical support number's call. */
    @Test
    fun theHelpLinkOffersACallToTechnicalSupport() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap Need help signing in?")
        assertTrue(driver.texts().containsAll(listOf("(800) 555-0113", "Cancel", "Call")))
        driver.steps("tap Cancel")
        assertEquals("LandingActivity", driver.screen)
        driver.steps("tap Need help signing in?", "tap Call")
        assertEquals("tel:800-555-0113", driver.externalUri.toString())
    }

    @Test
    fun biometricSignInUsesTheStoredSession() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin sam.lee@example.com Lakefront#9")
        PreferenceSettings.instance!!.setLoginMethodPreference(LoginMethodPreference.BIOMETRIC_AUTH)
        driver.steps("relaunch", "wait 3500")
        val landing = driver.activity as LandingActivity
        assertNotNull(landing.supportFragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment"))
        // The prompt's success callback, as BiometricPrompt hands it to the landing screen.
        landing.viewModel.onBiometricsSucceeded()
        driver.step("wait 500")
        assertEquals("DashboardActivity", driver.screen)
    }
}
