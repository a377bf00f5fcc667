/*
 * Turns one bill, its account, the account's transactions and the autopay status into the ordered
 * list of cards shown in a bill breakdown. Transactions whose state is in the view model's
 * scheduled payment states become scheduled payment adjustments and are merged with the account's
 * own balance adjustments. The payment-type adjustments feed the activity-since-last-bill card.
 * The earliest automatic payment among those transactions drives the automatic payment card.
 * Charge, balance, budget and amount due cards are then yielded in a fixed order, and flags
 * derived from the bill index, the account state and the budget details decide which cards appear.
 */
package app.bill.breakdown

import app.analytics.CollectionUtils
import app.common.DateFormatter2
import app.common.ResourceText
import app.common.CardStateLookup
import app.ui.model.ActivitySinceLastBillCard
import app.ui.model.AmountDueCard
import app.ui.model.AutomaticPaymentCard
import app.ui.model.BillBreakdown
import app.ui.model.BillDetailLineItem
import app.ui.model.BudgetBillingDueCard
import app.ui.model.OtherChargesCard
import app.ui.model.PreviousBalanceCard
import app.ui.model.ServiceChargeCard
import app.ui.model.TotalBillChargesCard
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AutopayStatus
import com.solretia.weenergies.models.Bill
import com.solretia.weenergies.models.BalanceAdjustment
import com.solretia.weenergies.models.BalanceAdjustmentType
import com.solretia.weenergies.models.ServiceChargeType
import com.solretia.weenergies.models.Transaction
import com.solretia.weenergies.models.TransactionState
import com.wecenergygroup.wps.R

/**
 * Implements Function4, so an instance can be passed wherever a four-argument function producing a
 * BillBreakdown is expected; the only view model value it reads is scheduledPaymentStates.
 */
