/*
 * Turns a loaded customer list into the contract page state for the view model's customer. The
 * untyped input is cast first. The block given to d then builds the rows, name and count label.
 */
package app.profile.contactmethod

import app.account.domain.DataError
import app.analytics.CollectionUtils
import app.common.ResourceText
import com.solretia.weenergies.models.Customer
import p.b.a
import p.b.d
import r.a.d0.j

class ContractsPageMapper<T, R>(private val profile: CustomerAccountViewModel) :
    j<T, a<DataError, ContractGroupState>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(result: T): a<DataError, ContractGroupState> {
        return with(result as a<DataError, List<Customer>>) {
            d { customers ->
                customers.first { it.customerId == profile.customerId }.run {
                    // The right-hand contracts is the customer's nullable field, not this new val.
                    // Null gives an empty list and a count of 0.
                    val contracts = contracts.orEmpty().map {
                        ContractListItem(
                            customerId = profile.customerId,
                            contractNickName = it.displayName,
                            accountNumber = CollectionUtils.formatAccountNumber(it.accountNumber),
                            contractAddress = it.displayServiceAddress
                        )
                    }
                    // The size is passed as both the plural quantity and the format argument, so 3
                    // contracts picks the plural form and fills in 3.
                    ContractGroupState(
                        customerName = customerName.orEmpty(),
                        contractCount = ResourceText.ofPlural(
                            com.wecenergygroup.wps.R.plurals.edit_profile_num_accounts,
                            contracts.size,
                            contracts.size
                        ),
                        customerContracts = contracts
                    )
                }
            }
        }
    }
}
