package app.api

import io.reactivex.processors.FlowableProcessor

/**
 * Raised (true) when the backend answers that the application is unavailable.
 */
interface EnabledSource {
    fun observeEnabled(): FlowableProcessor<Boolean>
}
