package app.di

import android.content.Context
import app.api.AuthServiceConfig
import app.api.AuthSessionManager
import app.network.AuthHeaderInterceptor
import app.network.PassThroughInterceptor
import app.network.TokenRefreshAuthenticator
import app.network.UnitTypeAdapter
import com.google.gson.internal.bind.TreeTypeAdapter
import com.google.gson.internal.bind.`TypeAdapters$31`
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

val NetworkModule: Kodein.Builder.() -> Unit = {
    bind<b0>() with singleton {
        val config = instance<AuthServiceConfig>()
        val tokenService = instance<AuthSessionManager>()

        val builder = b0.a()
        builder.c_3.add(AuthHeaderInterceptor(tokenService, config, "2.8.0"))
        builder.g_3 = TokenRefreshAuthenticator(tokenService)
        builder.d_4.add(PassThroughInterceptor())
        // 60000 ms, which is 60 seconds.
        builder.y = w.n0.c.b("timeout", 60000L, TimeUnit.MILLISECONDS)
        b0(builder)
    }

    // one Retrofit instance per base URL
    bind<a0_2>() with multiton { baseUrl: String ->
        val client = instance<b0>()
        // This tag must match the name bound in SchedulerModule, or resolution fails.
        val scheduler = instance<t_2>(tag = "IO_SCHEDULER")

        val gsonBuilder = e.f.c.l()
        // registers UnitTypeAdapter for Unit
        val unitAdapter = UnitTypeAdapter
        val isSerializer = (unitAdapter as Any) is e.f.c.v_2<*>
        e.f.a.c.a.u(true)
        if ((unitAdapter as Any) is e.f.c.m<*>) {
            gsonBuilder.d_4[Unit::class.java] = (unitAdapter as Any) as e.f.c.m<*>
        }
        // The Unit adapter gets a tree factory only if it serializes or deserializes. The
        // hierarchy factory below is always added.
        if (isSerializer || (unitAdapter as Any) is e.f.c.p_2<*>) {
            val unitToken = e.f.c.c0.a<Any>(Unit::class.java)
            gsonBuilder.e_4.add(TreeTypeAdapter.SingleTypeFactory(unitAdapter, unitToken, unitToken.b === unitToken.a_4, null))
        }
        gsonBuilder.e_4.add(`TypeAdapters$31`(e.f.c.c0.a<Any>(Unit::class.java), unitAdapter))
        gsonBuilder.e_4.add(enumWithDefaultTypeAdapterFactory)
        gsonBuilder.e_4.add(DateTypesSerialization.dateTypeAdapterFactory)
        gsonBuilder.e_4.add(JsonPathTypeAdapterFactory.INSTANCE)
        val gson = gsonBuilder.a()

        val platform = z.w_2.c
        val converterFactories = ArrayList<z.h.a>()
        val callAdapterFactories = ArrayList<z.e_2.a>()
        val urlBuilder = w.y_2.a()
        urlBuilder.e(null, baseUrl)
        val url = urlBuilder.b()
        val pathSegments = url.g
        if ("" != pathSegments[pathSegments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $url")
        }
        val dateConverterFactory = DateTypesSerialization.dateConverterFactory
        // Fails fast with "factory == null" rather than storing a null converter.
        Objects.requireNonNull(dateConverterFactory, "factory == null")
        converterFactories.add(dateConverterFactory)
        converterFactories.add(z.g0.a.a(gson))
        callAdapterFactories.add(z.f0.a.f(scheduler, false))

        val executor = platform.a()
        val allCallAdapterFactories = ArrayList<z.e_2.a>(callAdapterFactories)
        val defaultCallAdapterFactory = z.i(executor)
        // The custom scheduler-based adapter stays first; the default adapter built on the
        // platform executor is appended after it.
        allCallAdapterFactories.addAll(
                if (platform.a) Arrays.asList<z.e_2.a>(z.g.a, defaultCallAdapterFactory)
                else Collections.singletonList<z.e_2.a>(defaultCallAdapterFactory))
        // Capacity is the custom factories, plus the one added first, plus one more when
        // platform.a is set. Two custom factories give 4 slots with the flag and 3 without.
        val allConverterFactories = ArrayList<z.h.a>(converterFactories.size + 1 + (if (platform.a) 1 else 0))
        allConverterFactories.add(z.c())
        // Order matters: the date converter is added ahead of the Gson converter.
        allConverterFactories.addAll(converterFactories)
        allConverterFactories.addAll(
                if (platform.a) Collections.singletonList<z.h.a>(z.s_2.a)
                else Collections.emptyList<z.h.a>())

        a0_2(client, url, Collections.unmodifiableList(allConverterFactories),
                Collections.unmodifiableList(allCallAdapterFactories), executor, false)
    }

    bind<a0_2>() with singleton {
        val baseUrl = instance<Context>().getString(R.string.apigee_base_url)
        // This goes through the multiton above, so it shares the instance cached for this URL.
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
