/*
 * Holds a logged-in flag as a replaying Boolean stream that starts at false and gives each new
 * subscriber its latest value.
 */
package app.auth.openid

import app.api.EnabledSource
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor

class LoginStateHolder : EnabledSource {
  private val loggedInState: FlowableProcessor<Boolean> = BehaviorProcessor.createDefault(false).toSerialized()

  override fun observeEnabled(): FlowableProcessor<Boolean> = loggedInState
}
