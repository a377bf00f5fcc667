package shared.extensions

import app.common.ResourceText
import app.overview.cards.VisibleContextualCardUi
import com.solretia.weenergies.models.ContextualCardState
import com.solretia.weenergies.models.GeneralAlertCard
import com.solretia.weenergies.models.LorleToBillingCard
import com.solretia.weenergies.models.OutageAlertCard
import com.solretia.weenergies.models.UsageAlertCard
import com.wecenergygroup.wps.R

/**
 * The overview's contextual card for this card state: the prompt to go paperless or to turn on
 * general, outage or usage alerts. [isOptedIn] tells whether the account already gets the
 * scheduled usage summary; then the usage card offers usage alerts in addition to it.
 */
fun ContextualCardState.toVisibleCardUi(isOptedIn: Boolean): VisibleContextualCardUi = when (card) {
    LorleToBillingCard -> VisibleContextualCardUi(this, R.drawable.ic_paper_free,
        R.string.contextual_card_paperless_title, ResourceText(R.string.contextual_card_paperless_message),
        R.string.contextual_card_paperless_action, R.string.contextual_card_not_now)
    GeneralAlertCard -> VisibleContextualCardUi(this, R.drawable.ic_alert,
        R.string.contextual_card_general_alerts_title, ResourceText(R.string.contextual_card_general_alerts_message),
        R.string.contextual_card_turn_on, R.string.contextual_card_not_now)
    OutageAlertCard -> VisibleContextualCardUi(this, R.drawable.ic_outage,
        R.string.contextual_card_outage_alerts_title, ResourceText(R.string.contextual_card_outage_alerts_message),
        R.string.contextual_card_turn_on, R.string.contextual_card_not_now)
    UsageAlertCard -> VisibleContextualCardUi(this, R.drawable.ic_usage,
        R.string.contextual_card_usage_alerts_title,
        ResourceText(if (isOptedIn) R.string.contextual_card_usage_alerts_message_summary else R.string.contextual_card_usage_alerts_message),
        R.string.contextual_card_turn_on, R.string.contextual_card_not_now)
}
