package app.outage.report

import app.account.domain.AccountsDataStore
import com.solretia.weenergies.models.Account
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import run.AppDriver

/**
 * The outage report's submit (OutageReportViewModel, the flow's ReportOutageViewModel), made from the
 * signed-in app's bindings (the dashboard's): the report goes to the backend stand-in for the selected account's
 * premise and turns its outage status into the user's own report; a callback number the stand-in
 * refuses leaves the status as it was and emits no outcome.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class OutageReportRulesTest {

    @Test
    fun aReportIsKeptWithThePremiseAndABadCallbackIsRefused() = AppDriver(output = false, tourSeen = true).use { driver ->
        driver.open()
        driver.steps("wait 3500", "tap signin", "signin jane.doe@example.com Winter2026!", "wait 2000")
        // The bindings of the screen on top (the dashboard), as a screen of the app resolves them.
        val k = (driver.activity as KodeinAware).kodein.direct
        val account: Account = k.instance<AccountsDataStore>().selectAccounts().blockingFirst().let { (it as arrow.core.Either.Right).b }
        val kept = driver.server.account(driver.server.user("jane.doe@example.com"), account.id)
        assertFalse(kept.has("outage") && kept.getAsJsonObject("outage").has("reports"))

        fun report(phone: String): Int {
            val vm = OutageReportViewModel(k.instance(), k.instance(), k.instance(), k.instance(), k.instance(),
                k.instance(), k.instance(), k.instance(), k.instance())
            val outcomes = vm.subjects.outcomeSubject.test()
            vm.notes = phone
            vm.ftSelected.onNext(true)
            vm.lnSelected.onNext(true)
            vm.selectQuestionType(LightsOutScope.ALL_LIGHTS_OUT)
            vm.submitReport(LightingLevel.ALL_LIGHTS)
            driver.steps("wait 1500")
            return outcomes.values().count { it.isRight() }
        }

        // Eight digits: the stand-in refuses the callback, nothing is kept and no outcome comes.
        assertEquals(0, report("41455501"))
        assertFalse(kept.has("outage") && kept.getAsJsonObject("outage").has("reports"))

        assertEquals(1, report("4145550123"))
        val outage = kept.getAsJsonObject("outage")
        assertTrue(outage.get("OrderExists").asBoolean)
        val sent = outage.getAsJsonArray("reports").single().asJsonObject
        assertEquals("ALL_LIGHTS_OUT", sent.get("OrderType").asString)
        assertEquals("WT", sent.getAsJsonArray("TroubleTypes").single().asString)
        assertTrue(sent.get("IsHeardExplosion").asBoolean)
        assertEquals("4145550123", sent.get("CallbackPhoneNumber").asString)
    }
}
