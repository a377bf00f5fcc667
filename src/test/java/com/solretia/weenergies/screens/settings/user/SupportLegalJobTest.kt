package com.solretia.weenergies.screens.settings.user

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import run.AppDriver

/** From the Settings tab: Support dials the number tapped and opens the FAQ once confirmed; Legal opens the privacy policy and the licences. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SupportLegalJobTest {

    private fun openSettings(driver: AppDriver) {
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin jane.doe@example.com Winter2026!", "wait 1500", "tap Settings", "wait 1500")
    }

    @Test
    fun supportDialsTheGasEmergencyAndOpensTheFaqOnceConfirmed() = AppDriver(output = false, tourSeen = true).use { driver ->
        openSettings(driver)
        driver.steps("tap support", "wait 1000", "tap gas_emergency_number", "tap Cancel")
        assertEquals("SupportActivity", driver.screen)
        driver.steps("tap gas_emergency_number", "tap Call")
        assertEquals("tel:800-555-0112", driver.externalUri.toString())
        driver.steps("back", "tap faq_card", "tap Stay in app")
        assertEquals("SupportActivity", driver.screen)
        driver.steps("tap faq_card", "tap Continue", "wait 1000")
        assertEquals("http://127.0.0.1:8080/web/support/faq", driver.externalUri.toString())
        // The page opens once, though the question was asked twice.
        driver.step("back")
        assertEquals("SupportActivity", driver.screen)
    }

    @Test
    fun legalOpensThePrivacyPolicyInTheAppThenTheLicences() = AppDriver(output = false, tourSeen = true).use { driver ->
        openSettings(driver)
        driver.steps("tap legal", "wait 1000", "tap privacy_policy", "wait 2000")
        assertEquals("WebActivity", driver.screen)
        assertTrue(driver.texts().contains("This is the Privacy policy page (/web/privacy-policy)."))
        driver.steps("back", "tap version", "wait 1000")
        assertEquals("OssLicensesMenuActivity", driver.screen)
        // Closed, the Settings tab shown again opens none of them by itself.
        driver.steps("back", "wait 500", "back", "wait 1000", "tap support", "wait 1000", "back", "wait 1000",
            "tap Overview", "wait 1500", "tap Settings", "wait 1500")
        assertEquals("DashboardActivity", driver.screen)
    }
}
