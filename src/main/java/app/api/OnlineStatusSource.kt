package app.api

import io.reactivex.processors.FlowableProcessor

/**
 * Raised (true) when the backend answers that this app version must be updated.
 */
interface OnlineStatusSource {
    fun observeOnline(): FlowableProcessor<Boolean>
}
