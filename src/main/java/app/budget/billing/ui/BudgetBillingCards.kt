/*
 * Holds three fixed info carousel cards, numbered by index 1 to 3, each pairing a drawable icon
 * with a title and body string resource.
 */
package app.budget.billing.ui

import app.common.ResourceText
import com.wecenergygroup.wps.R
import app.payment.summary.InfoCarouselCard

object BudgetBillingCards {
    /**
     * Index 1 pairs the calendar money icon with the card1 title and body strings.
     */
    val CALENDAR_MONEY_CARD = InfoCarouselCard(
        index = 1,
        icon = R.drawable.ic_calendar_money,
        title = ResourceText(R.string.budget_billing_card1_title),
        body = ResourceText(R.string.budget_billing_card1_body)
    )

    /**
     * Index 2 pairs the graph money icon with the card2 strings.
     */
    val GRAPH_MONEY_CARD = InfoCarouselCard(
        index = 2,
        icon = R.drawable.ic_graph_money,
        title = ResourceText(R.string.budget_billing_card2_title),
        body = ResourceText(R.string.budget_billing_card2_body)
    )

    /**
     * Index 3 pairs the credit cards icon with the card3 strings.
     */
    val CREDIT_CARDS_CARD = InfoCarouselCard(
        index = 3,
        icon = R.drawable.ic_credit_cards,
        title = ResourceText(R.string.budget_billing_card3_title),
        body = ResourceText(R.string.budget_billing_card3_body)
    )
}
