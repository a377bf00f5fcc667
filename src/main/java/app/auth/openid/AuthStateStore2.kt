/*
 * Holds MaintenanceParams in a serialized BehaviorProcessor seeded with a default value, so each
 * observeData subscriber first gets the latest value, then later updates.
 */
package app.auth.openid

import app.account.domain.MaintenanceParams
import app.api.ProfileSource
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor

class AuthStateStore2 : ProfileSource {

    private val authState: FlowableProcessor<MaintenanceParams> =
        BehaviorProcessor.createDefault(MaintenanceParams(false, "", "")).toSerialized()

    override fun observeData(): FlowableProcessor<MaintenanceParams> = authState
}
