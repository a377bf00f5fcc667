/*
 * Replaces a visible contextual card with SafetyBasicsItem when the card does not fit the selected
 * account; every other UI state passes through unchanged.
 */
package app.overview.cards

import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.BillFormatOptions
import com.solretia.weenergies.models.OutageAlertCard
import com.solretia.weenergies.models.LorleToBillingCard
import com.solretia.weenergies.models.UsageAlertCard

internal object CardVisibilityFilter: Function3<CardUiState, Account, Boolean, CardUiState> {
    override fun invoke(
        uiContextualCardState: CardUiState,
        selectedAccount: Account,
        canShowUsageCard: Boolean
    ) = when (uiContextualCardState) {
        is VisibleContextualCardUi -> when {
            // && binds tighter than ||, so there are three separate rules: an outage card on a
            // gas-only account, a LorleToBilling card with a non-NORMAL bill format, or a usage
            // alert card when canShowUsageCard is false.
            uiContextualCardState.cardState.card is OutageAlertCard && selectedAccount.isGasOnly ||
            uiContextualCardState.cardState.card is LorleToBillingCard && selectedAccount.billFormatOption != BillFormatOptions.NORMAL ||
            uiContextualCardState.cardState.card is UsageAlertCard && !canShowUsageCard
                -> SafetyBasicsItem
            else -> uiContextualCardState
        }
        else -> uiContextualCardState
    }
}
