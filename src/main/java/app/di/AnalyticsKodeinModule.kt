/*
 * Registers analytics in a Kodein builder: singletons for Firebase Analytics and Firebase
 * Performance, three EventTrackers told apart by string tags, and one Analytics that fans events
 * out to all three. Each singleton is built on first request, so resolving Analytics also builds
 * the three trackers, and the Firebase tracker pulls in both Firebase singletons. Context is not
 * bound in this module, so the builder must get it from another binding.
 */
package app.di

import android.app.Application
import android.content.Context
import app.analytics.ApptentiveEventTracker
import app.analytics.trackers.EventTracker
import app.analytics.FirebaseEventTracker
import app.analytics.NoOpEventTracker
import app.logging2.forwarding.Analytics
import app.analytics.forwarding.CompositeAnalytics
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.FirebasePerformance
import com.wecenergygroup.wps.R
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

class AnalyticsKodeinModule(private val appContext: Application) : (Kodein.Builder) -> Unit {
    override fun invoke(kodein: Kodein.Builder) {
        with(kodein) {
            bind<FirebaseAnalytics>() with singleton {
                Firebase.analytics
            }
            bind<FirebasePerformance>() with singleton {
                FirebasePerformance.getInstance()
            }

            // The tag string is the lookup key, and it must match the tag passed to instance() in
            // the Analytics binding exactly, or resolution fails at runtime.
            bind<EventTracker>("FIREBASE_ANALYTICS_SERVICE") with singleton {
                val context: Context = instance()
                val analytics: FirebaseAnalytics = instance()
                val performance: FirebasePerformance = instance()
                FirebaseEventTracker(context, analytics, performance)
            }

            bind<EventTracker>("APPTENTIVE_ANALYTICS_SERVICE") with singleton {
                val context: Context = instance()
                ApptentiveEventTracker(context)
            }

            bind<EventTracker>("DYNATRACE_ANALYTICS_SERVICE") with singleton {
                NoOpEventTracker()
            }

            bind<Analytics>() with singleton {
                val context: Context = instance()

                // The spread array passes the trackers to CompositeAnalytics in this order:
                // Firebase, Apptentive, then the one bound under the Dynatrace tag.
                CompositeAnalytics(
                    context,
                    *arrayOf<EventTracker>(
                        instance("FIREBASE_ANALYTICS_SERVICE"),
                        instance("APPTENTIVE_ANALYTICS_SERVICE"),
                        instance("DYNATRACE_ANALYTICS_SERVICE")
                    )
                ).apply {
                    // The brand name is read from the Application given to the constructor, not
                    // from the injected Context, and it is set only once, when this singleton is
                    // first built.
                    setBrand(brandName = appContext.getString(R.string.analytics_brand_name))
                }
            }
        }
    }
}
