/*
 * Binds Settings as a Kodein singleton whose factory resolves the untagged Context and returns the
 * shared PreferenceSettings.instance, creating and storing one from that context only while it is
 * still null.
 */
package app.di

import android.content.Context
import app.settings.PreferenceSettings
import app.settings.Settings
import org.kodein.di.Kodein
import org.kodein.di.TypeReference
import org.kodein.di.TypeToken
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.bindings.Singleton
import org.kodein.di.TT as typeToken

object ServiceBindings : (Kodein.Builder) -> Unit {
    override fun invoke(kodeinBuilder: Kodein.Builder) {
        // Both references name Settings, so the bound and created types match.
        kodeinBuilder.Bind(typeToken(ServiceRefPrimary().superType) as TypeToken<Settings>, null, null) with Singleton(kodeinBuilder.scope, kodeinBuilder.contextType, typeToken(ServiceRefSecondary().superType) as TypeToken<Settings>, null, true, ServiceFactory)
    }

    private class ServiceRefPrimary : TypeReference<Settings>()
    private class ServiceRefSecondary : TypeReference<Settings>()
    private object ServiceFactory : (NoArgSimpleBindingKodein<*>) -> Settings {
        private class ContextRef : TypeReference<Context>()
        override fun invoke(receiver: NoArgSimpleBindingKodein<*>): Settings {
            val applicationContext = receiver.dkodein.Instance(typeToken(ContextRef().superType) as TypeToken<Context>, null)
            // Reuse the shared settings instance, creating it on first use
            var settings: Settings? = PreferenceSettings.instance
            if (settings == null) {
                // Once instance is set, later calls return it whatever context they resolve.
                settings = PreferenceSettings(applicationContext)
                PreferenceSettings.instance = settings
            }
            return settings
        }
    }
}
