/*
 * Builds PromptScreenViewDecorator parameters for a meter type. It always uses the linked-accounts
 * icon, and picks the transparent button's label from remote config and the meter type.
 */
package app.onboarding.notifications

import com.solretia.weenergies.models.MeterType
import com.solretia.weenergies.utils.PromptScreenViewDecorator
import com.wecenergygroup.wps.R

class PromptScreenStyleMapper(
    private val transform: PromptScreenStyleTransform
) : (MeterType) -> PromptScreenViewDecorator.Parameters {

    override operator fun invoke(meterType: MeterType): PromptScreenViewDecorator.Parameters {
        return PromptScreenViewDecorator.Parameters(
            icon = R.drawable.ic_linked_accounts,
            subtitleVisibility = 8,
            buttonTransparentText = transform.viewModel.remoteConfig.let {
                // When remote config is enabled, every meter type gets next. Otherwise only SMART
                // gets the notifications start-button label, and TRADITIONAL and any other type
                // get next.
                if (it.isEnabled()) {
                    R.string.next
                } else {
                    when(meterType) {
                        MeterType.SMART -> R.string.notifications_settings_start_button
                        MeterType.TRADITIONAL -> R.string.next
                        else -> R.string.next
                    }
                }
            }
        )
    }

}
