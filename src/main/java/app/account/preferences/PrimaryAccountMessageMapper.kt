/*
 * Builds the primary-account switch message from an account key. It uses the display name, or the
 * display service address when the name is null, plus the current preference nickname.
 */
package app.account.preferences

import app.common.ResourceText
import com.solretia.weenergies.models.AccountKey

class PrimaryAccountMessageMapper(private val viewModel: PrimaryAccountMessageFunction) : (AccountKey) -> ResourceText {

    override fun invoke(it: AccountKey): ResourceText =
        ResourceText(com.wecenergygroup.wps.R.string.account_preferences_switch_primary_account_message_primary_account,
                it.displayName ?: it.displayServiceAddress, viewModel.viewModel.currentPreferenceState.nickname)
}
