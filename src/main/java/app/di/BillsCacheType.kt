/*
 * Declares a Kodein type token for a LoadingCache keyed by a string and two s_2 values that holds
 * c<Bills> entries.
 */
package app.di

import app.cardcache.LoadingCache
import com.solretia.weenergies.models.Bills
import org.kodein.di.TypeReference
import y.c.a.s_2
import z.f0.a.c

internal class BillsCacheType : TypeReference<LoadingCache<Triple<String, s_2, s_2>, c<Bills>>>()
