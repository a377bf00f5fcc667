/*
 * Builds the HTTP stack as Kodein bindings: one shared OkHttp client, one Retrofit per base URL
 * string, and three Retrofit singletons keyed by tag. Every Retrofit takes the client and the
 * IO_SCHEDULER instance from SchedulerModule, so both modules must be imported into one container.
 * The tagged singletons only read a URL string resource and hand it to the multiton.
 */
package app.di

import android.content.Context
import app.api.AuthServiceConfig
import app.api.AuthSessionManager
import app.network.AuthHeaderInterceptor
import app.network.PassThroughInterceptor
import app.network.TokenRefreshAuthenticator
import app.network.UnitTypeAdapter
import com.google.gson.internal.bind.TreeTypeAdapter
import com.google.gson.internal.bind.TypeAdapters
import com.solretia.weenergies.utils.DateTypesSerialization
import com.solretia.weenergies.utils.JsonPathTypeAdapterFactory
import com.solretia.weenergies.utils.enumWithDefaultTypeAdapterFactory
import com.wecenergygroup.wps.R
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.factory
import org.kodein.di.generic.instance
import org.kodein.di.generic.multiton
import org.kodein.di.generic.singleton
import r.a.t_2
import w.b0
import z.a0_2
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.concurrent.TimeUnit
import e.f.c.a
import okhttp3.HttpUrl.Companion.toHttpUrl
import w.c_3
import w.d_4
import w.g

val NetworkModule: Kodein.Builder.() -> Unit = {
    bind<b0>() with singleton {
        val config = instance<AuthServiceConfig>()
        val tokenService = instance<AuthSessionManager>()

        val builder = okhttp3.OkHttpClient.Builder()
        // Goes into builder.c_3, while PassThroughInterceptor goes into builder.d_4, so the two
        // sit in separate interceptor lists.
        builder.c_3.add(AuthHeaderInterceptor(tokenService, config, "2.8.0"))
        // OkHttp calls the authenticator only after an authentication challenge such as a 401, and
        // it shares the same session manager instance as the header interceptor.
        builder.authenticator(TokenRefreshAuthenticator(tokenService))
        builder.d_4.add(PassThroughInterceptor())
        // 60000 ms is a 60 second connect limit; read, write and call timeouts stay at the builder
        // defaults.
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS)
        builder.build()
    }

    // one Retrofit instance per base URL
    bind<a0_2>() with multiton { baseUrl: String ->
        val client = instance<b0>()
        // The tag must match the IO_SCHEDULER binding in SchedulerModule exactly, or retrieval
        // fails when the first Retrofit is built.
        val scheduler = instance<t_2>(tag = "IO_SCHEDULER")

        val gsonBuilder = e.f.c.l()
        // registers UnitTypeAdapter for Unit
        val unitAdapter = UnitTypeAdapter
        val isSerializer = (unitAdapter as Any) is e.f.c.v_2<*>
        e.f.a.c.a.u(true)
        // Which of these Unit registrations run depends on the interfaces UnitTypeAdapter
        // implements; the TypeAdapters factory below runs regardless.
        if ((unitAdapter as Any) is e.f.c.m<*>) {
            gsonBuilder.registerTypeAdapter(Unit::class.java, (unitAdapter as Any) as e.f.c.m<*>)
        }
        if (isSerializer || (unitAdapter as Any) is e.f.c.p_2<*>) {
            val unitToken = e.f.c.c0.a<Any>(Unit::class.java)
            gsonBuilder.registerTypeAdapterFactory(TreeTypeAdapter.newFactoryWithMatchRawType(unitToken, unitAdapter))
        }
        gsonBuilder.registerTypeAdapterFactory(TypeAdapters.newFactory(e.f.c.c0.a<Unit>(Unit::class.java), unitAdapter))
        gsonBuilder.registerTypeAdapterFactory(enumWithDefaultTypeAdapterFactory)
        gsonBuilder.registerTypeAdapterFactory(DateTypesSerialization.dateTypeAdapterFactory)
        gsonBuilder.registerTypeAdapterFactory(JsonPathTypeAdapterFactory)
        val gson = gsonBuilder.a()

        val converterFactories = ArrayList<retrofit2.Converter.Factory>()
        val callAdapterFactories = ArrayList<retrofit2.CallAdapter.Factory>()
        val url = baseUrl.toHttpUrl()
        val pathSegments = url.g
        // Any baseUrl whose final element of url.g is non-empty throws here, so no Retrofit
        // instance is built or cached for that string.
        if ("" != pathSegments[pathSegments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $url")
        }
        val dateConverterFactory = DateTypesSerialization.dateConverterFactory
        Objects.requireNonNull(dateConverterFactory, "factory == null")
        // Retrofit asks converter factories in the order added, so the date converter gets first
        // pick before the converter built from gson.
        converterFactories.add(dateConverterFactory)
        converterFactories.add(z.g0.a.a(gson))
        callAdapterFactories.add(z.f0.a.f(scheduler, false))

        val retrofitBuilder = retrofit2.Retrofit.Builder().client(client).baseUrl(url)
        converterFactories.forEach { retrofitBuilder.addConverterFactory(it) }
        callAdapterFactories.forEach { retrofitBuilder.addCallAdapterFactory(it) }
        retrofitBuilder.build()
    }

    bind<a0_2>() with singleton {
        val baseUrl = instance<Context>().getString(R.string.apigee_base_url)
        // Singleton scope reads the resource once; if two resources hold the same string, the
        // multiton returns one shared Retrofit for both.
        factory<String, a0_2>()(baseUrl)
    }
    bind<a0_2>(tag = "AUTH") with singleton {
        val baseUrl = instance<Context>().getString(R.string.auth_config_url_ending_backslash)
        factory<String, a0_2>()(baseUrl)
    }
    bind<a0_2>(tag = "OLD_VERSION") with singleton {
        val baseUrl = instance<Context>().getString(R.string.apigee_old_version_base_url)
        factory<String, a0_2>()(baseUrl)
    }
}
