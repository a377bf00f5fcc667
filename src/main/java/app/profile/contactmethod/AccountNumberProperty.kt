/*
 * Property reference that returns a ContractListItem's accountNumber when it is invoked with an
 * item.
 */
package app.profile.contactmethod

val AccountNumberProperty = ContractListItem::accountNumber
