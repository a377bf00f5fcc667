/*
 * On the last account the label is a plural sized by the list count; otherwise it is the next
 * label. An empty list has lastIndex -1, so index 0 gets next.
 */
package app.onboarding.account

import app.common.ResourceText
import com.wecenergygroup.wps.R

object SubmitButtonLabel : (Int, List<AccountNicknameListItem>) -> ResourceText {
    override fun invoke(index: Int, accounts: List<AccountNicknameListItem>): ResourceText {
        return if (index == accounts.lastIndex) {
            ResourceText.ofPlural(R.plurals.account_nickname_submit, accounts.size)
        } else {
            ResourceText(R.string.account_nickname_next)
        }
    }
}
