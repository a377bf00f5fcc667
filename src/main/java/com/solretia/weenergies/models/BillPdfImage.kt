package com.solretia.weenergies.models

import app.common.FieldAlias

/**
 * A base-64 encoded string of a bill
 */
data class BillPdfImage(

    @field:FieldAlias("BillImage/BillImageContent")
    val base64String: String?

)
