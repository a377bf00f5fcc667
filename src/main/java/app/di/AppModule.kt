/*
 * Registers the app's Kodein bindings for connectivity, authentication, Firebase messaging, remote
 * config and storage, Google Pay, and the Retrofit service interfaces. AppModule is itself a
 * builder function, so the Kodein setup can call it directly. Each binding is a singleton whose
 * factory runs once on first retrieval. Factories that call instance() pull other bindings from
 * the same container at that moment, so those bindings must be registered before anything is
 * retrieved.
 */
package app.di

import android.app.Application
import app.api.AccountApi
import app.api.AchAccountApi
import app.api.AttachedProfileApi
import app.api.AuthSessionManager
import app.api.BannerDataSource
import app.api.BillsApi
import app.api.ConnectivityMonitor
import app.api.ConnectivityReceiver
import app.api.ContactMethodsApi
import app.api.EnabledSource
import app.api.FileUploadApi
import app.api.OnlineStatusSource
import app.api.OutageApi
import app.api.PaymentApi
import app.api.PaymentArrangementApi
import app.api.PaymentCardApi
import app.api.ProfileSource
import app.api.StringSource
import app.api.TransactionApi
import app.api.WalletPaymentApi
import app.api.AutoPayApi
import app.auth.openid.AccessTokenGenerator
import app.auth.openid.AuthSessionImpl
import app.auth.openid.AuthStateStore2
import app.auth.openid.FirebaseMediaUploader
import app.auth.openid.FirebaseMessagingTokenProvider
import app.auth.openid.GooglePayClient
import app.auth.openid.GooglePayRequestConfig
import app.auth.openid.LoginStateHolder
import app.auth.openid.ReadyStateStore
import app.auth.openid.RemoteConfigRepository
import app.network.MobileTestApi
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.firebase.storage.FirebaseStorage
import com.wecenergygroup.wps.R
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import retrofit2.Retrofit

/**
 * Implements the (Kodein.Builder) -> Unit function type, so an instance can be passed wherever
 * Kodein expects its configuration lambda.
 */
class AppModule(
    private val appContext: Application
) : (Kodein.Builder) -> Unit {
    override fun invoke(builder: Kodein.Builder) {
        builder.run {
            // singleton 的生命週期為 kodein，也就是說，範圍設定為 kodein，物件建構後就會被記住，而且建構的實體也是一個。
            bind<ConnectivityMonitor>() with singleton { ConnectivityReceiver }
            // The argument from instance() is resolved from the container by the AuthSessionImpl
            // constructor's parameter type, while the AccessTokenGenerator is created here and
            // belongs to this one session object.
            bind<AuthSessionManager>() with singleton { AuthSessionImpl(instance(), AccessTokenGenerator()) }
            bind<OnlineStatusSource>() with singleton { ReadyStateStore() }
            bind<StringSource>() with singleton { FirebaseMessagingTokenProvider(FirebaseMessaging.getInstance()) }
            bind<ProfileSource>() with singleton { AuthStateStore2() }
            bind<EnabledSource>() with singleton { LoginStateHolder() }
            // setConfigSettingsAsync returns a Task that is not awaited, so the 10-second minimum
            // fetch interval is applied asynchronously after the instance is handed out.
            bind<FirebaseRemoteConfig>() with singleton { FirebaseRemoteConfig.getInstance().apply { setConfigSettingsAsync(remoteConfigSettings { minimumFetchIntervalInSeconds = 10 }) } }
            // The instance() argument is resolved by the RemoteConfigRepository constructor's
            // parameter type.
            bind<BannerDataSource>() with singleton { RemoteConfigRepository(instance()) }
            // The payments client targets the production Wallet environment. The company name
            // shown in payment requests comes from string resources of the Application context.
            bind<WalletPaymentApi>() with singleton { run {
                GooglePayClient(
                    Wallet.getPaymentsClient(
                        appContext,
                        Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION).build()
                    ),
                    GooglePayRequestConfig(appContext.getString(R.string.company_name))
                )
            } }
            // Uploads go under the "media" child reference of the given storage bucket, not the
            // bucket root.
            bind<FileUploadApi>() with singleton {
                FirebaseMediaUploader(
                    FirebaseStorage.getInstance(
                        "gs://media-bucket.example"
                    ).reference.child("media")
                )
            }
            // Each of these resolves the container's untagged Retrofit binding when the API is
            // first requested. A Retrofit must therefore be bound in this Kodein before any of
            // them are retrieved.
            bind<AutoPayApi>() with singleton { instance<Retrofit>().create(AutoPayApi::class.java) }
            bind<PaymentArrangementApi>() with singleton { instance<Retrofit>().create(PaymentArrangementApi::class.java) }
            bind<PaymentCardApi>() with singleton { instance<Retrofit>().create(PaymentCardApi::class.java) }
            bind<AchAccountApi>() with singleton { instance<Retrofit>().create(AchAccountApi::class.java) }
            bind<PaymentApi>() with singleton { instance<Retrofit>().create(PaymentApi::class.java) }
            bind<TransactionApi>() with singleton { instance<Retrofit>().create(TransactionApi::class.java) }
            bind<AccountApi>() with singleton { instance<Retrofit>().create(AccountApi::class.java) }
            bind<BillsApi>() with singleton { instance<Retrofit>().create(BillsApi::class.java) }
            bind<ContactMethodsApi>() with singleton { instance<Retrofit>().create(ContactMethodsApi::class.java) }
            bind<OutageApi>() with singleton { instance<Retrofit>().create(OutageApi::class.java) }
            bind<AttachedProfileApi>() with singleton { instance<Retrofit>().create(AttachedProfileApi::class.java) }
            // The tag keeps this binding from clashing with the untagged AccountApi above. Callers
            // must request it with the same tag to get the client built on the Retrofit tagged
            // "OLD_VERSION".
            bind<AccountApi>("ACCOUNT_SERVICE_OLD_VERSION") with singleton { instance<Retrofit>("OLD_VERSION").create(AccountApi::class.java) }
            // This binding is untagged, yet it is built on the "OLD_VERSION" Retrofit rather than
            // the default one.
            bind<MobileTestApi>() with singleton { instance<Retrofit>("OLD_VERSION").create(MobileTestApi::class.java) }
        }
    }

}
