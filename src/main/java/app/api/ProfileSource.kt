package app.api

import app.account.domain.MaintenanceParams
import io.reactivex.processors.FlowableProcessor

/**
 * The backend's maintenance notice, with its title and message.
 */
interface ProfileSource {
    fun observeData(): FlowableProcessor<MaintenanceParams>
}
