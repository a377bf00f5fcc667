package com.solretia.weenergies.notifications

import app.di.KodeinHolder
import app.settings.Settings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.annotation.LooperMode
import run.AppDriver

/** A push message delivered to the app's messaging service is posted as a notification once the user allows them. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PushJobTest {

    @Test
    fun pushesShowOnlyOnceNotificationsAreAllowed() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.push(mapOf("twi_title" to "Outage near you", "twi_body" to "Crews are on the way."))
        assertEquals(emptyList<String>(), driver.notifications())
        // The answer to the onboarding's "Allow" prompt, kept in the settings the app has bound.
        KodeinHolder.kodein.direct.instance<Settings>().setPushNotificationsAllowed(true)
        driver.push(mapOf("twi_title" to "Your bill is ready", "twi_body" to "Home: $142.37 is due 01/05/27."))
        driver.push(mapOf("twi_title" to "Power restored", "twi_body" to "Power is back on at Cabin."))
        assertEquals(setOf("Your bill is ready: Home: $142.37 is due 01/05/27.", "Power restored: Power is back on at Cabin."),
            driver.notifications().toSet())
    }

    /** A push with only a notification part (no twi_body in its data) shows the notification's body. */
    @Test
    fun aPushWithOnlyANotificationBodyShowsThatBody() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        KodeinHolder.kodein.direct.instance<Settings>().setPushNotificationsAllowed(true)
        driver.push(mapOf("twi_title" to "Payment processed", "gcm.notification.body" to "Thank you for your payment."))
        assertEquals(listOf("Payment processed: Thank you for your payment."), driver.notifications())
    }
}
