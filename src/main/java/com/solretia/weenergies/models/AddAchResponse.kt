/*
 * Holds a bank account id annotated with a slash-separated path; null by default.
 */
package com.solretia.weenergies.models

import app.common.FieldAlias

data class AddAchResponse(

    @field:FieldAlias("AddACHPaymentAccountResponse/AddACHPaymentAccountResult/CustomerBankAccountId")
    var id: String? = null

)
