package app.ui.model

import app.common.ResourceText
import com.wecenergygroup.wps.R

/**
 * Singleton status with a positive icon; priority is fixed at 11.
 */
object SettlementBalanceStatus : AccountStatus(R.drawable.account_status_positive_circle,
    ResourceText(R.string.bill_details_status_settlement_balance), priority = 11L)
