/*
 * Supplies a Kodein builder function that imports the application's AndroidX module plus four
 * injected modules into one container.
 */
package app.di

import android.app.Application
import org.kodein.di.Kodein
import org.kodein.di.android.x.androidXModule

internal class AppModule2(
    private val appContext: Application,
    private val defaultAppModule: Kodein.Module,
    private val contextModule: Kodein.Module,
    private val analyticsModule: Kodein.Module,
    private val crashReportingModule: Kodein.Module
) : (Kodein.Builder) -> Unit {
    override fun invoke(kodeinBuilder: Kodein.Builder) {
        // With allowOverride false, no module here may override another's binding.
        kodeinBuilder.importAll(androidXModule(appContext), defaultAppModule, contextModule, analyticsModule, crashReportingModule, allowOverride = false)
    }
}