class BreakdownBuilder(private val viewModel: BillHistoryViewModel) : Function4<Account, Pair<Int, Bill?>, List<Transaction>, AutopayStatus?, BillBreakdown> {
    override fun invoke(account: Account, pair: Pair<Int, Bill?>, transactions: List<Transaction>, autopayStatus: AutopayStatus?): BillBreakdown {
        // The index decides isFirst. A null bill makes every bill-derived value below fall back to
        // 0.0, an empty list or null.
        val (index, bill) = pair
        val adjustments = account.balanceAdjustments
        val sp = mutableListOf<Transaction>()
        transactions.forEach {
            if ((CollectionUtils.contains(viewModel.scheduledPaymentStates, it.transactionState))) {
                sp.add(it)
            }
        }
        val ps = ArrayList<BalanceAdjustment>(sp.size)
        // Each matching transaction becomes a ScheduledPayment adjustment carrying its amount and
        // date, so it sorts and renders alongside the account's recorded adjustments.
        sp.forEach { ps.add(BalanceAdjustment(BalanceAdjustmentType.ScheduledPayment,  it.amount, it.date)) }

        // Grouped by type, newest first within each type
        val adj = (adjustments + ps).sortedWith(compareBy<BalanceAdjustment> { it.type }.thenByDescending { it.date })
        // Collects the same transactions as sp; among them, only those flagged isAutomaticPayment
        // are considered next.
        val payments = mutableListOf<Transaction>()
        transactions.forEach {
            if ((CollectionUtils.contains(viewModel.scheduledPaymentStates, it.transactionState))) {
                payments.add(it)
            }
        }
        // Oldest date first; on equal dates the higher numeric id comes first
        val automaticPayment = payments.sortedWith(compareBy<Transaction> { it.date }.thenByDescending { it.scheduledPaymentId?.toLongOrNull() }).find { it.isAutomaticPayment }


        val items = bill?.items ?: emptyList()
        val total = bill?.total ?: 0.0
        val isFirst = 0 == index
        val isClosed = account.isClosed
        val amountDue = account.amountDue
        val dueDate = bill?.dueDate
        val previousBalance = bill?.previousBalance ?: 0.0
        val budgetDetails = bill?.budgetDetails
        // A negative contract balance is shown as remaining credit on the amount due card.
        val credit = account.contractBalance ?: 0.0
        val gas = bill?.naturalGasCharges ?: 0.0
        val electric = bill?.electricCharges ?: 0.0
        val other = bill?.otherCharges ?: 0.0
        val linkedBankAccount = autopayStatus?.content?.linkedBankAccount
        // Example: the first bill (index 0) of a closed account with amountDue 0.0 gives false,
        // which hides the amount due card and forces the total charges card. The first bill of an
        // open account always gives true.
        val hasAutopay = isFirst && !(isClosed && amountDue <= 0.0)

        // Keeps only the four payment types. Their sorted order from above becomes the row order
        // of the activity card.
        val ba = adj.filter { BalanceAdjustmentType.ScheduledPayment == it.type ||  BalanceAdjustmentType.PendingPayment == it.type || BalanceAdjustmentType.ProcessedPayment == it.type ||BalanceAdjustmentType.UnknownPayment ==  it.type}

        val scheduled = ba.filter { it.type != BalanceAdjustmentType.ScheduledPayment }
        // The headline total leaves out scheduled payments, although they still get rows: pending
        // -20.0 plus scheduled -50.0 gives -20.0.
        val paymentActivityAmount = scheduled.sumByDouble { it.amount }
        val paymentActivityAmountText = CollectionUtils.formatCurrency(paymentActivityAmount)
        val paymentActivityItems = ArrayList<BillDetailLineItem>(ba.size)
        ba.forEach { adjustment ->
            val label = when (adjustment.type) {
                BalanceAdjustmentType.ScheduledPayment -> ResourceText(R.string.bill_detail_scheduled_payment, DateFormatter2.format(adjustment.date))
                BalanceAdjustmentType.PendingPayment -> ResourceText(R.string.bill_detail_pending_payment)
                BalanceAdjustmentType.ProcessedPayment -> {
                    // A non-positive amount is labeled as a processed payment and a positive one
                    // as a returned payment, both with the adjustment date.
                    if (adjustment.amount <= 0.0)
                        ResourceText(R.string.bill_detail_processed_payment_with_date, DateFormatter2.format(adjustment.date))
                    else
                        ResourceText(R.string.bill_detail_returned_payment_with_date, DateFormatter2.format(adjustment.date))
                }
                else -> ResourceText(R.string.bill_detail_unknown_payment)
            }
            val amountText = CollectionUtils.formatCurrency(adjustment.amount)
            paymentActivityItems.add(BillDetailLineItem(label, amountText))
        }



        val cachedActivitySinceLastBillCard = ActivitySinceLastBillCard(paymentActivityAmountText, paymentActivityItems)

        // True exactly when at least one payment-type adjustment exists, scheduled ones included.
        val hasPayments = cachedActivitySinceLastBillCard.items.isNotEmpty()

        val hasBudgetCharges = budgetDetails != null



        // Uses exact double equality. For example, a budget amount due of 85.0, an amountDue of
        // 85.0 and no payment rows make the budget card carry the due date and suppress the amount
        // due card.
        val isBudget = !hasPayments && budgetDetails != null && budgetDetails.budgetAmountDue == amountDue

        // Cards are yielded in a fixed display order, and toList materializes the lazy sequence at
        // once.
        val list = sequence {
            // Service charge cards appear only for positive charges. Their detail rows come from
            // the first bill item of the matching type, or stay empty when no such item exists.
            if (electric > 0.0) {
                val amount = CollectionUtils.formatCurrency(electric)
                val detailItem = items.firstOrNull { it.type == ServiceChargeType.ElectricBill }
                val detailItems = detailItem?.lineItems?.map(CardStateLookup::toDetailItem) ?: emptyList()
                yield(
                      ServiceChargeCard(
                        amount = amount,
                        descriptionId = R.string.bill_type_electric,
                          items = detailItems
                    )
                )
            }
            if (gas > 0.0) {
                val amount = CollectionUtils.formatCurrency(gas)
                val detailItem = items.firstOrNull { it.type == ServiceChargeType.GasBill }
                val detailItems = detailItem?.lineItems?.map(CardStateLookup::toDetailItem) ?: emptyList()
                yield(
                       ServiceChargeCard(
                        amount = amount,
                        descriptionId = R.string.bill_type_gas,
                        items = detailItems
                    )
                )
            }
            if (other > 0.0) {
                val amount = CollectionUtils.formatCurrency(other)
                val label = ResourceText(R.string.bill_type_other)
                yield(
                    OtherChargesCard(
                        description = label,
                        amount = amount
                    )
                )
            }
            // Unlike the charges, a negative previous balance is shown too; only exactly zero is
            // skipped.
            if (previousBalance != 0.0) {
                val amount = CollectionUtils.formatCurrency(previousBalance)
                val label = ResourceText(R.string.bill_breakdown_previous_balance)
                val lineItem = CollectionUtils.singletonList(
                    BillDetailLineItem(
                        description = label,
                        amount = CollectionUtils.formatCurrency(previousBalance)
                    )
                )
                yield(
                       PreviousBalanceCard(
                        amount = amount,
                        items = lineItem
                    )
                )
            }
            // Skipped only for an autopay-eligible bill without budget details whose account
            // amountDue equals the bill total. For example, total 120.0 with amountDue 95.0 shows
            // the card. With budget details, the signed budget total is shown instead of the bill
            // total.
            if (!hasAutopay || hasBudgetCharges || amountDue != total) {
                val amount = if (budgetDetails != null) {
                    CollectionUtils.formatCurrencyWithSign(budgetDetails.total)
                } else {
                    CollectionUtils.formatCurrency(total)
                }
                yield(
                        TotalBillChargesCard(
                        amount = amount
                    )
                )
            }
            if (budgetDetails != null) {
                val amount = CollectionUtils.formatCurrency(budgetDetails.budgetAmountDue)
                val detailItems = ArrayList<BillDetailLineItem>()
                // The due date row is added here only when the budget amount is what is owed.
                // Otherwise the amount due card, if it is shown, carries the due date.
                if (isBudget && dueDate != null) {
                    val label = ResourceText(R.string.bill_breakdown_due_date, DateFormatter2.format(dueDate))
                    detailItems.add(BillDetailLineItem(description = label, amount = ResourceText.EMPTY))
                }
                val monthlyDifferenceLabel = ResourceText(R.string.bill_detail_budget_difference)
                val monthlyDifferenceValue = CollectionUtils.formatCurrency(budgetDetails.budgetBillingDifference)
                detailItems.add(BillDetailLineItem(description = monthlyDifferenceLabel, amount = monthlyDifferenceValue))
                val budgetPlanLabel = ResourceText(R.string.bill_detail_budget_plan_balance)
                val budgetPlanValue = CollectionUtils.formatCurrency(budgetDetails.budgetBillingPlanBalance)
                detailItems.add(BillDetailLineItem(description = budgetPlanLabel, amount = budgetPlanValue))
                // In a settlement month, a negative budget amount due picks the
                // less-energy-than-paid tooltip and a positive one picks the more-energy tooltip.
                // Zero, or any other month, gives no tooltip.
                val budgetSettlementContentId = if (budgetDetails.isBudgetSettlementMonth && budgetDetails.budgetAmountDue != 0.0) {
                    if (budgetDetails.budgetAmountDue < 0.0)
                        R.string.bill_detail_budget_settlement_tooltip_less_energy_than_paid
                    else
                        R.string.bill_detail_budget_settlement_tooltip_more_energy_than_paid
                } else {
                    null
                }

                yield(
                    BudgetBillingDueCard(
                        amount = amount,
                        titleId = R.string.bill_breakdown_amount_due_budget,
                        items = detailItems,
                        tooltipDescriptionId = budgetSettlementContentId
                    )
                )
            }
            // Payment activity is computed for every index but shown only on the first bill.
            if(isFirst){
                if (hasPayments ) {
                    yield(cachedActivitySinceLastBillCard)
                }
            }
            if (hasAutopay && !isBudget) {
                // A negative amount due is clamped to zero, so -12.5 displays as zero; any credit
                // is listed as its own row below.
                val amount = CollectionUtils.formatCurrencyWithSign(Math.max(amountDue, 0.0))
                val detailItems = ArrayList<BillDetailLineItem>()
                if (dueDate != null) {
                    val label = ResourceText(R.string.bill_breakdown_due_date, DateFormatter2.format(dueDate))
                    detailItems.add(BillDetailLineItem(description = label, amount = ResourceText.EMPTY))
                }
                if (credit < 0.0) {
                    val label = ResourceText(R.string.bill_detail_credit_remaining)
                    val remaining = CollectionUtils.formatCurrencyWithSign(credit)
                    detailItems.add(BillDetailLineItem(description = label, amount = remaining))
                }
                yield(
                        AmountDueCard(
                        amount = amount,
                        titleId = R.string.bill_breakdown_amount_due,
                        items = detailItems
                    )
                )
            }

            if (automaticPayment != null) {
                // The shown amount is capped at zero: a stored 40.0 displays as 0.0, while -40.0
                // displays unchanged.
                val amount = CollectionUtils.formatCurrency(Math.min(automaticPayment.amount  , 0.0))
                val hasLinkedBankAccount = linkedBankAccount != null
                // Without a linked bank account, or without its type or last four digits, the
                // corresponding text falls back to ResourceText.EMPTY.
                val pattern = linkedBankAccount?.accountType?.let(CardStateLookup::toCardTypeString) ?: ResourceText.EMPTY
                val placeholder = linkedBankAccount?.accountLastFour?.let {ResourceText(R.string.bill_breakdown_automatic_payment_card, it) } ?: ResourceText.EMPTY
                val cancel = ResourceText(R.string.bill_breakdown_automatic_payment_cancel)
                // The cancel button is shown only for a payment still in SCHEDULED state that has
                // a linked bank account.
                val hasAutomaticPayments = if (linkedBankAccount != null && automaticPayment.transactionState == TransactionState.SCHEDULED) {

                    true
                } else {
                    false
                }
                yield(
                    AutomaticPaymentCard(
                        amount = amount,
                        titleId = R.string.bill_breakdown_automatic_payment,
                        showBankAccountDetails = hasLinkedBankAccount,
                        accountDescription = pattern,
                        accountNumber = placeholder,
                        buttonCancel = cancel,
                        showCancelButton = hasAutomaticPayments
                    )
                )
            }
        }.toList()
        return BillBreakdown(list)
    }
}
