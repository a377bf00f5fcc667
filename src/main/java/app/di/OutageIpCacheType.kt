/*
 * Declares a Kodein type token for a string-keyed LoadingCache of c<OutageIpWrapper> values.
 */
package app.di

import app.cardcache.LoadingCache
import com.solretia.weenergies.models.OutageIpWrapper
import org.kodein.di.TypeReference
import z.f0.a.c

internal class OutageIpCacheType : TypeReference<LoadingCache<String, c<OutageIpWrapper>>>()
