package app.di

import app.api.BannerDataSourceRemoteConfig
import app.api.RemoteConfigService
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

/** App-wide bindings that the other app/di modules leave out. */
internal object AppBindings : (Kodein.Builder) -> Unit {
    override fun invoke(builder: Kodein.Builder) = with(builder) {
        // The payment option offers' switches, read from the remote configuration.
        bind<RemoteConfigService>() with singleton { BannerDataSourceRemoteConfig(instance()) }
    }
}
