package com.solretia.weenergies.screens.stormmode

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import run.AppDriver

/**
 * Storm mode's safety info: the before / during an outage tabs with their tip cards; the
 * emergency kit card opens the kit dialog, which closes; the hazards card's link opens its page in the
 * browser, the footer's link the safety and preparation tips in the app's web screen.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StormModeSafetyInfoJobTest {

    @Test
    fun safetyTabsKitDialogAndLinks() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin sam.lee@example.com Lakefront#9", "wait 2000")
        driver.steps("start com.solretia.weenergies.screens.stormmode.StormModeSafetyInfoActivity", "wait 1500")
        assertEquals("StormModeSafetyInfoActivity", driver.screen)
        assertTrue(driver.texts().containsAll(listOf("Before an outage", "During an outage", "Build an emergency kit", "Stay away from hazards")))
        driver.steps("tap Show items", "wait 1000")
        assertTrue(driver.texts().contains("Close"))
        driver.steps("tap Close", "wait 1000")
        assertTrue("Close" !in driver.texts())
        driver.steps("tap During an outage", "wait 1000")
        assertEquals(1, (driver.activity as StormModeSafetyInfoActivity).viewPager.currentItem)
        driver.steps("tap Learn more", "wait 1000")
        assertEquals("http://127.0.0.1:8080/web/safety/downed-lines", driver.externalUri.toString())
        driver.steps("back", "wait 1000", "tap outage safety and preparation tips", "wait 1500")
        assertEquals("WebActivity", driver.screen)
        driver.step("back")
        assertEquals("StormModeSafetyInfoActivity", driver.screen)
    }

    @Test
    fun safetyTabsKeepTheirListsWhenTheScreenIsRecreated() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin sam.lee@example.com Lakefront#9", "wait 2000",
            "start com.solretia.weenergies.screens.stormmode.StormModeSafetyInfoActivity", "wait 1500")
        // A configuration change: the system re-creates the screen and its tab pages.
        driver.activity!!.recreate()
        driver.steps("wait 1500")
        assertTrue(driver.texts().containsAll(listOf("Build an emergency kit", "Stay away from hazards")))
        driver.steps("tap During an outage", "wait 1000", "tap Learn more", "wait 1000")
        assertEquals("http://127.0.0.1:8080/web/safety/downed-lines", driver.externalUri.toString())
    }
}
