/*
 * Merges fifteen Kodein modules into one builder step that imports them all together. Each module
 * arrives as a constructor argument, so the caller decides what fills each slot, and this class
 * only fixes the single import call.
 */
package app.di

import org.kodein.di.Kodein

internal class AppKodeinModule(
    private val contextModule: Kodein.Module,
    private val appConfigModule: Kodein.Module,
    private val paymentService: Kodein.Module,
    private val googleWalletModule: Kodein.Module,
    private val firebaseStorageModule: Kodein.Module,
    private val rxModule: Kodein.Module,
    private val settingsModule: Kodein.Module,
    private val systemStorageModule: Kodein.Module,
    private val notificationModule: Kodein.Module,
    private val serviceModule: Kodein.Module,
    private val retrofitModule: Kodein.Module,
    private val memCacheModule: Kodein.Module,
    private val dataStoreModule: Kodein.Module,
    private val logModule: Kodein.Module,
    private val dateTimeModule: Kodein.Module
) : (Kodein.Builder) -> Unit {
    override fun invoke(builder: Kodein.Builder) {
        // With allowOverride false, two of these modules binding the same type and tag make the
        // import fail instead of letting the later module replace the earlier binding. Each
        // binding must therefore come from exactly one module.
        builder.importAll(
            contextModule,
            appConfigModule,
            paymentService,
            googleWalletModule,
            firebaseStorageModule,
            rxModule,
            settingsModule,
            systemStorageModule,
            notificationModule,
            serviceModule,
            retrofitModule,
            memCacheModule,
            dataStoreModule,
            logModule,
            dateTimeModule,
            allowOverride = false
        )
    }
}
