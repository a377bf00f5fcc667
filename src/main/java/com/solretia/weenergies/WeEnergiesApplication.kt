/*
 * Builds the app-wide dependency container and, when the process starts, publishes it and installs
 * crash handling, Timber logging and connectivity registration. The container is lazy, so its
 * modules run on the first lookup, which onCreate triggers when it resolves LogSink and LogStore.
 */
package com.solretia.weenergies

import android.app.Application
import app.api.ConnectivityReceiver
import app.di.AnalyticsKodeinModule
import app.di.AppBindings
import app.di.AppContextModule
import app.di.AppKodein
import app.di.AppModule
import app.di.AuthConfigModule
import app.di.CacheModule
import app.di.CrashExceptionHandler
import app.di.CrashlyticsModule
import app.di.DateTimeModule
import app.di.FeatureBindings
import app.di.GooglePayModule
import app.di.LoggingModule
import app.di.NetworkModule
import app.di.PaymentRepositoryModule
import app.di.RepositoryModule
import app.di.SchedulerModule
import app.di.ServiceBindings
import app.di.ServiceModule
import app.di.StripeModule
import app.di.WeEnergiesModule
import app.logging2.LogSink
import app.logging2.LogStore
import app.logging2.LoggingTree
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.androidXModule
import org.kodein.di.direct
import org.kodein.di.generic.instance
import timber.log.Timber

/**
 * The application: builds the app-wide container from the app/di modules (a binding declared twice
 * fails), makes it reachable through AppKodein / KodeinHolder, and starts crash handling, logging
 * and the connectivity broadcasts.
 */
class WeEnergiesApplication : Application(), KodeinAware {

    /**
     * Kodein.lazy defers this block until the first binding lookup, not until the property is
     * read.
     */
    override val kodein = Kodein.lazy {
        val app = this@WeEnergiesApplication
        // Because allowOverride is false, a new binding must go into exactly one of these modules.
        // ServiceModule is imported as an already built module, while each other init is wrapped
        // in a named Kodein.Module.
        importAll(
            androidXModule(app),
            Kodein.Module("AppContextModule", init = AppContextModule(app)),
            Kodein.Module("WeEnergiesModule", init = WeEnergiesModule(app)),
            Kodein.Module("AppModule", init = AppModule(app)),
            Kodein.Module("AnalyticsKodeinModule", init = AnalyticsKodeinModule(app)),
            Kodein.Module("AuthConfigModule", init = AuthConfigModule),
            Kodein.Module("CacheModule", init = CacheModule),
            Kodein.Module("CrashlyticsModule", init = CrashlyticsModule),
            Kodein.Module("DateTimeModule", init = DateTimeModule),
            Kodein.Module("FeatureBindings", init = FeatureBindings),
            Kodein.Module("GooglePayModule", init = GooglePayModule(app)),
            Kodein.Module("LoggingModule", init = LoggingModule),
            Kodein.Module("NetworkModule", init = NetworkModule),
            Kodein.Module("PaymentRepositoryModule", init = PaymentRepositoryModule),
            Kodein.Module("RepositoryModule", init = RepositoryModule),
            Kodein.Module("SchedulerModule", init = SchedulerModule),
            Kodein.Module("ServiceBindings", init = ServiceBindings),
            ServiceModule,
            Kodein.Module("StripeModule", init = StripeModule),
            Kodein.Module("AppBindings", init = AppBindings),
            allowOverride = false
        )
    }

    override fun onCreate() {
        super.onCreate()
        // Publishing the container first means any code reached from the following steps that
        // reads AppKodein finds it set.
        AppKodein = kodein
        // The previous default handler is passed in, so it stays reachable from
        // CrashExceptionHandler after the replacement.
        Thread.setDefaultUncaughtExceptionHandler(CrashExceptionHandler(Thread.getDefaultUncaughtExceptionHandler()))
        // direct.instance resolves both types right away. This first lookup builds every module,
        // so a missing or duplicated binding throws here, during startup.
        Timber.plant(LoggingTree(kodein.direct.instance<LogSink>(), kodein.direct.instance<LogStore>()))
        ConnectivityReceiver.register(this)
    }
}
