package app.servicechoice

import com.solretia.weenergies.screens.servicechoice.ServiceChoicePlanDetailFragment
import com.wecenergygroup.wps.R

/**
 * Formatter for standard offerings (prepends each description entry with bullet point).
 */
internal class StandardOfferingFormatter(private val fragment : ServiceChoicePlanDetailFragment) : (String) -> CharSequence {

    /**
     * The entry text becomes the format argument of the bullet string resource.
     */
    override fun invoke(description : String) : CharSequence = fragment.getString(R.string.service_choice_standard_offering_bullet, description)
}
