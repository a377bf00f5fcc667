package app.ui.model

import app.common.ResourceText
import com.wecenergygroup.wps.R

/**
 * Singleton status that pairs the negative-circle icon with past-due text under id 3.
 */
object PastDueBillStatus : AccountStatus(
    drawableId = R.drawable.account_status_negative_circle,
    text = ResourceText(R.string.bill_details_status_past_due_charges),
    id = 3
)
