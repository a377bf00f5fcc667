package app.monitoring

/**
 * The activity lifecycle hooks of the app's monitoring, the same steps as Dynatrace's hooks: it is
 * Callback, which logs each step.
 */
typealias ActivityLifecycleLogger = com.dynatrace.android.callback.Callback
