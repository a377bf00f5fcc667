/*
 * Flattens the account summary inside a details response into the app's Account model, field by
 * field. Nullable text ids such as key, number, customer and premise become empty strings, so the
 * Account never holds null for them. Transactions since the last bill pass through
 * TransactionToBalanceAdjustment, and any it maps to null are dropped.
 */
package account.repository

import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.ContractStatus
import com.solretia.weenergies.models.GetAccountResponse

/**
 * The account summary of a details response as an Account. A response without a summary throws,
 * and getAccount turns the throw into a failure result.
 */
class FailureUnwrapper(private val repository: AccountRepository) : (GetAccountResponse) -> Account {
    /**
     * Reads only response.account; every other part of the response is ignored.
     */
    override fun invoke(response: GetAccountResponse): Account {
        // A null summary throws IllegalStateException with this message before any field is read.
        val summary = checkNotNull(response.account) { "account details without an account summary" }
        return with(summary) {
            // isClosed comes from isContractFinal, while isConnected is derived separately: a
            // contractStatus of Final gives false, and any other status, null included, gives
            // true. A null recentActivity yields an empty balanceAdjustments list.
            Account(
                id = accountKey.orEmpty(),
                number = accountNumber.orEmpty(),
                nickname = nickname,
                displayAddress = displayAddress.orEmpty(),
                isPrimary = isPrimary,
                isOnAutomaticPayment = isOnAutomaticPayment,
                isOnBudgetBilling = isOnBudgetBilling,
                isOnPaymentArrangement = isOnPaymentArrangement,
                amountDue = balance,
                // Payments since the last bill that lower or will lower the balance.
                balanceAdjustments = recentActivity?.transactionsSinceLastBill.orEmpty()
                    .mapNotNull(TransactionToBalanceAdjustment),
                isClosed = isContractFinal,
                contractSequenceNumber = contractSequenceNumber.orEmpty(),
                contractTypeCode = contractTypeCode,
                customerId = customerId.orEmpty(),
                premiseId = premiseId.orEmpty(),
                billFormatOption = billFormatOption,
                zipCode = zipCode,
                cityName = cityName,
                state = state,
                hasElectricService = hasElectricService,
                hasGasService = hasGasService,
                isConnected = contractStatus != ContractStatus.Final,
                hasMpo = hasMpo,
                mpoAmount = mpoAmount,
                mpoDueDate = mpoDueDate,
                lastBill = lastBill,
                nonPaymentShutOffStatus = nonPaymentShutOffStatus,
                contractBalance = contractBalance,
                arrearsThresholdMet = arrearsThresholdMet,
                payArrangementStatus = payArrangementStatus,
                downPaymentAmount = downPaymentAmount,
                downPaymentDueDate = downPaymentDueDate,
                reconnectAmount = recconectAmount
            )
        }
    }
}
