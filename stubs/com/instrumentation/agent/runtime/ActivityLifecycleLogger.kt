// Stand-in for a monitoring agent's lifecycle logger (com.instrumentation.agent.runtime, no published artifact): the same
// lifecycle hooks as Dynatrace's, so it is the Callback stand-in, which logs each step through Timber.
package com.instrumentation.agent.runtime

typealias ActivityLifecycleLogger = com.dynatrace.android.callback.Callback
