/*
 * Builds the list of display cards for one bill of an account. It first merges the account's
 * balance adjustments with the transactions whose status the view model lists, and turns the
 * payment-type entries into an activity card. It then appends cards in a fixed order: electric,
 * gas, other charges, previous balance, total bill charges, budget billing, activity and amount
 * due. The index paired with the bill marks the most recent bill (index 0), and only that bill can
 * get the activity and amount-due cards.
 */
package app.bill.breakdown2

import app.analytics.CollectionUtils
import app.common.DateFormatter2
import app.common.ResourceText
import app.common.CardStateLookup
import app.ui.model.ActivitySinceLastBillCard
import app.ui.model.AmountDueCard
import app.ui.model.BillBreakdown
import app.ui.model.BillDetailLineItem
import app.ui.model.BudgetBillingDueCard
import app.ui.model.Card
import app.ui.model.OtherChargesCard
import app.ui.model.PreviousBalanceCard
import app.ui.model.ServiceChargeCard
import app.ui.model.TotalBillChargesCard
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.BalanceAdjustment
import com.solretia.weenergies.models.BalanceAdjustmentType
import com.solretia.weenergies.models.Bill
import com.solretia.weenergies.models.BudgetDetails
import com.solretia.weenergies.models.ServiceCharge
import com.solretia.weenergies.models.ServiceChargeType
import com.solretia.weenergies.models.Transaction
import com.wecenergygroup.wps.R

/**
 * A function that builds [BillBreakdown] from an account, previous bill, and transaction list
 *
 * @param viewModel Required for include a specific set of transaction states
 */
