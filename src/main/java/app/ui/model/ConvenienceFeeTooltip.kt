/*
 * Lists the convenience-fee tooltips, one per payment method, each holding the toolbar title,
 * title and body text to show.
 */
package app.ui.model

import app.common.ResourceText
import com.wecenergygroup.wps.R

enum class ConvenienceFeeTooltip(
    val toolbarTitle: ResourceText,
    val title: ResourceText,
    val body: ResourceText
) {
    /**
     * Both entries share the toolbar and title strings; only the body string differs, and each
     * body gets the short company name as a nested ResourceText.
     */
    CREDIT_CARD(ResourceText(R.string.convenience_fee_tooltip_toolbar),
        ResourceText(R.string.convenience_fee_tooltip_title),
        ResourceText(R.string.convenience_fee_credit_card_tooltip_body, ResourceText(R.string.company_name_short))
    ),
    GOOGLE_PAY(ResourceText(R.string.convenience_fee_tooltip_toolbar),
        ResourceText(R.string.convenience_fee_tooltip_title),
        ResourceText(R.string.convenience_fee_google_pay_tooltip_body, ResourceText(R.string.company_name_short))
    )
}
