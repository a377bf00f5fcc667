/*
 * Display data for the edit-account screen: the customer name, the text showing the contract
 * count, and the contract rows.
 */
package app.profile.contactmethod

import app.common.ResourceText

data class UiEditAccount(
        val customerName: String,
        val contractCount: ResourceText,
        val customerContracts: List<ContractListItem>
)
