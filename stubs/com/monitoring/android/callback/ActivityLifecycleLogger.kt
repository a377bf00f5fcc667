// Stand-in for a monitoring agent's lifecycle logger (com.monitoring.android.callback, no published artifact): the same
// lifecycle hooks as Dynatrace's, so it is the Callback stand-in, which logs each step through Timber.
package com.monitoring.android.callback

typealias ActivityLifecycleLogger = com.dynatrace.android.callback.Callback
