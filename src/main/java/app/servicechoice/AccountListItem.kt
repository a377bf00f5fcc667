/*
 * Holds one account row's display data and its mutable selection flag.
 */
package app.servicechoice

data class AccountListItem(val accountId: String, val accountNickName: String, val accountAddress: String, val accountNumber: String, var isSelected: Boolean)
