/*
 * Maps a card-list response: the nested sources fields go through alias paths, while id and
 * default_source use Gson names.
 */
package com.solretia.weenergies.models

import app.common.FieldAlias
import com.google.gson.annotations.SerializedName

data class PaymentCards(
    @FieldAlias("sources/data")
    val cards: List<PaymentMethod>?,
    @SerializedName("id") val id: String? = null,
    @SerializedName("default_source") val defaultCardId: String? = null,
    @FieldAlias("sources/has_more") val hasMore: Boolean? = false,
    @FieldAlias("sources/total_count") val totalCount: Int? = 0,
)
