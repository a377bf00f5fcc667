package app.servicechoice

import com.solretia.weenergies.models.ServiceOffering

/**
 * Add-on callback that does nothing.
 */
internal object NoOpAddOnCallback : (ServiceOffering) -> Unit {

    /**
     * Empty body, so an add-on passed here has no effect.
     */
    override fun invoke(serviceOffering: ServiceOffering) {

    }
}
