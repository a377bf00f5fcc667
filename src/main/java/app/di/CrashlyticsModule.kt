/*
 * Binds FirebaseCrashlytics as a singleton with collection switched on, and a LogSink built from
 * Kodein.
 */
package app.di

import app.logging2.CrashlyticsLogSink
import app.logging2.LogSink
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

object CrashlyticsModule : (Kodein.Builder) -> Unit {
    override fun invoke(kodein: Kodein.Builder) {
        with(kodein) {
            bind<FirebaseCrashlytics>() with singleton {
                FirebaseCrashlytics.getInstance().apply {
                    // Collection is enabled the first time this binding resolves, not when the
                    // module is installed.
                    setCrashlyticsCollectionEnabled(true)
                }
            }
            bind<LogSink>() with singleton {
                // instance() takes its type from the constructor parameter of CrashlyticsLogSink.
                CrashlyticsLogSink(instance())
            }
        }
    }
}
