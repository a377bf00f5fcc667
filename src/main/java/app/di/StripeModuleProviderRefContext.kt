/*
 * Subclasses y.a.a.e0 with Context as its type argument; this is looked up with the tag
 * TAG_APP_CONTEXT.
 */
package app.di

import android.content.Context

class StripeModuleProviderRefContext : y.a.a.e0<Context>()