class BillBreakdownBuilder(private val viewModel: BillViewModel) :
    Function3<Account, Pair<Int, Bill?>, List<Transaction>, BillBreakdown> {

    override fun invoke(
        account: Account,
        previousBill: Pair<Int, Bill?>,
        transactions: List<Transaction>
    ): BillBreakdown {
        // The bill may be null; every bill-derived value below then falls back to 0.0, null or an
        // empty list.
        val (index: Int, bill: Bill?) = previousBill

        // only transactions in a state the view model includes become scheduled payments
        val scheduledTransactionPayments = transactions
            .filter { it.status in viewModel.transactionStatuses }
            .map { BalanceAdjustment(BalanceAdjustmentType.ScheduledPayment, it.amount, it.date) }

        // sorted by type, newest first within the same type
        val adjustments = (account.balanceAdjustments + scheduledTransactionPayments)
            .sortedWith(compareBy<BalanceAdjustment> { it.type }.thenByDescending { it.date })

        // With a null bill the charge and previous-balance cards are all skipped, because their
        // amounts are 0.0.
        val billItems: List<ServiceCharge> = bill?.items ?: emptyList()
        val billTotal: Double = bill?.total ?: 0.0
        val isMostRecent = (index == 0)
        val accountPaymentDue: Double = account.amountDue
        val billDueDate = bill?.dueDate
        val billPreviousBalance: Double = bill?.previousBalance ?: 0.0
        val billBudgetDetails: BudgetDetails? = bill?.budgetDetails
        // A null contract balance becomes 0.0, which never produces the credit-remaining line,
        // since that line needs a value below zero.
        val contractBalance: Double = account.contractBalance ?: 0.0
        val billNaturalGasCharge: Double = bill?.naturalGasCharges ?: 0.0
        val billElectricCharge: Double = bill?.electricCharges ?: 0.0
        val billOtherCharge = bill?.otherCharges ?: 0.0

        // only for the most recent bill, and not for a closed account with nothing due
        val canShowCreditRemaining = isMostRecent && !(account.isClosed && accountPaymentDue <= 0.0)

        // Only these four payment types reach the activity card, and they keep the order of the
        // sort above: by type, newest first within a type.
        val scheduledPayments = adjustments.filter { it.type == BalanceAdjustmentType.ScheduledPayment || it.type == BalanceAdjustmentType.PendingPayment || it.type == BalanceAdjustmentType.ProcessedPayment || it.type == BalanceAdjustmentType.UnknownPayment }

        // the total leaves out payments that are only scheduled
        val scheduledPaymentTotal = CollectionUtils.moneyText(
            scheduledPayments
                .filter { it.type != BalanceAdjustmentType.ScheduledPayment }
                .sumByDouble { it.amount }
        )

        val activityItems: List<BillDetailLineItem> = scheduledPayments
                .map { adjustment ->

                    val description = when(adjustment.type) {
                        // Only scheduled payments carry their date in the description; pending and
                        // unknown payments show none.
                        BalanceAdjustmentType.ScheduledPayment -> ResourceText(R.string.bill_detail_scheduled_payment, DateFormatter2.format(adjustment.date))
                        BalanceAdjustmentType.PendingPayment -> ResourceText(R.string.bill_detail_pending_payment)
                        BalanceAdjustmentType.ProcessedPayment -> when {
                            // The sign of the amount picks the wording: -45.00 reads as a
                            // processed payment, 45.00 as a returned payment, and 0.0 also counts
                            // as processed.
                            adjustment.amount <= 0.0 -> ResourceText(R.string.bill_detail_processed_payment_with_date, DateFormatter2.format(adjustment.date))
                            else -> ResourceText(R.string.bill_detail_returned_payment_with_date, DateFormatter2.format(adjustment.date))
                        }
                        else -> ResourceText(R.string.bill_detail_unknown_payment)
                    }

                    BillDetailLineItem(description, CollectionUtils.moneyText(adjustment.amount))
                }

        // The card is always built, but it is only added further down when this is the most recent
        // bill and it has at least one line.
        val activityCard = ActivitySinceLastBillCard(scheduledPaymentTotal, activityItems)
        // This flag also decides whether the budget card can take over the due date, so payment
        // activity keeps the separate amount-due card.
        val hasActivity = activityItems.isNotEmpty()

        // without payment activity the budget card shows the due date when it covers the amount due
        val budgetCoversAmountDue = !hasActivity && billBudgetDetails != null && billBudgetDetails.budgetAmountDue == accountPaymentDue

        // build the breakdown content, card by card
        var content: Sequence<Card> = emptySequence()

        // electric charges
        if (billElectricCharge > 0) {

            val total = CollectionUtils.moneyText(billElectricCharge)

            // Only the first electric item's line items are used; with no such item the card shows
            // just its total.
            val serviceCharge = billItems.find { it.type == ServiceChargeType.ElectricBill }
            val items = serviceCharge?.lineItems?.map { CardStateLookup.toChargeItem(it) } ?: emptyList()

            // Each += adds a card to the end of the sequence, so the order of these blocks is the
            // order in which the cards appear.
            content += ServiceChargeCard(
                    totalAmount = total,
                    title = R.string.bill_type_electric,
                    chargeItems = items
            )
        }

        // natural gas charges
        if (billNaturalGasCharge > 0) {

            val total = CollectionUtils.moneyText(billNaturalGasCharge)
            // Works like the electric block: the first gas item gives the lines, or there are no
            // lines.
            val serviceCharge = billItems.find { it.type == ServiceChargeType.GasBill }
            val items = serviceCharge?.lineItems?.map { CardStateLookup.toChargeItem(it) } ?: emptyList()

            content += ServiceChargeCard(
                    totalAmount = total,
                    title = R.string.bill_type_gas,
                    chargeItems = items
            )
        }

        // other charges
        if (billOtherCharge > 0) {

            val total = CollectionUtils.moneyText(billOtherCharge)

            // Other charges get only a total, with no breakdown lines.
            content += OtherChargesCard(ResourceText(R.string.bill_type_other), total)
        }

        // previous balance
        if (billPreviousBalance != 0.0) {

            // The test is != 0.0, so a negative previous balance (a credit) also gets a card, with
            // the same amount as its total and its single line.
            val total = CollectionUtils.moneyText(billPreviousBalance)

            val line = BillDetailLineItem(
                    memo = ResourceText(R.string.bill_breakdown_previous_balance),
                    amount = CollectionUtils.moneyText(billPreviousBalance)
            )

            content += PreviousBalanceCard(
                    totalAmount = total,
                    lines = listOf(line)
            )
        }

        // total bill charges
        if (!canShowCreditRemaining || billBudgetDetails != null || accountPaymentDue != billTotal) {
            // The card is skipped only when the amount-due card will already show the same number.
            // For example, on the most recent bill with no budget and 120.0 both due and billed,
            // it is left out. With a budget, the title shows the budget total in signed form.
            val amountToPayTitle = if (billBudgetDetails != null) CollectionUtils.signedMoneyText(billBudgetDetails.total) else CollectionUtils.moneyText(billTotal)

            content += TotalBillChargesCard(amountToPayTitle)
        }

        // budget billing amount due
        if (billBudgetDetails != null) {

            // The budget card's headline is the budget amount due, not the bill total.
            val amountDue = CollectionUtils.moneyText(billBudgetDetails.budgetAmountDue)

            val budgetLines = mutableListOf<BillDetailLineItem>()
            // The due date is listed here only in the case that suppresses the amount-due card, so
            // the date is never lost.
            if (budgetCoversAmountDue && billDueDate != null) {
                budgetLines.add(BillDetailLineItem(
                        memo = ResourceText(R.string.bill_breakdown_due_date, DateFormatter2.format(billDueDate)),
                        amount = ResourceText.EMPTY
                ))
            }
            // The budget difference and the plan balance lines are always listed, whatever the
            // settlement state.
            budgetLines.add(BillDetailLineItem(
                    memo = ResourceText(R.string.bill_detail_budget_difference),
                    amount = CollectionUtils.moneyText(billBudgetDetails.budgetBillingDifference)
            ))
            budgetLines.add(BillDetailLineItem(
                    memo = ResourceText(R.string.bill_detail_budget_plan_balance),
                    amount = CollectionUtils.moneyText(billBudgetDetails.budgetBillingPlanBalance)
            ))

            // in a settlement month, explain whether more or less energy was used than paid for
            var budgetSettlementMonthTooltip: Int? = null

            // The tooltip follows the sign of the budget amount due. A negative value gives the
            // less-energy tooltip, a positive one gives the more-energy tooltip, and 0.0 gives
            // none. Outside a settlement month there is never a tooltip.
            if (billBudgetDetails.isBudgetSettlementMonth) {
                val usageAmount = billBudgetDetails.budgetAmountDue

                if(usageAmount != 0.0) {
                    budgetSettlementMonthTooltip = if (usageAmount < 0) {
                        R.string.bill_detail_budget_settlement_tooltip_less_energy_than_paid
                    } else {
                        R.string.bill_detail_budget_settlement_tooltip_more_energy_than_paid
                    }
                }
            }

            content += BudgetBillingDueCard(
                    totalAmount      = amountDue,
                    title            = R.string.bill_breakdown_amount_due_budget,
                    lines            = budgetLines,
                    infoTooltipLabel = budgetSettlementMonthTooltip
            )
        }

        // activity since the last bill, for the most recent bill only
        if (isMostRecent && hasActivity) {
            content += activityCard
        }

        // amount due with due date and credit remaining
        if (canShowCreditRemaining && !budgetCoversAmountDue) {

            // Amounts below zero are clamped, so -15.0 due shows as 0.0. Any credit appears
            // instead through the contract-balance line.
            val amountDue = CollectionUtils.signedMoneyText(accountPaymentDue.coerceAtLeast(0.0))

            val lines = mutableListOf<BillDetailLineItem>()
            billDueDate?.also { lines.add(BillDetailLineItem(
                    memo = ResourceText(R.string.bill_breakdown_due_date, DateFormatter2.format(it)),
                    amount = ResourceText.EMPTY
            )) }
            // Only a negative contract balance counts as credit remaining. For example, -30.0 is
            // listed in signed form.
            if (contractBalance < 0.0) {
                lines.add(BillDetailLineItem(
                        memo = ResourceText(R.string.bill_detail_credit_remaining),
                        amount = CollectionUtils.signedMoneyText(contractBalance)
                ))
            }

            content += AmountDueCard(totalAmount = amountDue, title = R.string.bill_breakdown_amount_due, lines = lines)
        }

        // The lazy sequence is turned into a list only here, once every card has been appended.
        return BillBreakdown(content.toList())
    }
}
