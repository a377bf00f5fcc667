/*
 * Turns (status, account) pairs into account picker rows. Only accounts that are eligible and not
 * yet enrolled are kept. One of them is preselected, and its key is pushed into
 * contactValueSubject before the rows are returned.
 */
package app.servicechoice

import app.analytics.CollectionUtils
import com.solretia.weenergies.models.AccountKey
import com.solretia.weenergies.models.ServiceChoiceStatus

class PlanListMapper(private val owner: PlanEnrollmentViewModel.PlanListHandler) : (List<Pair<ServiceChoiceStatus, AccountKey>>) -> List<AccountListItem> {
    override fun invoke(statuses: List<Pair<ServiceChoiceStatus, AccountKey>>): List<AccountListItem> {
        val eligibleAccounts = statuses.filter { (status, _) -> status.isEligible && !status.isEnrolled }

        // Preselect the primary account, or the first eligible one if there is none.
        val primaryAccountIndex = eligibleAccounts.indexOfFirst { (_, account) -> account.isPrimary }
        // With eligible accounts A, B (primary) and C, indexOfFirst returns 1, so B is selected;
        // with no primary it returns -1 and index 0 is used.
        val selectedAccountIndex = if (primaryAccountIndex == -1) 0 else primaryAccountIndex
        owner.owner.contactValueSubject.onNext(eligibleAccounts[selectedAccountIndex].second.accountKey)

        // Exactly one row gets selected = true, and it is the account whose key was emitted above.
        return eligibleAccounts.mapIndexed { index: Int, (_, account: AccountKey) ->
            AccountListItem(
                    accountId = account.accountKey,
                    accountName = account.displayName,
                    address = account.displayServiceAddress,
                    accountNumber = CollectionUtils.formatAccountNumber(account.accountNumber),
                    selected = index == selectedAccountIndex
            )
        }
    }
}
