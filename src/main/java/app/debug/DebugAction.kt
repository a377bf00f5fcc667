/*
 * Defines the fixed set of debug-menu entries, each pairing a display label with an action that
 * takes the caller's Context and AuthSessionManager. Entries that need other services resolve them
 * from the KodeinHolder container when the action runs, not when the enum loads. Several actions
 * start Rx chains with a bare subscribe() and discard the results, so only the side effects of the
 * request matter.
 */
package app.debug

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.di.KodeinHolder
import app.api.AccountApi
import app.api.AuthSessionManager
import app.api.BannerDataSource
import app.network.MobileTestApi
import app.account.domain.dataModel
import app.logging2.LogSink
import app.notification.NotificationHelper
import com.google.firebase.messaging.FirebaseMessaging
import com.solretia.weenergies.screens.debug.ViewLogsActivity
import com.solretia.weenergies.screens.landing.LandingActivity
import com.solretia.weenergies.screens.onboarding.OnboardingActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.kodein.di.generic.instance

/**
 * Callers show label and run action with their own context and session; entries that don't need an
 * argument name it with an underscore.
 */
enum class DebugAction(val label: String, val action: (Context, AuthSessionManager) -> Unit) {
    LOGOUT("Clear Access token", { context, authSession ->
        authSession.refresh()
        LandingActivity.start(context)
    }),
    INVALIDATE_TOKEN("Invalidate Access Token", { context, authSession ->
        authSession.logout()
        LandingActivity.start(context)
    }),
    /**
     * Landing is started first, so onboarding opens on top of it and backing out returns to
     * landing.
     */
    ONBOARDING("Show onboarding view", { context, _ ->
        LandingActivity.start(context)
        OnboardingActivity.start(context)
    }),
    /**
     * Errors become an empty string, so the chain never fails; in that case an empty string is
     * copied to the clipboard.
     */
    LOG_AUTH_TOKEN("Copy Auth Token", { context, authSession ->
        e.f.a.c.a.F(authSession)
            .onErrorReturn { "" }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { token -> copyToClipboard(context, "Auth Token", token) }
            .subscribe()
    }),
    COPY_FIREBASE_TOKEN("Copy Firebase Token", { context, _ ->
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (it.isSuccessful) {
                copyToClipboard(context, "Firebase Token", it.result)
            } else {
                a0.a.a.d.j("Unable to retrieve Firebase token")
            }
        }
    }),
    VIEW_LOGS("View Logs", { context, _ ->
        context.startActivity(Intent(context, ViewLogsActivity::class.java))
    }),
    DUMMY_NOTIFICATION("Show Dummy Notification", { _, _ ->
        val notificationUiController by KodeinHolder.kodein().instance<NotificationHelper>()
        notificationUiController.showNotification(
            "Test",
            "This is a test to verify notification UI with a longer text in the" +
                " payload just to collapse and expand the big notification"
        )
    }),
    UPDATE_FRC_CACHE("Update remote config variables", { _, _ ->
        val remoteConfig by KodeinHolder.kodein().instance<BannerDataSource>()
        // A bare subscribe() ignores emitted banners; an error goes to RxJava's global error
        // handler.
        remoteConfig.observeBanners().subscribe()
    }),
    FORCE_CRASH_REPORT("Force Crash Reports in 10 seconds", { _, _ ->
        val errorReporter by KodeinHolder.kodein().instance<LogSink>()
        errorReporter.logException(Exception("Forced Non Fatal Crash"))
        // The non-fatal is logged at once, and the crash follows 10000 ms (10 s) later on the main
        // looper, as the label says.
        Handler(Looper.getMainLooper()).postDelayed({
            throw RuntimeException()
        }, 10000)
    }),
    FORCE_APP_UPGRADE_ERROR("Force app upgrade error message", { context, authSession ->
        val accountService by KodeinHolder.kodein().instance<AccountApi>(tag = "ACCOUNT_SERVICE_OLD_VERSION")
        accountService.getAccount("", "").map { response -> dataModel(response).dataFold(IgnoreAccountResponse) }
            .subscribe()
    }),

    APP_IN_MAINTENANCE_OPEN_C_502("Force app in maintenance Open-C down 502", { _, _ ->
        val appMaintenance by KodeinHolder.kodein().instance<MobileTestApi>()
        // Each maintenance entry folds through its own no-op handler, so the folded value is
        // discarded.
        appMaintenance.fetchTest502().map { response -> dataModel(response).dataFold(IgnoreOpenC502Response) }
            .subscribe()
    }),

    APP_IN_MAINTENANCE_OPEN_C_503("Force app in maintenance Open-C down 503", { _, _ ->
        val appMaintenance by KodeinHolder.kodein().instance<MobileTestApi>()
        appMaintenance.fetchTest503().map { response -> dataModel(response).dataFold(IgnoreOpenC503Response) }
            .subscribe()
    }),

    APP_IN_MAINTENANCE_APIGEE("Force app in maintenance Apigee Down", { _, _ ->
        val appMaintenance by KodeinHolder.kodein().instance<MobileTestApi>()
        appMaintenance.fetchTest404().map { response -> dataModel(response).dataFold(IgnoreApigeeResponse) }
            .subscribe()
    })
}
