/*
 * Wraps the AccountSummary JSON object; account defaults to null when absent.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class GetAccountResponse(
    @field:[SerializedName("AccountSummary")]
    var account: AccountIpModel? = null
)
