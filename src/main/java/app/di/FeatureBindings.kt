/*
 * Registers five singleton bindings in a Kodein container, each mapping a requested type to a
 * concrete store or decoder. Each binding hands creation to a nested factory object, which
 * resolves its dependencies from the binding's DKodein when the singleton is first needed. The
 * JwtDecoder factory needs AuthSessionManager, three store factories need Settings, and the
 * AuthStateStore factory needs a tagged Context plus a deferred JwtDecoder lookup.
 */
package app.di

import android.content.Context
import app.account.domain.BannerCardStorage
import app.account.domain.CardsStore
import app.api.AuthSessionManager
import app.api.TokenStorage
import app.auth.openid.AuthStateStore
import app.cardcache.CardStateStore
import app.cardcache.impl.CardStateStoreImpl
import app.common.JwtDecoder
import app.settings.Settings
import account.repository.BannerCardsStore
import account.repository.SafetyCardsRepository
import org.kodein.di.Instance
import org.kodein.di.Kodein
import org.kodein.di.TypeReference
import org.kodein.di.TypeToken
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.bindings.Singleton
import org.kodein.di.TT as typeToken

object FeatureBindings : (Kodein.Builder) -> Unit {

    /**
     * Each subclass fixes its generic argument in its superclass, so superType yields the full
     * type, wildcard included, for TT to turn into a token.
     */
    class FeatureTypeRef1 : TypeReference<JwtDecoder>()
    class FeatureTypeRef2 : TypeReference<TokenStorage<*>>()
    class FeatureTypeRef3 : TypeReference<CardStateStore>()
    class FeatureTypeRef4 : TypeReference<CardsStore>()
    class FeatureTypeRef5 : TypeReference<BannerCardStorage>()
    /**
     * Refs 1 to 5 name the types callers ask for; refs 6 to 10 name what each factory actually
     * builds.
     */
    class FeatureTypeRef6 : TypeReference<JwtDecoder>()
    class FeatureTypeRef7 : TypeReference<AuthStateStore>()
    class FeatureTypeRef8 : TypeReference<CardStateStoreImpl>()
    class FeatureTypeRef9 : TypeReference<SafetyCardsRepository>()
    class FeatureTypeRef10 : TypeReference<BannerCardsStore>()

    object FeatureFactory1 : (NoArgSimpleBindingKodein<*>) -> JwtDecoder {

        class FeatureTypeRef11 : TypeReference<AuthSessionManager>()

        /**
         * Builds the decoder from the untagged AuthSessionManager binding when the singleton is
         * first created.
         */
        override fun invoke(receiver: NoArgSimpleBindingKodein<*>): JwtDecoder {
            val authSessionManager = receiver.dkodein.Instance(typeToken(FeatureTypeRef11().superType) as TypeToken<AuthSessionManager>, null)
            return JwtDecoder(authSessionManager)
        }
    }

    object FeatureFactory2 : (NoArgSimpleBindingKodein<*>) -> AuthStateStore {

        /**
         * Resolves JwtDecoder from KodeinHolder.appKodein each time it is invoked, not when
         * AuthStateStore is constructed, unwrapping the lazy lookup through provideDelegate with
         * KodeinHolder.kodeinDelegates[0].
         */
        object LazyViewStateProvider : () -> JwtDecoder {

            private class ViewStateRef : TypeReference<JwtDecoder>()

            override fun invoke(): JwtDecoder {
                return KodeinHolder.appKodein.Instance(typeToken(ViewStateRef().superType) as TypeToken<JwtDecoder>, null).provideDelegate(
                    null,
                    KodeinHolder.kodeinDelegates[0]
                )
                    .value
            }
        }

        private class ContextRef2 : TypeReference<Context>()

        override fun invoke(receiver: NoArgSimpleBindingKodein<*>): AuthStateStore {
            /**
             * Only a Context tagged TAG_APP_CONTEXT satisfies this lookup; an untagged binding
             * does not.
             */
            val context = receiver.dkodein
                .Instance(typeToken(ContextRef2().superType) as TypeToken<Context>, "TAG_APP_CONTEXT")
            return AuthStateStore(context, LazyViewStateProvider)
        }
    }

    object FeatureFactory3 : (NoArgSimpleBindingKodein<*>) -> CardStateStoreImpl {

        private class ServiceRef3 : TypeReference<Settings>()

        /**
         * Factories 3 to 5 each resolve the untagged Settings binding that ServiceBindings
         * registers and wrap it in a different store.
         */
        override fun invoke(receiver: NoArgSimpleBindingKodein<*>): CardStateStoreImpl {
            val settings = receiver.dkodein.Instance(typeToken(ServiceRef3().superType) as TypeToken<Settings>, null)
            return CardStateStoreImpl(settings)
        }
    }

    object FeatureFactory4 : (NoArgSimpleBindingKodein<*>) -> SafetyCardsRepository {
        private class ServiceRef4 : TypeReference<Settings>()

        override fun invoke(receiver: NoArgSimpleBindingKodein<*>): SafetyCardsRepository {
            val settings = receiver.dkodein.Instance(typeToken(ServiceRef4().superType) as TypeToken<Settings>, null)
            return SafetyCardsRepository(settings)
        }
    }

    object FeatureFactory5 : (NoArgSimpleBindingKodein<*>) -> BannerCardsStore {

        private class ServiceRef5 : TypeReference<Settings>()

        override fun invoke(receiver: NoArgSimpleBindingKodein<*>): BannerCardsStore {
            val settings = receiver.dkodein.Instance(typeToken(ServiceRef5().superType) as TypeToken<Settings>, null)
            return BannerCardsStore(settings)
        }
    }

    /**
     * Each Bind has no tag and no override flag; each Singleton takes the builder's scope and
     * context type, no reference maker, and synchronized creation.
     */
    override fun invoke(kodeinBuilder: Kodein.Builder) {
        kodeinBuilder.Bind(typeToken(FeatureTypeRef1().superType) as TypeToken<JwtDecoder>, null, null) with Singleton(kodeinBuilder.scope, kodeinBuilder.contextType, typeToken(FeatureTypeRef6().superType) as TypeToken<JwtDecoder>, null, true, FeatureFactory1)
        // Requests for TokenStorage<*> are served by an AuthStateStore, so created and bound types
        // differ.
        kodeinBuilder.Bind(typeToken(FeatureTypeRef2().superType) as TypeToken<TokenStorage<*>>, null, null) with Singleton(kodeinBuilder.scope, kodeinBuilder.contextType, typeToken(FeatureTypeRef7().superType) as TypeToken<AuthStateStore>, null, true, FeatureFactory2)
        kodeinBuilder.Bind(typeToken(FeatureTypeRef3().superType) as TypeToken<CardStateStore>, null, null) with Singleton(kodeinBuilder.scope, kodeinBuilder.contextType, typeToken(FeatureTypeRef8().superType) as TypeToken<CardStateStoreImpl>, null, true, FeatureFactory3)
        kodeinBuilder.Bind(typeToken(FeatureTypeRef4().superType) as TypeToken<CardsStore>, null, null) with Singleton(kodeinBuilder.scope, kodeinBuilder.contextType, typeToken(FeatureTypeRef9().superType) as TypeToken<SafetyCardsRepository>, null, true, FeatureFactory4)
        kodeinBuilder.Bind(typeToken(FeatureTypeRef5().superType) as TypeToken<BannerCardStorage>, null, null) with Singleton(kodeinBuilder.scope, kodeinBuilder.contextType, typeToken(FeatureTypeRef10().superType) as TypeToken<BannerCardsStore>, null, true, FeatureFactory5)
    }
}
