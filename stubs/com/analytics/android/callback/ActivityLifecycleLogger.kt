// Stand-in for a monitoring agent's lifecycle logger (com.analytics.android.callback, no published artifact): the same
// lifecycle hooks as Dynatrace's, so it is the Callback stand-in, which logs each step through Timber.
package com.analytics.android.callback

typealias ActivityLifecycleLogger = com.dynatrace.android.callback.Callback
