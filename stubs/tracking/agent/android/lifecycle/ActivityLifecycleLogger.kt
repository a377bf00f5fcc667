// Stand-in for a monitoring agent's lifecycle logger (tracking.agent.android.lifecycle, no published artifact): the same
// lifecycle hooks as Dynatrace's, so it is the Callback stand-in, which logs each step through Timber.
package tracking.agent.android.lifecycle

typealias ActivityLifecycleLogger = com.dynatrace.android.callback.Callback
