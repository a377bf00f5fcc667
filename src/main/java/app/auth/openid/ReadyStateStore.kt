/*
 * Holds a Boolean in a serialized BehaviorProcessor starting at false; observeOnline returns the
 * processor itself, so callers can both read and push values.
 */
package app.auth.openid

import app.api.OnlineStatusSource
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor

class ReadyStateStore : OnlineStatusSource {

    private val readyState: FlowableProcessor<Boolean> = BehaviorProcessor.createDefault(false).toSerialized()

    override fun observeOnline(): FlowableProcessor<Boolean> = readyState
}
