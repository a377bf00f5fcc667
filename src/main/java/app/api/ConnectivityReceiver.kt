/*
 * Keeps whether the active network is connected in a replaying processor. register fills it once,
 * and each connectivity broadcast fills it again, so observers get the latest value and then every
 * later one. isConnected reads the system service through the context stored by register.
 */
package app.api

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor

/**
 * Follows the system's connectivity broadcasts. They reach only receivers registered at run time,
 * so the Application calls [register] once at start.
 */
@Suppress("DEPRECATION")
object ConnectivityReceiver : BroadcastReceiver(), ConnectivityMonitor {

    /**
     * Null until register runs; isConnected throws while it is null.
     */
    private var appContext: Context? = null

    /**
     * New subscribers get the last value at once; serializing keeps onNext calls from different
     * threads in order.
     */
    private val connected: FlowableProcessor<Boolean> = BehaviorProcessor.create<Boolean>().toSerialized()

    fun register(context: Context) {
        val app = context.applicationContext
        // Stored before the first isConnected call below, which needs it.
        appContext = app
        app.registerReceiver(this, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        // Seeds a first value, so subscribers need not wait for a broadcast.
        connected.onNext(isConnected())
    }

    override fun onReceive(context: Context, intent: Intent) {
        connected.onNext(isConnected())
    }

    override fun isConnected(): Boolean {
        val context = checkNotNull(appContext) { "ConnectivityReceiver.register() was not called" }
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network (null) counts as offline.
        return manager.activeNetworkInfo?.isConnected == true
    }

    override fun observeConnected(): Flowable<Boolean> = connected
}
