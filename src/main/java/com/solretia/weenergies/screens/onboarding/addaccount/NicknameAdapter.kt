package com.solretia.weenergies.screens.onboarding.addaccount

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.base.unitResult
import app.onboarding.account.AccountNicknameListItem
import com.wecenergygroup.wps.R

/**
 * One page per account on the nickname pager; a row's primary-account tooltip button asks the
 * fragment, through the view model's cancelSubject, to open the tooltip.
 */
class NicknameAdapter(
    private val fragment: AccountNicknameFragment,
    diffCallback: DiffUtil.ItemCallback<AccountNicknameListItem>
) : ListAdapter<AccountNicknameListItem, AccountNicknameViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountNicknameViewHolder =
        object : AccountNicknameViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.account_nickname_item, parent, false)
        ) {
            override fun onPrimaryAccountTooltipClick() {
                fragment.viewModel.subjects.cancelSubject.onNext(unitResult)
            }
        }

    override fun onBindViewHolder(holder: AccountNicknameViewHolder, position: Int) =
        holder.bind(getItem(position))
}
