package app.api

import io.reactivex.Flowable

/**
 * Whether the device is online now, and every change of that state.
 */
interface ConnectivityMonitor {

    fun isConnected(): Boolean

    /**
     * The current state first, then each change.
     */
    fun observeConnected(): Flowable<Boolean>
}
