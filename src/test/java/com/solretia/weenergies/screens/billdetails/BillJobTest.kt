package com.solretia.weenergies.screens.billdetails

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import org.robolectric.annotation.LooperMode
import run.AppDriver

/** The My Bill tab shows the selected account's bill; the bill history picks another; its PDF opens and is shared. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BillJobTest {

    @Test
    fun myBillShowsTheSelectedAccountsLatestBill() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin jane.doe@example.com Winter2026!", "wait 2000",
            "tap My Bill", "wait 2000")
        // Home's latest bill, as the stand-in's seed has it.
        assertTrue(driver.texts().containsAll(listOf("Latest bill", "Due 01/05/27", "142.37", "Make a payment")))
        // Another account: its own latest bill.
        driver.steps("tap Cabin", "wait 2000")
        assertTrue(driver.texts().containsAll(listOf("Latest bill", "Due 01/02/27", "58.90")))
    }

    @Test
    fun theBillHistoryPicksAnOlderBill() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin jane.doe@example.com Winter2026!", "wait 2000",
            "tap My Bill", "wait 2000", "tap Cabin", "wait 2000", "tap billing_period_selector", "wait 2000")
        assertEquals("BillHistoryActivity", driver.screen)
        assertTrue(driver.texts().containsAll(listOf("Cabin", "11/12/26 (latest bill)", "\$58.90", "09/12/26", "\$75.33")))
        // Leaving without a pick keeps the latest bill.
        driver.steps("back", "wait 1500")
        assertEquals("DashboardActivity", driver.screen)
        assertTrue(driver.texts().containsAll(listOf("Latest bill", "58.90")))
        // Picking September's bill shows that bill on the tab.
        driver.steps("tap billing_period_selector", "wait 2000", "tap 09/12/26", "wait 2000")
        assertEquals("DashboardActivity", driver.screen)
        assertTrue(driver.texts().containsAll(listOf("08/10/26 – 09/09/26", "Due 10/03/26", "75.33")))
    }

    @Test
    fun theBillPdfOpensAndIsSharedAsThatFile() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin jane.doe@example.com Winter2026!", "wait 2000",
            "tap My Bill", "wait 2000", "tap Cabin", "wait 2000", "tap View bill (PDF)", "wait 3000")
        assertEquals("ViewBillPdfActivity", driver.screen)
        assertTrue(driver.texts().contains("Cabin"))
        driver.steps("tap share_button", "wait 1000")
        // The share sheet gets the PDF the viewer wrote, through the app's file provider.
        assertEquals("Share", driver.screen)
        val uri = driver.externalUri!!
        assertEquals("com.wecenergygroup.wps.utils.provider", uri.authority)
        val pdf = File(RuntimeEnvironment.getApplication().externalCacheDir, uri.lastPathSegment!!).readBytes()
        assertEquals("%PDF-", String(pdf, 0, 5, Charsets.US_ASCII))
    }
}
