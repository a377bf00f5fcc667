/*
 * Contact channel types, each carrying its wire code.
 */
package com.solretia.weenergies.models

import app.common.FieldMarker
import com.google.gson.annotations.SerializedName

enum class ContactMethodType(val stringValue: String) {
    @SerializedName("EM")
    EMAIL("EM"),

    @SerializedName("PT")
    PUSH("PT"),

    @SerializedName("HP")
    HOME_PHONE("HP"),

    @SerializedName("CP")
    CELLPHONE("CP"),

    /**
     * OTHER has no SerializedName, so Gson matches it only by its constant name.
     */
    @FieldMarker
    OTHER("Other")
}
