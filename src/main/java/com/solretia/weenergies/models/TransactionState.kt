/*
 * Maps JSON status strings to transaction states; Scheduled and Posted also accept the one-letter
 * codes.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

enum class TransactionState {
    @SerializedName(value = "Scheduled", alternate = ["S"])
    SCHEDULED,
    @SerializedName("Pending")
    PENDING,
    /**
     * The JSON value Posted is read as PROCESSED.
     */
    @SerializedName(value = "Posted", alternate = ["P"])
    PROCESSED,
    @SerializedName("Billed")
    BILLED,
    @SerializedName("Extracted")
    EXTRACTED
}
