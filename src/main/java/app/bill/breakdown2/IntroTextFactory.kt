/*
 * Picks the storm mode intro text from isGasOnlyOpCo, the account's service type and
 * remoteConfig.isExpanded. Most branches prefer a non-empty remoteConfig text over a built-in
 * string resource.
 */
package app.bill.breakdown2

import app.common.ResourceText
import app.outage.report.hasElectricService
import com.solretia.weenergies.models.Account
import com.wecenergygroup.wps.R

class IntroTextFactory(private val mapper: IntroTextMapper) : Function1<Account, ResourceText> {
    override fun invoke(account: Account): ResourceText = with(mapper.viewModel) {
        // The first matching branch wins. For example, isGasOnlyOpCo false, electric service and
        // isExpanded true give linkUrl, or the electric-only default when linkUrl is empty.
        when {
            !isGasOnlyOpCo && account.hasElectricService() && remoteConfig.isExpanded -> if (remoteConfig.linkUrl.isEmpty())
                    ResourceText(R.string.storm_mode_intro_electric_only_outage_default_text) else ResourceText.ofText(remoteConfig.linkUrl)
            !isGasOnlyOpCo && account.isGasOnly && remoteConfig.isExpanded -> if (remoteConfig.footer.isEmpty())
                    ResourceText(R.string.storm_mode_intro_gas_only_contracts_outage) else ResourceText.ofText(remoteConfig.footer)
            !isGasOnlyOpCo && account.hasElectricService() && !remoteConfig.isExpanded -> if (remoteConfig.title.isEmpty())
                    ResourceText(R.string.storm_mode_intro_electric_and_gas_outage_payment) else ResourceText.ofText(remoteConfig.title)
            !isGasOnlyOpCo && account.isGasOnly && !remoteConfig.isExpanded -> if (remoteConfig.actionLabel.isEmpty())
                    ResourceText(R.string.storm_mode_intro_gas_only_outage_payment_default_text) else ResourceText.ofText(remoteConfig.actionLabel)

            // The two isGasOnlyOpCo branches cover both isExpanded values, so else is reached only
            // when the account has neither electric service nor the gas-only flag. This expanded
            // case ignores remoteConfig text.
            isGasOnlyOpCo && remoteConfig.isExpanded -> ResourceText(R.string.storm_mode_intro_gas_only_outage_payment)
            isGasOnlyOpCo && !remoteConfig.isExpanded -> if (remoteConfig.message.isEmpty())
                    ResourceText(R.string.storm_mode_intro_gas_only_opcos_outage_payment_default_text) else ResourceText.ofText(remoteConfig.message)

            else -> ResourceText(R.string.storm_mode_intro_electric_and_gas_outage_payment)
        }
    }
}
