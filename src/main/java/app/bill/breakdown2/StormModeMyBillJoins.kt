package app.bill.breakdown2

import app.common.ResourceText
import app.ui.model.BillDetailLineItem
import com.solretia.weenergies.models.Transaction
import com.solretia.weenergies.screens.stormmode.StormModeMyBillActivity

/** The storm mode bill screen's view model, as BillLoadAction reads it. */
val StormModeMyBillActivity.viewModel3: BillViewModel get() = viewModel

/** The transaction states that count as scheduled payments in the breakdown. */
val BillViewModel.transactionStatuses get() = transactionStates

val Transaction.status get() = transactionState

/** The breakdown's cards and lines under the parameter names BillBreakdownBuilder gives them. */
@Suppress("FunctionName")
fun ServiceChargeCard(totalAmount: ResourceText, title: Int, chargeItems: List<BillDetailLineItem>) =
    app.ui.model.ServiceChargeCard(totalAmount, title, chargeItems)

@Suppress("FunctionName")
fun PreviousBalanceCard(totalAmount: ResourceText, lines: List<BillDetailLineItem>) =
    app.ui.model.PreviousBalanceCard(totalAmount, lines)

@Suppress("FunctionName")
fun BudgetBillingDueCard(totalAmount: ResourceText, title: Int, lines: List<BillDetailLineItem>, infoTooltipLabel: Int?) =
    app.ui.model.BudgetBillingDueCard(totalAmount, title, lines, infoTooltipLabel)

@Suppress("FunctionName")
fun AmountDueCard(totalAmount: ResourceText, title: Int, lines: List<BillDetailLineItem>) =
    app.ui.model.AmountDueCard(totalAmount, title, lines)

@Suppress("FunctionName")
fun BillDetailLineItem(memo: ResourceText, amount: ResourceText) = BillDetailLineItem(description = memo, amount = amount)
